package com.app.tbd.ui.Model.Receive;

import com.app.tbd.ui.Activity.Tier.TierListInfo;
import java.util.List;

/**
 * The tier pages' content (TierFrag, TierInfoFragment): a header, footer and title, and one
 * TierListInfo per tier. Built by Gson from the API's JSON; the field names are its keys.
 */
public class TierInfoReceive {

    private String Status;
    private String Message;
    private Info Info;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public Info getInfo() {
        return Info;
    }

    public static class Info {

        private String StaticTitle;
        private String StaticHeader;
        private String StaticFooter;
        private List<TierListInfo> Tier;

        public String getStaticTitle() {
            return StaticTitle;
        }

        public String getStaticHeader() {
            return StaticHeader;
        }

        public String getStaticFooter() {
            return StaticFooter;
        }

        public List<TierListInfo> getTier() {
            return Tier;
        }
    }

    /**
     * One line of a tier page, with its sub-lines.
     */
    public static class TierMainDescription {

        private String MainTitle;
        private String MainTitleValue;
        private List<SubDescription> SubDescription;

        public String getMainTitle() {
            return MainTitle;
        }

        public String getMainTitleValue() {
            return MainTitleValue;
        }

        public List<SubDescription> getSubDescription() {
            return SubDescription;
        }
    }

    public static class SubDescription {

        private String SubTitle;
        private String SubValue;

        public String getSubTitle() {
            return SubTitle;
        }

        public String getSubValue() {
            return SubValue;
        }
    }
}
