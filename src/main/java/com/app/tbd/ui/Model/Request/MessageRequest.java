/*
 * Three strings are set one at a time; no method reads them back, and a field never set stays
 * null.
 */
package com.app.tbd.ui.Model.Request;

/**
 * Asks for the member's messages.
 */
public class MessageRequest {

    private String Token;
    private String CountryCode;
    private String LanguageCode;

    public void setToken(String value) {
        this.Token = value;
    }

    public void setCountryCode(String value) {
        this.CountryCode = value;
    }

    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }
}
