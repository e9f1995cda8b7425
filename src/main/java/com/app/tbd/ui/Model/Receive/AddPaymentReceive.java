package com.app.tbd.ui.Model.Receive;

/**
 * Answer to a payment (PaymentFragment): an empty PaymentURL means the booking is pending, any
 * other URL is opened to pay. Built by Gson from the API's JSON; the field names are its keys.
 */
public class AddPaymentReceive {

    private String Status;
    private String Message;
    private String PaymentURL;
    private String RecordLocator;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getPaymentURL() {
        return PaymentURL;
    }

    public String getRecordLocator() {
        return RecordLocator;
    }
}
