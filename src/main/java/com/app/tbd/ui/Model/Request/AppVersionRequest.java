package com.app.tbd.ui.Model.Request;

/**
 * Asks whether this app version may still be used.
 */
public class AppVersionRequest {

    private String Device;
    private String Version;

    public void setDevice(String value) {
        this.Device = value;
    }

    public void setVersion(String value) {
        this.Version = value;
    }
}
