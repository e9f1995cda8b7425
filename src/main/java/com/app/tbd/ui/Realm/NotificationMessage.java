package com.app.tbd.ui.Realm;

import io.realm.RealmObject;

/**
 * Realm row holding the push message that opened the app.
 */
public class NotificationMessage extends RealmObject {

    private String message;
    private String title;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
