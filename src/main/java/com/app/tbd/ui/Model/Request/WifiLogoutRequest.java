/*
 * Wraps only a MAC address string, which the default constructor leaves null.
 */
package com.app.tbd.ui.Model.Request;

public class WifiLogoutRequest {

    private String MACAddress;

    public String getMACAddress() {
        return MACAddress;
    }

    public void setMACAddress(String value) {
        this.MACAddress = value;
    }

}
