/*
 * Carries user name, token and language code strings, with accessors and a copy constructor.
 */
package com.app.tbd.ui.Model.Request;

public class RedemptionNamelistRequest {

    /**
     * The fields are package-private, so other classes in this package can read them directly as
     * well as through the getters.
     */
    String UserName;
    String Token;
    String LanguageCode;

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

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }

    public RedemptionNamelistRequest() {
    }

    /**
     * Copies all three fields through their getters; a null source throws NullPointerException.
     */
    public RedemptionNamelistRequest(RedemptionNamelistRequest redemptionNamelistRequest) {
        this.UserName = redemptionNamelistRequest.getUserName();
        this.Token = redemptionNamelistRequest.getToken();
        this.LanguageCode = redemptionNamelistRequest.getLanguageCode();
    }
}
