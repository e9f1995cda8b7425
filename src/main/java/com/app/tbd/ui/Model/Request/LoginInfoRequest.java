package com.app.tbd.ui.Model.Request;

/**
 * Reports a sign-in of the member (Email, Bsid) in a country.
 */
public class LoginInfoRequest {

    private String Email;
    private String Country;
    private String Bsid;

    public void setEmail(String value) {
        this.Email = value;
    }

    public void setCountry(String value) {
        this.Country = value;
    }

    public void setBsid(String value) {
        this.Bsid = value;
    }
}
