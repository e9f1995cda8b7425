package com.app.tbd.ui.Model.JSON;

import io.realm.RealmObject;

/**
 * Realm row holding the travellers of the booking (TravellerInfo) as one serialized string.
 */
public class TravellerCached extends RealmObject {

    private String traveller;

    public String getTraveller() {
        return traveller;
    }
}
