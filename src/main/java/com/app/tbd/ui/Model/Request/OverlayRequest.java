package com.app.tbd.ui.Model.Request;

/**
 * Asks for the overlay image of a country and language.
 */
public class OverlayRequest {

    private String CountryCode;
    private String LanguageCode;

    public void setCountryCode(String value) {
        this.CountryCode = value;
    }

    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }
}
