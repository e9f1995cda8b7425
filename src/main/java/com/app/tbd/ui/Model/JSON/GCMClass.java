/*
 * Holds one push message as four strings, each with a get and set pair that stores or returns the
 * value unchanged; any field not set stays null.
 */
package com.app.tbd.ui.Model.JSON;

/**
 * One push message, as it is added to the notification inbox.
 */
public class GCMClass {

    private String Title;
    private String Message;
    /**
     * Date is a string, so no date format is enforced here.
     */
    private String Date;
    private String MessageID;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String value) {
        this.Date = value;
    }

    public String getMessageID() {
        return MessageID;
    }

    public void setMessageID(String value) {
        this.MessageID = value;
    }
}
