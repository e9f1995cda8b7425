package com.app.tbd.ui.Realm;

import io.realm.RealmObject;

/**
 * Realm row holding the analytics order (NewOrder) as one Gson string.
 */
public class CachedOrder extends RealmObject {

    private String stringfyObj;

    public String getStringfyObj() {
        return stringfyObj;
    }

    public void setStringfyObj(String stringfyObj) {
        this.stringfyObj = stringfyObj;
    }
}
