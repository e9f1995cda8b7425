/*
 * Plain holder for one saved card: four string fields with matching get and set pairs and no
 * checks, so any field stays null until its setter runs.
 */
package com.app.tbd.ui.Model.JSON;

/**
 * One saved card as listed on the BigPay screen.
 */
public class CreditCardListDetail {

    /**
     * The card number is text; no format or length is checked.
     */
    private String CardNumber;
    private String Description;
    private String Image;
    private String VirtualNo;

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String value) {
        this.CardNumber = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String value) {
        this.Image = value;
    }

    public String getVirtualNo() {
        return VirtualNo;
    }

    public void setVirtualNo(String value) {
        this.VirtualNo = value;
    }
}
