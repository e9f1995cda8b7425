/*
 * Three strings, the user name, password and language code, are set one by one with no getters,
 * and the password is stored as given, unchecked.
 */
package com.app.tbd.ui.Model.Request.TBD;

/**
 * Signs the member in.
 */
public class LoginRequest {

    private String Username;
    private String Password;
    private String LanguageCode;

    public void setUsername(String value) {
        this.Username = value;
    }

    public void setPassword(String value) {
        this.Password = value;
    }

    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }
}
