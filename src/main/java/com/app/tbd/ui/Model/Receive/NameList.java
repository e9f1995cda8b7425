/*
 * Holds one person's entry: ID, type, title, first and last name, nationality, birth date,
 * relationship, email and mobile number. It also holds the Select and AlReadySelected strings, the
 * public Delete and Edit strings and an Integer OriginalPosition. No constructor is declared, so
 * Java's default no-argument one applies.
 */
package com.app.tbd.ui.Model.Receive;

public class NameList {

    private String ID;

    private String Type;

    /**
     * Delete and Edit are public with no accessors, so they are set and read directly as fields.
     */
    public String Delete;

    public String Edit;

    /**
     * The accessors for Select sit above its field, which Java permits.
     */
    public String getSelect() {
        return Select;
    }

    public void setSelect(String select) {
        Select = select;
    }

    private String Select;
    private String FirstName;
    private String LastName;
    private String Title;
    private String Nationality;
    private String DOB;
    private String Relationship;
    private String Email;
    private String MobileNo;


    public String getAlReadySelected() {
        return AlReadySelected;
    }

    public void setAlReadySelected(String alReadySelected) {
        AlReadySelected = alReadySelected;
    }

    private String AlReadySelected;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String Nationality) {
        this.Nationality = Nationality;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getRelationship() {
        return Relationship;
    }

    public void setRelationship(String Relationship) {
        this.Relationship = Relationship;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }


    /**
     * A boxed Integer, so it is null on a new object; unboxing it to int, as in arithmetic or a
     * comparison with an int, before setOriginalPosition is called throws NullPointerException.
     */
    private Integer OriginalPosition;

    public Integer getOriginalPosition() {
        return OriginalPosition;
    }

    public void setOriginalPosition(Integer originalPosition) {
        OriginalPosition = originalPosition;
    }


}
