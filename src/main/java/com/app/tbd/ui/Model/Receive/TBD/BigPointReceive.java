package com.app.tbd.ui.Model.Receive.TBD;

/**
 * Answer to the member's points balance. Status "OK" is a success; AvailablePts is a number
 * string, NextExpiringDate is yyyy-MM-dd ("0001-01-01" when none), TierCard an image URL. Built
 * by Gson from the API's JSON; the field names are its keys.
 */
public class BigPointReceive {

    private String Status;
    private String Message;
    private String AvailablePts;
    private String NextExpiringDate;
    private String TierCard;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getAvailablePts() {
        return AvailablePts;
    }

    public String getNextExpiringDate() {
        return NextExpiringDate;
    }

    public String getTierCard() {
        return TierCard;
    }
}
