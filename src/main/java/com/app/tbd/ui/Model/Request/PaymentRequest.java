/*
 * Thirteen strings are set one by one, and there are no getters, so nothing in the class reads the
 * card details, points or amount once stored. Every value, numbers included, is a String, so the
 * caller formats the amount, points, expiry date and CVV before setting them, and the class checks
 * none of them.
 */
package com.app.tbd.ui.Model.Request;

/**
 * Pays the booking in progress with a card and points.
 */
public class PaymentRequest {

    private String UserName;
    private String Token;
    private String Signature;
    private String VirtualNo;
    private String CardHolderName;
    private String CardNumber;
    private String CardType;
    private String ExpirationDate;
    private String CVV;
    private String CardIssuer;
    private String CardIssuerCountry;
    /**
     * BigPoint and PaymentAmount are separate strings that the class neither relates nor sums, so
     * any split between points and card is decided by the caller.
     */
    private String BigPoint;
    private String PaymentAmount;

    public void setUserName(String value) {
        this.UserName = value;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public void setSignature(String value) {
        this.Signature = value;
    }

    public void setVirtualNo(String value) {
        this.VirtualNo = value;
    }

    public void setCardHolderName(String value) {
        this.CardHolderName = value;
    }

    public void setCardNumber(String value) {
        this.CardNumber = value;
    }

    public void setCardType(String value) {
        this.CardType = value;
    }

    public void setExpirationDate(String value) {
        this.ExpirationDate = value;
    }

    public void setCVV(String value) {
        this.CVV = value;
    }

    public void setCardIssuer(String value) {
        this.CardIssuer = value;
    }

    public void setCardIssuerCountry(String value) {
        this.CardIssuerCountry = value;
    }

    public void setBigPoint(String value) {
        this.BigPoint = value;
    }

    public void setPaymentAmount(String value) {
        this.PaymentAmount = value;
    }
}
