/*
 * One public Token string that callers set directly; the constructor leaves it null.
 */
package com.app.tbd.ui.Model.Request;

public class GetTokenRequest {

    public String Token;

    public GetTokenRequest() {
    }
}
