/*
 * Holds the same person details as the add request, plus an ID that picks the entry and a language
 * code, all as strings with a getter and setter each. No field is required or checked, so a partly
 * filled object is accepted and its values are kept as given.
 */
package com.app.tbd.ui.Model.Request;

public class EditRedemptionNamelistRequest {

    /**
     * UserName, Token and LanguageCode describe the caller and context, ID selects the entry, and
     * the remaining fields carry the values for it.
     */
    private String UserName;
    private String Token;
    private String LanguageCode;
    /**
     * ID is held as a string, so no numeric range applies to it here.
     */
    private String ID;
    private String FirstName;
    private String LastName;
    private String Title;
    private String Nationality;
    /**
     * DOB is a plain string; this class does no date parsing, so its format is whatever the setter
     * received.
     */
    private String DOB;
    private String Relationship;
    private String Email;
    private String MobileNo;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String value) {
        this.FirstName = value;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String value) {
        this.LastName = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String value) {
        this.Nationality = value;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String value) {
        this.DOB = value;
    }

    public String getRelationship() {
        return Relationship;
    }

    public void setRelationship(String value) {
        this.Relationship = value;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String value) {
        this.Email = value;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String value) {
        this.MobileNo = value;
    }

    public EditRedemptionNamelistRequest() {
    }

    /**
     * Copies all twelve fields through their getters, so the copy matches the source exactly. A
     * null source throws NullPointerException. Because strings are immutable, later setter calls
     * on either object leave the other unchanged.
     */
    public EditRedemptionNamelistRequest(EditRedemptionNamelistRequest editRedemptionNamelistRequest) {
        this.UserName = editRedemptionNamelistRequest.getUserName();
        this.Token = editRedemptionNamelistRequest.getToken();
        this.LanguageCode = editRedemptionNamelistRequest.getLanguageCode();
        this.ID = editRedemptionNamelistRequest.getID();
        this.FirstName = editRedemptionNamelistRequest.getFirstName();
        this.LastName = editRedemptionNamelistRequest.getLastName();
        this.Title = editRedemptionNamelistRequest.getTitle();
        this.Nationality = editRedemptionNamelistRequest.getNationality();
        this.DOB = editRedemptionNamelistRequest.getDOB();
        this.Relationship = editRedemptionNamelistRequest.getRelationship();
        this.Email = editRedemptionNamelistRequest.getEmail();
        this.MobileNo = editRedemptionNamelistRequest.getMobileNo();
    }
}
