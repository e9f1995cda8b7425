package com.app.tbd.ui.Model.Receive;

/**
 * Answer to reactivating a deactivated account (DeactivateFragment). Built by Gson from the API's
 * JSON; the field names are its keys.
 */
public class ReactivateAccountReceive {

    private String Status;

    public String getStatus() {
        return Status;
    }
}
