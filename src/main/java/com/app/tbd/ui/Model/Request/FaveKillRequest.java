/*
 * Wraps one customer number string behind a getter and setter, with no other state.
 */
package com.app.tbd.ui.Model.Request;

public class FaveKillRequest {
    private String CustomerNumber;

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public void setCustomerNumber(String value) {
        this.CustomerNumber = value;
    }
}
