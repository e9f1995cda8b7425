package com.app.tbd.ui.Model.JSON;

/**
 * Add-on state of the booking in progress, kept in AddonCached.
 */
public class AddOnInfo {

    private String SetBaggageSelected;

    public void setSetBaggageSelected(String value) {
        this.SetBaggageSelected = value;
    }
}
