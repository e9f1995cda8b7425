/*
 * Three strings, each with a plain getter and setter that store and return the same reference;
 * nothing is checked, so an unset token or user id reads back as null.
 */
package com.app.tbd.ui.Model.Request;

/**
 * The tokens of a sign-in through a social account.
 */
public class SocialLoginRequest {

    private String AccessToken;
    private String RefreshToken;
    private String UserId;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String value) {
        this.AccessToken = value;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String value) {
        this.RefreshToken = value;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }
}
