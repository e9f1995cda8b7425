/*
 * Holds an IP address and a MAC address as unvalidated strings; both start null under the implicit
 * default constructor.
 */
package com.app.tbd.ui.Model.Request;

public class WifiStatusRequest {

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
}
