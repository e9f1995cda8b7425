/*
 * A holder of seven strings, each written through its own setter and none read back by any method
 * here; a caller fills the fields it needs before handing the object on, and a field left unset
 * stays null.
 */
package com.app.tbd.ui.Model.Request;

/**
 * Asks for the start-up data of a country and language, with the device's messaging key.
 */
public class InitialLoadRequest {

    private String LanguageCode;
    private String Username;
    private String FcmKey;
    private String DeviceType;
    private String Presenter;
    private String CustomerNumber;
    private String CounLangCode;

    /**
     * LanguageCode and CounLangCode are separate fields, so setting one never sets the other.
     */
    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }

    public void setUsername(String value) {
        this.Username = value;
    }

    public void setFcmKey(String value) {
        this.FcmKey = value;
    }

    public void setDeviceType(String value) {
        this.DeviceType = value;
    }

    public void setPresenter(String value) {
        this.Presenter = value;
    }

    public void setCustomerNumber(String value) {
        this.CustomerNumber = value;
    }

    public void setCounLangCode(String value) {
        this.CounLangCode = value;
    }
}
