package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Answer to LanguageCountryRequest: the countries the app serves, each with its languages.
 * LanguageCode is the short code kept as SAVED_S_LANGUAGE; HardCodeLanguage is the full code kept
 * as HARD_CODE_LANGUAGE (at least two characters; the first two are the language).
 */
public class LanguageCountryReceive {

    private String Status;
    private String Message;
    private List<CountryList> CountryList;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public List<CountryList> getCountryList() {
        return CountryList;
    }

    public static class CountryList {
        private String CountryCode;
        private String CountryName;
        private List<LanguageList> LanguageList;

        public String getCountryCode() {
            return CountryCode;
        }

        public String getCountryName() {
            return CountryName;
        }

        public List<LanguageList> getLanguageList() {
            return LanguageList;
        }
    }

    public static class LanguageList {
        private String LanguageCode;
        private String LanguageName;
        private String HardCodeLanguage;

        public String getLanguageCode() {
            return LanguageCode;
        }

        public String getLanguageName() {
            return LanguageName;
        }

        public String getHardCodeLanguage() {
            return HardCodeLanguage;
        }
    }
}
