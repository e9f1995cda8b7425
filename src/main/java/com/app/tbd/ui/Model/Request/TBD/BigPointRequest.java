/*
 * Holds a token and a user name, set one at a time; neither is read back here.
 */
package com.app.tbd.ui.Model.Request.TBD;

/**
 * Asks for the member's point balance.
 */
public class BigPointRequest {

    private String Token;
    private String UserName;

    public void setToken(String value) {
        this.Token = value;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }
}
