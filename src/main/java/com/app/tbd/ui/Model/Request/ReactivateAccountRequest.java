/*
 * Holds a user name and token with accessors and a copy constructor.
 */
package com.app.tbd.ui.Model.Request;

public class ReactivateAccountRequest {

    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String UserName;
    String Token;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public ReactivateAccountRequest() {
    }

    /**
     * A null source throws NullPointerException.
     */
    public ReactivateAccountRequest(ReactivateAccountRequest reactivateAccountRequest) {
        this.UserName = reactivateAccountRequest.getUserName();
        this.Token = reactivateAccountRequest.getToken();
    }
}
