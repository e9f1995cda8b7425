package com.app.tbd.ui.Model.Receive;

/**
 * Answer to accepting the updated terms (DeactivateFragment, TierFragment). Built by Gson from
 * the API's JSON; the field names are its keys.
 */
public class UpdateForceAgreeReceive {

    private String Status;

    public String getStatus() {
        return Status;
    }
}
