package com.app.tbd.ui.Model.Request;

/**
 * Asks for the member's photo URL.
 */
public class UserPhotoRequest {

    private String Token;
    private String UserName;

    public void setToken(String value) {
        this.Token = value;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }
}
