package com.app.tbd.ui.Model.JSON;

import io.realm.RealmObject;

/**
 * Realm row holding the flight selection answer (SelectFlightReceive) as one serialized string.
 */
public class FreeItem extends RealmObject {

    private String FreeInfo;

    public String getFreeInfo() {
        return FreeInfo;
    }

    public void setFreeInfo(String value) {
        this.FreeInfo = value;
    }
}
