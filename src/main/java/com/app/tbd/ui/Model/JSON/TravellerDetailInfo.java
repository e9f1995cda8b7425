/*
 * Holds one traveller's entries, codes, per-field error flags, original list position and a flying
 * flag. Salutation, Dob, their codes and the two names have get and set pairs. Nationality and
 * User_image have setters only. Every other field, including each error flag, has a getter only,
 * so those values arrive only through reflection, as when the object is read back from its
 * serialized form.
 */
package com.app.tbd.ui.Model.JSON;

/**
 * One traveller of the booking in progress. The *Error fields hold "Y" where the entry is
 * wrong.
 */
public class TravellerDetailInfo {

    private String Salutation;
    /**
     * Like Dob with DobCode and TravellingWith with its code, each display value here has a
     * separate code field, set independently, so a pair can disagree.
     */
    private String SalutationCode;
    private String Dob;
    private String DobCode;
    private String Family_name;
    private String Given_name;
    private String Nationality;
    private String User_image;
    private String Type;
    private String NationalityCode;
    private String TravellingWith;
    private String TravellingWithCode;
    /**
     * The flags are strings rather than booleans, so a check has to compare text; a flag never
     * filled stays null.
     */
    private String SalutationError;
    private String NationalityError;
    private String FamilyNameError;
    private String GivenNameError;
    private String DobError;
    private String TravellingWithError;
    private String GenderError;
    /**
     * These fields are boxed types, so OriginalPosition and ImFlying are null rather than 0 or
     * false when absent; unboxing them directly then throws a NullPointerException.
     */
    private Integer OriginalPosition;
    private Boolean ImFlying;

    public String getSalutation() {
        return Salutation;
    }

    public void setSalutation(String value) {
        this.Salutation = value;
    }

    public String getSalutationCode() {
        return SalutationCode;
    }

    public void setSalutationCode(String value) {
        this.SalutationCode = value;
    }

    public String getDob() {
        return Dob;
    }

    public void setDob(String value) {
        this.Dob = value;
    }

    public String getDobCode() {
        return DobCode;
    }

    public void setDobCode(String value) {
        this.DobCode = value;
    }

    public String getFamily_name() {
        return Family_name;
    }

    public void setFamily_name(String value) {
        this.Family_name = value;
    }

    public String getGiven_name() {
        return Given_name;
    }

    public void setGiven_name(String value) {
        this.Given_name = value;
    }

    /**
     * Nationality can be written but not read back here, while NationalityCode can be read but not
     * written, so the two take different paths.
     */
    public void setNationality(String value) {
        this.Nationality = value;
    }

    public void setUser_image(String value) {
        this.User_image = value;
    }

    public String getType() {
        return Type;
    }

    public String getNationalityCode() {
        return NationalityCode;
    }

    public String getTravellingWith() {
        return TravellingWith;
    }

    public String getTravellingWithCode() {
        return TravellingWithCode;
    }

    public String getSalutationError() {
        return SalutationError;
    }

    public String getNationalityError() {
        return NationalityError;
    }

    public String getFamilyNameError() {
        return FamilyNameError;
    }

    public String getGivenNameError() {
        return GivenNameError;
    }

    public String getDobError() {
        return DobError;
    }

    public String getTravellingWithError() {
        return TravellingWithError;
    }

    public String getGenderError() {
        return GenderError;
    }

    public Integer getOriginalPosition() {
        return OriginalPosition;
    }

    public Boolean getImFlying() {
        return ImFlying;
    }
}
