package com.app.tbd.ui.Model.JSON;

/**
 * The flights chosen for the booking in progress; a multi-leg code is null for a direct flight.
 */
public class SelectedFlightInfo {

    private String SelectedDepartureCode;
    private String SelectedArrivalCode;
    private String ArrivalMulticode;
    private String MultiDepart;
    private String MultiReturn;

    public String getSelectedDepartureCode() {
        return SelectedDepartureCode;
    }

    public String getSelectedArrivalCode() {
        return SelectedArrivalCode;
    }

    public String getArrivalMulticode() {
        return ArrivalMulticode;
    }

    public String getMultiDepart() {
        return MultiDepart;
    }

    public String getMultiReturn() {
        return MultiReturn;
    }
}
