/*
 * Holds the signed-in user record on a round trip: Gson reads the login answer into it, the app
 * writes it as JSON to UserInfoJSON, and later screens parse it back, change one of the values
 * that have setters, and save it again. Gson writes only declared fields, so a key this class does
 * not declare is lost on that trip. Most values have getters only and change solely through Gson.
 */
package com.app.tbd.ui.Model.Receive.TBD;

/**
 * Answer to a login, and the signed-in user kept as JSON in UserInfoJSON: screens read it back,
 * change Signature, BigPoint, Profile_URL, PromoCategoryId or SubProgramCode, and save it again,
 * so every field it carries is declared here. Built by Gson from the API's JSON; the field names
 * are its keys.
 */
public class LoginReceive {

    /**
     * Status and Message describe the login call itself, yet they are stored with the user record
     * and come back on every read.
     */
    private String Status;
    private String Message;
    private String UserName;
    private String Token;
    private String CustomerNumber;
    private String FirstName;
    private String LastName;
    private String LoginDate;
    private String ForceUpdateProfile;
    private String TierCode;
    private String StatusTier;
    private String TierTextP1;
    private String TierTextP2;
    private String TierImage;
    private String Welcome;
    private String CustomTitle;
    private String CustomMessage;
    private String CustomButton;
    /**
     * A screen that replaces Signature must save the record again, or later readers of
     * UserInfoJSON still get the old value.
     */
    private String Signature;
    private String BigPoint;
    /**
     * Profile_URL and PromoCategoryId have setters but no getters here, so their values are read
     * back only through the stored JSON.
     */
    private String Profile_URL;
    private String PromoCategoryId;
    /**
     * Public with no accessor, so callers read and write it directly; Gson maps it like the
     * private fields.
     */
    public String SubProgramCode;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getUserName() {
        return UserName;
    }

    public String getToken() {
        return Token;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getLoginDate() {
        return LoginDate;
    }

    public String getForceUpdateProfile() {
        return ForceUpdateProfile;
    }

    public String getTierCode() {
        return TierCode;
    }

    public String getStatusTier() {
        return StatusTier;
    }

    public String getTierTextP1() {
        return TierTextP1;
    }

    public String getTierTextP2() {
        return TierTextP2;
    }

    public String getTierImage() {
        return TierImage;
    }

    public String getWelcome() {
        return Welcome;
    }

    public String getCustomTitle() {
        return CustomTitle;
    }

    public String getCustomMessage() {
        return CustomMessage;
    }

    public String getCustomButton() {
        return CustomButton;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public String getBigPoint() {
        return BigPoint;
    }

    public void setBigPoint(String BigPoint) {
        this.BigPoint = BigPoint;
    }

    public void setProfile_URL(String Profile_URL) {
        this.Profile_URL = Profile_URL;
    }

    public void setPromoCategoryId(String PromoCategoryId) {
        this.PromoCategoryId = PromoCategoryId;
    }
}
