package com.app.tbd.ui.Model.Receive;

/**
 * Answer to deleting a name-list entry (NewGuestFragment, AddNewTravellerFragment). Built by Gson
 * from the API's JSON; the field names are its keys.
 */
public class DeleteRedemptionNamelistReceive {

    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
