/*
 * Carries a token, user name and virtual number as strings, with accessors and a copy constructor
 * that duplicates all three fields.
 */
package com.app.tbd.ui.Model.Request;

public class CreditCardDetailsRequest {

    private String Token;
    private String UserName;
    private String VirtualNo;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getVirtualNo() {
        return VirtualNo;
    }

    public void setVirtualNo(String value) {
        this.VirtualNo = value;
    }

    public CreditCardDetailsRequest() {
    }

    /**
     * Reads each field through the source's getters, so a null source throws NullPointerException.
     * The shared String references cannot be changed through the copy.
     */
    public CreditCardDetailsRequest(CreditCardDetailsRequest creditCardDetailsRequest) {
        this.Token = creditCardDetailsRequest.getToken();
        this.UserName = creditCardDetailsRequest.getUserName();
        this.VirtualNo = creditCardDetailsRequest.getVirtualNo();
    }
}
