package com.app.tbd.ui.Realm;

import io.realm.RealmObject;

/**
 * Realm row holding the key of the push message that opened the app (the page it points to).
 */
public class NotificationKey extends RealmObject {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
