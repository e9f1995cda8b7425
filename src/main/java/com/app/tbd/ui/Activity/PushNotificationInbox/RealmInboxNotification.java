/*
 * Each message is stored as one InboxEntry row holding the GCMClass serialized to JSON with Gson.
 * Adding, reading and clearing each open their own Realm instance, run, and close it. The reader
 * parses each row back into a GCMClass.
 */
package com.app.tbd.ui.Activity.PushNotificationInbox;

import android.content.Context;

import com.app.tbd.ui.Model.JSON.GCMClass;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * The notification inbox, kept in Realm: one row per message, in the order they were added.
 */
public class RealmInboxNotification {

    /** One inbox row: the message as GCMClass JSON. */
    public static class InboxEntry extends RealmObject {

        /**
         * GCMClass as Gson JSON, parsed back in getNotificationInbox.
         */
        private String notification;

        public String getNotification() {
            return notification;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }
    }

    /**
     * subTitle is not stored; only the GCMClass JSON is saved.
     */
    public static void notificationAddList(Context context, GCMClass notification, String subTitle) {
        Realm realm = RealmObjectController.getRealmInstance(context);
        realm.beginTransaction();
        InboxEntry entry = realm.createObject(InboxEntry.class);
        entry.setNotification(new Gson().toJson(notification));
        realm.commitTransaction();
        realm.close();
    }

    /** The inbox messages, oldest first. */
    public static ArrayList<GCMClass> getNotificationInbox(Context context) {
        // Each row is parsed while the Realm is still open; the returned list holds only
        // Gson-built objects, so it can be used after the close.
        Realm realm = RealmObjectController.getRealmInstance(context);
        RealmResults<InboxEntry> entries = realm
                .where(InboxEntry.class).findAll();
        ArrayList<GCMClass> list = new ArrayList<>();
        for (InboxEntry entry : entries) {
            list.add(new Gson().fromJson(entry.getNotification(), GCMClass.class));
        }
        realm.close();
        return list;
    }

    public static void clearNotificationInbox(Context context) {
        Realm realm = RealmObjectController.getRealmInstance(context);
        realm.beginTransaction();
        // Removes every inbox row inside one write transaction.
        realm.clear(InboxEntry.class);
        realm.commitTransaction();
        realm.close();
    }
}
