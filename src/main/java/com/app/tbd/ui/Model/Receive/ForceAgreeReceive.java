package com.app.tbd.ui.Model.Receive;

/**
 * Answer to the terms check after login or at start. ExistStatus "N" means the user has not
 * accepted the current terms, whose HTML text is Details. Built by Gson from the API's JSON; the
 * field names are its keys.
 */
public class ForceAgreeReceive {

    private String Status;
    private String Message;
    private String ExistStatus;
    private String Details;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getExistStatus() {
        return ExistStatus;
    }

    public String getDetails() {
        return Details;
    }
}
