/*
 * Carries a token, user name and promo category id as strings. Its only behaviour is accessors and
 * a field-by-field copy constructor.
 */
package com.app.tbd.ui.Model.Request;

public class CreditCardListRequest {

    private String Token;
    private String UserName;
    private String PromoCategoryId;

    public String getPromoCategoryId() {
        return PromoCategoryId;
    }

    public void setPromoCategoryId(String value) {
        this.PromoCategoryId = value;
    }

    public CreditCardListRequest() {
    }

    /**
     * The getters used here are declared further down, which Java allows in any order within the
     * class body. A null source throws NullPointerException.
     */
    public CreditCardListRequest(CreditCardListRequest creditCardListRequest) {
        this.Token = creditCardListRequest.getToken();
        this.UserName = creditCardListRequest.getUserName();
        this.PromoCategoryId = creditCardListRequest.getPromoCategoryId();
    }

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
}
