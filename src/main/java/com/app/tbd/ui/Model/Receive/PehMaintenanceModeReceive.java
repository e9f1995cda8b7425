/*
 * Holds a status and a message behind getters and setters.
 */
package com.app.tbd.ui.Model.Receive;

public class PehMaintenanceModeReceive {


    private String Status;

    private String Message;




    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }


    /**
     * Declared void, so this is an ordinary method, not a constructor; called on an existing
     * object, it overwrites both fields with x's values.
     */
    public void PehMaintenanceModeReceive(PehMaintenanceModeReceive x) {
        this.Status = x.getStatus();
        this.Message = x.getMessage();

    }
}
