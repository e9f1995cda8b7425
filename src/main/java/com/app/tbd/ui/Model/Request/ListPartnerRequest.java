/*
 * Holds only a language code in a public field, which stays null until a caller sets it.
 */
package com.app.tbd.ui.Model.Request;

public class ListPartnerRequest {

    public String langCode;
}
