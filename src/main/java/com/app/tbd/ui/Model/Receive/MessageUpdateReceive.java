/*
 * Holds one message string; its only constructor copies it from another instance, so construction
 * needs an existing one.
 */
package com.app.tbd.ui.Model.Receive;

public class MessageUpdateReceive {


    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public MessageUpdateReceive(MessageUpdateReceive x) {

        this.Message = x.getMessage();
    }


}
