package com.app.tbd.ui.Model.Request;

/**
 * Asks for the member's friends and family.
 */
public class FriendAndFamilyRequest {

    private String Token;
    private String TicketId;

    public void setToken(String value) {
        this.Token = value;
    }

    public void setTicketId(String value) {
        this.TicketId = value;
    }
}
