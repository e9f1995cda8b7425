/*
 * Holds one guest's details as eight strings with plain get and set pairs, none of which checks
 * its input. Display text and codes are kept side by side, so Title with TitleCode and Nationality
 * with NationalityCode are set separately and can disagree.
 */
package com.app.tbd.ui.Model.JSON;

/**
 * One friend or family member offered when a name is added; Dob is ddMMyyyy.
 */
public class GuestDetails {

    private String FirstName;
    private String LastName;
    private String Title;
    private String TitleCode;
    private String Nationality;
    private String NationalityCode;
    /**
     * Kept as text; nothing here checks that it follows the ddMMyyyy pattern, so parsing it can
     * fail on a bad or null value.
     */
    private String Dob;
    private String Type;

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

    public String getTitleCode() {
        return TitleCode;
    }

    public void setTitleCode(String value) {
        this.TitleCode = value;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String value) {
        this.Nationality = value;
    }

    public String getNationalityCode() {
        return NationalityCode;
    }

    public void setNationalityCode(String value) {
        this.NationalityCode = value;
    }

    public String getDob() {
        return Dob;
    }

    public void setDob(String value) {
        this.Dob = value;
    }

    public String getType() {
        return Type;
    }

    public void setType(String value) {
        this.Type = value;
    }
}
