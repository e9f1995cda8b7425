package com.app.tbd.ui.Model.Request;

/**
 * The fares chosen for the booking in progress; FareSellKey1 is null for a one-way trip.
 */
public class SelectFlightRequest {

    private String FareSellKey1;

    public String getFareSellKey1() {
        return FareSellKey1;
    }
}
