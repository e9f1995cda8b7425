package com.app.tbd.ui.Model.Receive;

/**
 * Answer to the user photo request after login: URL is the profile picture. Built by Gson from
 * the API's JSON; the field names are its keys.
 */
public class UserPhotoReceive {

    private String Status;
    private String Message;
    private String URL;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getURL() {
        return URL;
    }
}
