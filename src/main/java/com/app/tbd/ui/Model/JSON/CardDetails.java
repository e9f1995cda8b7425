/*
 * Plain bean of card-related strings, with a getter and setter per field and no validation.
 * Callers fill it and read it back field by field.
 */
package com.app.tbd.ui.Model.JSON;

public class CardDetails {

    /**
     * Field names are capitalised. A name-based JSON mapping with default settings, such as
     * Gson's, therefore expects keys with exactly this spelling and case.
     */
    private String Type;
    private String CardNumber;
    private String ExpiredDate;
    private String Cvv;
    private String CardHolderName;
    private String CadDescription;
    private String CardType;
    private String Image;
    private String CardIssuer;
    private String CardIssuerCountry;
    private String CardTag;
    private String Code;
    private String Description;
    /**
     * Kept as text rather than a boolean, so callers must compare its string value themselves.
     */
    private String Default;
    /**
     * Stored as text, so any fee arithmetic requires the caller to parse it first.
     */
    private String ProcessingFee;

    public String getCardVirtualNo() {
        return CardVirtualNo;
    }

    public void setCardVirtualNo(String cardVirtualNo) {
        CardVirtualNo = cardVirtualNo;
    }

    /**
     * Declared after its accessors. Field order does not matter to Java or to name-based JSON
     * mapping.
     */
    private String CardVirtualNo;

    /**
     * Returns null until setType is called, because no field in this class has an initial value.
     */
    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getExpiredDate() {
        return ExpiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        ExpiredDate = expiredDate;
    }

    public String getCvv() {
        return Cvv;
    }

    public void setCvv(String cvv) {
        Cvv = cvv;
    }

    public String getCardHolderName() {
        return CardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        CardHolderName = cardHolderName;
    }

    public String getCadDescription() {
        return CadDescription;
    }

    public void setCadDescription(String cadDescription) {
        CadDescription = cadDescription;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getCardIssuer() {
        return CardIssuer;
    }

    public void setCardIssuer(String cardIssuer) {
        CardIssuer = cardIssuer;
    }

    public String getCardIssuerCountry() {
        return CardIssuerCountry;
    }

    public void setCardIssuerCountry(String cardIssuerCountry) {
        CardIssuerCountry = cardIssuerCountry;
    }

    public String getCardTag() {
        return CardTag;
    }

    public void setCardTag(String cardTag) {
        CardTag = cardTag;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDefault() {
        return Default;
    }

    /**
     * The parameter is named aDefault because default is a reserved Java keyword.
     */
    public void setDefault(String aDefault) {
        Default = aDefault;
    }

    public String getProcessingFee() {
        return ProcessingFee;
    }

    public void setProcessingFee(String processingFee) {
        ProcessingFee = processingFee;
    }
}
