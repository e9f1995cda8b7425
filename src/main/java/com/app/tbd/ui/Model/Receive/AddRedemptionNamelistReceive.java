package com.app.tbd.ui.Model.Receive;

/**
 * Answer to adding a name-list entry; Status "DuplicatedName" when the name is already listed
 * (NewGuestFragment, AddNewTravellerFragment). Built by Gson from the API's JSON; the field names
 * are its keys.
 */
public class AddRedemptionNamelistReceive {

    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
