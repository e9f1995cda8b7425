/*
 * Two public strings, a country code and a language code, assigned directly with no accessors.
 */
package com.app.tbd.ui.Model.Request;

public class EStorePartnerListRequest {
    public String countryCode;
    public String languageCode;
}
