package com.app.tbd.ui.Model.Request;

/**
 * Asks for the status of the booking paid under RecordLocator (PaymentPendingFragment); the
 * answer is a PaymentStatusReceive.
 */
public class PaymentStatusRequest {

    private String UserName;
    private String Token;
    private String Signature;
    private String RecordLocator;

    public void setUserName(String value) {
        this.UserName = value;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public void setSignature(String value) {
        this.Signature = value;
    }

    public void setRecordLocator(String value) {
        this.RecordLocator = value;
    }
}
