/*
 * Mutable holder for one SearchFlightReceive.Journey; getList returns whatever setList last
 * stored, or null before that.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import com.app.tbd.ui.Model.Receive.SearchFlightReceive;

public class AnotherList {
    private SearchFlightReceive.Journey list;

    public SearchFlightReceive.Journey getList() {
        return list;
    }

    public void setList(SearchFlightReceive.Journey list) {
        this.list = list;
    }
}
