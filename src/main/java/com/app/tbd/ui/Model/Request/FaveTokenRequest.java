/*
 * Holds the single SSOToken string behind a getter and setter.
 */
package com.app.tbd.ui.Model.Request;

public class FaveTokenRequest {
    private String SSOToken;

    public String getSSOToken() {
        return SSOToken;
    }

    public void setSSOToken(String value) {
        this.SSOToken = value;
    }

}
