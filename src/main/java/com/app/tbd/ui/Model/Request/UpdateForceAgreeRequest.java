/*
 * Holds a token and a channel string, with accessors and a copy constructor.
 */
package com.app.tbd.ui.Model.Request;

public class UpdateForceAgreeRequest {

    private String token;
    private String Channel;

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String value) {
        this.Channel = value;
    }

    public String getToken() {
        return token;
    }

    /**
     * The parameter shadows the field, so this.token is required for the assignment to reach the
     * object.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public UpdateForceAgreeRequest() {
    }

    public UpdateForceAgreeRequest(UpdateForceAgreeRequest updateForceAgreeRequest) {
        this.token = updateForceAgreeRequest.getToken();
        this.Channel = updateForceAgreeRequest.getChannel();
    }
}
