/*
 * Carries one Data string, which the no-argument constructor presets to "GetCountry".
 */
package com.app.tbd.ui.Model.Request;

public class LanguageCountryRequest {

    String Data;

    public LanguageCountryRequest() {
        this.Data = "GetCountry";
    }

    /**
     * The copy takes Data from the source as it is, even if it was changed from the preset.
     */
    public LanguageCountryRequest(LanguageCountryRequest languageCountryRequest) {
        this.Data = languageCountryRequest.getData();
    }

    public String getData() {
        return Data;
    }

    public void setData(String value) {
        this.Data = value;
    }
}
