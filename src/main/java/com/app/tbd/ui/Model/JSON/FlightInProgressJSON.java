package com.app.tbd.ui.Model.JSON;

import io.realm.RealmObject;

/**
 * Realm row holding the booking in progress as serialized strings: the search request and
 * answer, the chosen flights (SelectFlightRequest), the selected segment (SelectedFlightInfo)
 * and the total.
 */
public class FlightInProgressJSON extends RealmObject {

    private String searchFlightRequest;
    private String searchFlightReceive;
    private String selectReceive;
    private String selectedSegment;
    private String total;

    public String getSearchFlightRequest() {
        return searchFlightRequest;
    }

    public void setSearchFlightRequest(String value) {
        this.searchFlightRequest = value;
    }

    public String getSearchFlightReceive() {
        return searchFlightReceive;
    }

    public void setSearchFlightReceive(String value) {
        this.searchFlightReceive = value;
    }

    public String getSelectReceive() {
        return selectReceive;
    }

    public void setSelectReceive(String value) {
        this.selectReceive = value;
    }

    public String getSelectedSegment() {
        return selectedSegment;
    }

    public void setSelectedSegment(String value) {
        this.selectedSegment = value;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String value) {
        this.total = value;
    }
}
