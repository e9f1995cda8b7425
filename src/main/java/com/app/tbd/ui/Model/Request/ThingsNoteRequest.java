/*
 * Language and country codes held as public strings and set directly.
 */
package com.app.tbd.ui.Model.Request;

public class ThingsNoteRequest {
    public String LanguageCode;
    public String CountryCode;
}
