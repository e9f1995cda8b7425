/*
 * Holds one recent station as five strings; only DepartureCode has a getter, and the other four
 * have setters only.
 */
package com.app.tbd.ui.Model.JSON;

/**
 * One station picked lately, kept in RecentSearchList and RecentSearchListArrival.
 */
public class RecentSearchClass {

    private String DepartureCode;
    private String DepartureName;
    private String DepartureCountry;
    private String DepartureCurrency;
    private String Type;

    /**
     * Being the sole getter, this is the only field a caller can compare, for example to match a
     * station already in a list.
     */
    public String getDepartureCode() {
        return DepartureCode;
    }

    public void setDepartureCode(String value) {
        this.DepartureCode = value;
    }

    public void setDepartureName(String value) {
        this.DepartureName = value;
    }

    public void setDepartureCountry(String value) {
        this.DepartureCountry = value;
    }

    public void setDepartureCurrency(String value) {
        this.DepartureCurrency = value;
    }

    public void setType(String value) {
        this.Type = value;
    }
}
