package com.app.tbd.ui.Model.Receive;

/**
 * Answer to selecting a flight, kept in FreeItem: the birth-date limits (yyyy-MM-dd) of each
 * passenger type. Built by Gson from the API's JSON; the field names are its keys.
 */
public class SelectFlightReceive {

    private String AdultDOBMax;
    private String AdultDOBMin;
    private String ChildDOBMax;
    private String ChildDOBMin;
    private String InfantDOBMax;
    private String InfantDOBMin;

    public String getAdultDOBMax() {
        return AdultDOBMax;
    }

    public String getAdultDOBMin() {
        return AdultDOBMin;
    }

    public String getChildDOBMax() {
        return ChildDOBMax;
    }

    public String getChildDOBMin() {
        return ChildDOBMin;
    }

    public String getInfantDOBMax() {
        return InfantDOBMax;
    }

    public String getInfantDOBMin() {
        return InfantDOBMin;
    }
}
