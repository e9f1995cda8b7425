/*
 * Three public strings, a customer number, account id and language code, assigned directly.
 */
package com.app.tbd.ui.Model.Request;

public class OutboundFromRequest {

    public String customerNumber;
    public String accountId;
    public String langCode;
}
