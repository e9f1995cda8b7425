package com.app.tbd.ui.Model.Receive.TBD;

/**
 * Answer to the points balance after a booking (FlightItinenaryFragment). Built by Gson from the
 * API's JSON; the field names are its keys.
 */
public class FlightSummaryBigPointReceive {

    private String Status;
    private String Message;
    private String AvailablePts;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getAvailablePts() {
        return AvailablePts;
    }
}
