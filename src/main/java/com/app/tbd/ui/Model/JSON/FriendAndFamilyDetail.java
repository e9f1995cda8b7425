/*
 * Bean describing one traveller's pax type, title, names, date of birth, gender and nationality.
 * All are strings with plain getters and setters and no checks.
 */
package com.app.tbd.ui.Model.JSON;

public class FriendAndFamilyDetail {

    private String PaxType ;
    private String Title;
    private String FirstName ;
    private String LastName;
    /**
     * Kept as an unparsed string; this class enforces no date format.
     */
    private String DOB ;
    private String Gender;
    private String Nationality;

    public String getPaxType() {
        return PaxType;
    }

    public void setPaxType(String paxType) {
        PaxType = paxType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getDOB() {
        return DOB;
    }

    /**
     * The parameter shares the field's exact name, so this.DOB is needed to reach the field. The
     * other setters use lower-case parameter names instead.
     */
    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }
}
