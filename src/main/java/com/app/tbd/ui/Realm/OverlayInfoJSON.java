package com.app.tbd.ui.Realm;

import io.realm.RealmObject;

/**
 * Realm row holding the last OverlayReceive as one serialized string.
 */
public class OverlayInfoJSON extends RealmObject {

    private String overlayReceive;

    public String getOverlayReceive() {
        return overlayReceive;
    }

    public void setOverlayReceive(String overlayReceive) {
        this.overlayReceive = overlayReceive;
    }
}
