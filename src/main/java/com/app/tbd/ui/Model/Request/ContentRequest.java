package com.app.tbd.ui.Model.Request;

/**
 * Asks for one content page (ContentName) in a country and language.
 */
public class ContentRequest {

    private String CountryCode;
    private String ContentName;
    private String LanguageCode;

    public void setCountryCode(String value) {
        this.CountryCode = value;
    }

    public void setContentName(String value) {
        this.ContentName = value;
    }

    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }
}
