/*
 * Names a single entry by its ID, along with the user name and token, all kept as strings.
 */
package com.app.tbd.ui.Model.Request;

public class DeleteRedemptionNamelistRequest {

    private String UserName;
    private String Token;
    private String ID;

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

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public DeleteRedemptionNamelistRequest() {
    }

    /**
     * Copies the three fields through their getters. ID is not checked, so an empty or null ID is
     * copied unchanged.
     */
    public DeleteRedemptionNamelistRequest(DeleteRedemptionNamelistRequest redemptionNamelistRequest) {
        this.UserName = redemptionNamelistRequest.getUserName();
        this.Token = redemptionNamelistRequest.getToken();
        this.ID = redemptionNamelistRequest.getID();
    }

}
