/*
 * Carries a user name, token, language code and promo category id as strings, with accessors and
 * two constructors.
 */
package com.app.tbd.ui.Model.Request;

public class SubProgramRequest {

    private String UserName;
    private String Token;
    private String LanguageCode;
    private String PromoCategoryId;

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }

    public String getPromoCategoryId() {
        return PromoCategoryId;
    }

    public void setPromoCategoryId(String value) {
        this.PromoCategoryId = value;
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
     * Callers can start from an empty request or duplicate an existing one; this copy constructor
     * is declared before the no-argument one. Each field is read through its getter, so a null
     * source throws NullPointerException.
     */
    public SubProgramRequest(SubProgramRequest subProgramRequest) {
        this.UserName = subProgramRequest.getUserName();
        this.Token = subProgramRequest.getToken();
        this.LanguageCode = subProgramRequest.getLanguageCode();
        this.PromoCategoryId = subProgramRequest.getPromoCategoryId();
    }

    public SubProgramRequest() {
    }
}
