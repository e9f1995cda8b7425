package com.app.tbd.ui.Model.Receive;

/**
 * Answer to the booking signature request (flight search screens). Calendar*Status "Y" turns on
 * the low-fare calendar of that kind. Built by Gson from the API's JSON; the field names are its
 * keys.
 */
public class SignatureReceive {

    private String Status;
    private String Message;
    private String Signature;
    private String CalendarPromoStatus;
    private String CalendarNormalStatus;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getSignature() {
        return Signature;
    }

    public String getCalendarPromoStatus() {
        return CalendarPromoStatus;
    }

    public String getCalendarNormalStatus() {
        return CalendarNormalStatus;
    }
}
