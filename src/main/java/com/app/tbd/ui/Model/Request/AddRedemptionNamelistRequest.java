/*
 * Holds the details of one person as plain strings, together with a user name and token. Each
 * private field has a getter and setter, and a copy constructor duplicates them. Nothing is
 * validated or parsed, so an empty or null value stays empty or null.
 */
package com.app.tbd.ui.Model.Request;

public class AddRedemptionNamelistRequest {

    /**
     * UserName and Token identify the caller. The other private fields describe the person and are
     * all free-form strings, including DOB, so no date format is enforced.
     */
    private String UserName;
    private String Token;
    private String FirstName;
    private String LastName;
    private String Title;
    private String Nationality;
    private String DOB;
    private String Relationship;
    private String Email;
    private String MobileNo;
    /**
     * Confirm is public with no getter or setter, so code reads and writes it directly. The copy
     * constructor does not carry it over, so Confirm is null in a copy.
     */
    public String Confirm;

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

    public AddRedemptionNamelistRequest() {
    }

    /**
     * Copies each private field through its getter. The copy shares String references with the
     * source, which cannot leak changes because strings are immutable. A null argument throws
     * NullPointerException.
     */
    public AddRedemptionNamelistRequest(AddRedemptionNamelistRequest addRedemptionNamelistRequest) {
        this.UserName = addRedemptionNamelistRequest.getUserName();
        this.Token = addRedemptionNamelistRequest.getToken();
        this.FirstName = addRedemptionNamelistRequest.getFirstName();
        this.LastName = addRedemptionNamelistRequest.getLastName();
        this.Title = addRedemptionNamelistRequest.getTitle();
        this.Nationality = addRedemptionNamelistRequest.getNationality();
        this.DOB = addRedemptionNamelistRequest.getDOB();
        this.Relationship = addRedemptionNamelistRequest.getRelationship();
        this.Email = addRedemptionNamelistRequest.getEmail();
        this.MobileNo = addRedemptionNamelistRequest.getMobileNo();
    }

}
