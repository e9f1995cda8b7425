/*
 * Public fields; DeviceType is preset to "Android" and the other three start null.
 */
package com.app.tbd.ui.Model.Request;

public class PehTokenRequest {

    public String DeviceType = "Android";
    public String customerNumber;
    public String langCode;
    public String productId;
}
