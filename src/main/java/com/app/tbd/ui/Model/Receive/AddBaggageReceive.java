package com.app.tbd.ui.Model.Receive;

/**
 * Answer to adding baggage to a booking (BaggageFragment). Built by Gson from the API's JSON; the
 * field names are its keys.
 */
public class AddBaggageReceive {

    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
