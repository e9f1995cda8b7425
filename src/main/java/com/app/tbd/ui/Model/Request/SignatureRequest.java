package com.app.tbd.ui.Model.Request;

/**
 * Asks for a booking signature, for a promotion where PromoCategoryId is set.
 */
public class SignatureRequest {

    private String Token;
    private String UserName;
    private String PromoCategoryId;

    public void setToken(String value) {
        this.Token = value;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public void setPromoCategoryId(String value) {
        this.PromoCategoryId = value;
    }
}
