/*
 * Bundles a token with country and language codes as strings, with accessors and a copy
 * constructor.
 */
package com.app.tbd.ui.Model.Request;

public class ForceAgreeRequest {

    private String token;
    private String CountryCode;
    private String LanguageCode;

    public String getToken() {
        return token;
    }

    /**
     * The parameter shadows the field, so this.token is needed. Without it the assignment would
     * only write the parameter to itself.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String value) {
        this.CountryCode = value;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }

    public ForceAgreeRequest() {
    }

    /**
     * Copies all three fields through their getters; a null source throws NullPointerException.
     */
    public ForceAgreeRequest(ForceAgreeRequest agreeRequest) {
        this.token = agreeRequest.getToken();
        this.CountryCode = agreeRequest.getCountryCode();
        this.LanguageCode = agreeRequest.getLanguageCode();
    }
}
