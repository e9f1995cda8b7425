/*
 * Fills the notification screen from the first NotificationMessage stored in Realm. The page is
 * inflated into main_content, its two text views are found in the returned view, and the Realm
 * instance is closed once the strings are on screen.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Realm.NotificationMessage;
import com.app.tbd.ui.Realm.RealmObjectController;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Opened from a push notification (through the splash, which saves the message first): shows the
 * saved notification's title and message.
 */
public class PushNotificationActivity extends MainFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attachToRoot true, inflate returns the main_content parent, and the text views are
        // looked up under it.
        View view = getLayoutInflater().inflate(R.layout.push_notification_page, (ViewGroup) findViewById(R.id.main_content), true);
        setActionBarB(getString(R.string.action_bar_add_notification));

        TextView title = (TextView) view.findViewById(R.id.push_title);
        TextView content = (TextView) view.findViewById(R.id.push_content);

        Realm realm = RealmObjectController.getRealmInstance(this);
        RealmResults<NotificationMessage> result = realm.where(NotificationMessage.class).findAll();
        // Only the first stored message is shown; with none stored, both views keep their layout
        // text.
        if (result.size() > 0) {
            title.setText(result.get(0).getTitle());
            content.setText(result.get(0).getMessage());
        }
        // Closed after the title and message have been copied into the views as strings.
        realm.close();
    }
}
