package com.app.tbd.ui.Model.Receive;

/**
 * Answer to a content page request (TnCFragment): WhichContent names the page (About,
 * PrivacyPolicy, TermsConditions, PreAssigned, Terms, BigDeals, RewardCode). Built by Gson from
 * the API's JSON; the field names are its keys.
 */
public class ContentReceive {

    private String Status;
    private String Message;
    private String WhichContent;
    private String Content;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getWhichContent() {
        return WhichContent;
    }

    public String getContent() {
        return Content;
    }
}
