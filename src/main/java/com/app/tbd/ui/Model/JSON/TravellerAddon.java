/*
 * Pairs one traveller name with that traveller's list of add-on codes, both stored as given.
 */
package com.app.tbd.ui.Model.JSON;

import java.util.ArrayList;

/**
 * The add-on codes one traveller has chosen on one flight.
 */
public class TravellerAddon {

    private String TravellerName;
    private ArrayList<String> SsrListPerPassenger;

    public String getTravellerName() {
        return TravellerName;
    }

    public void setTravellerName(String value) {
        this.TravellerName = value;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this object; null if
     * never set.
     */
    public ArrayList<String> getSsrListPerPassenger() {
        return SsrListPerPassenger;
    }

    public void setSsrListPerPassenger(ArrayList<String> value) {
        this.SsrListPerPassenger = value;
    }
}
