package com.app.tbd.ui.Model.Receive;

/**
 * Answer to the details of one saved card (BigPay screens, PaymentFragment). ExpirationDate
 * starts yyyy-MM. Built by Gson from the API's JSON; the field names are its keys.
 */
public class CreditCardDetailsReceive {

    private String Status;
    private String Message;
    private String CardNumber;
    private String CardHolderName;
    private String ExpirationDate;
    private String Description;
    private String Image;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public String getCardHolderName() {
        return CardHolderName;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getImage() {
        return Image;
    }
}
