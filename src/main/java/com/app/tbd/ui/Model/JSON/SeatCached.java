package com.app.tbd.ui.Model.JSON;

import io.realm.RealmObject;

/**
 * Realm row holding the booking state answer (BookingFromStateReceive) as one serialized string.
 */
public class SeatCached extends RealmObject {

    private String seatCached;

    public String getSeatCached() {
        return seatCached;
    }

    public void setSeatCached(String value) {
        this.seatCached = value;
    }
}
