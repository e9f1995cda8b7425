/*
 * Holds a customer number, IP address and MAC address as strings behind getters and setters. No
 * constructor is declared, so the default one leaves all three null.
 */
package com.app.tbd.ui.Model.Request;

public class WifiLoginRequest {

    private String CustomerNumber;
    private String IPAddress;
    private String MACAddress;

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String value) {
        this.IPAddress = value;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public void setMACAddress(String value) {
        this.MACAddress = value;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public void setCustomerNumber(String value) {
        this.CustomerNumber = value;
    }
}
