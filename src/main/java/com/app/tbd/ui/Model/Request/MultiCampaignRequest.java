/*
 * Groups a token, user name, country code and language code as strings behind getters and setters,
 * with a copy constructor.
 */
package com.app.tbd.ui.Model.Request;

public class MultiCampaignRequest {

    private String Token;
    private String UserName;
    private String CountryCode;
    private String LanguageCode;


    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String value) {
        this.CountryCode = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public MultiCampaignRequest() {
    }

    /**
     * Assigns the four fields in a different order from their declaration, which makes no
     * difference because each assignment is independent. A null source throws
     * NullPointerException.
     */
    public MultiCampaignRequest(MultiCampaignRequest multiCampaignRequest) {
        this.CountryCode = multiCampaignRequest.getCountryCode();
        this.LanguageCode = multiCampaignRequest.getLanguageCode();
        this.Token = multiCampaignRequest.getToken();
        this.UserName = multiCampaignRequest.getUserName();
    }
}
