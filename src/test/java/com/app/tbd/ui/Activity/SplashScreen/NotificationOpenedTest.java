/*
 * Checks that a splash opened by a tapped notification goes to the push notification screen. The
 * notification carries action, message, title, key and messageId extras. That screen shows the
 * title and the message. The message is kept in the inbox and the key in its own Realm row. No API
 * server is started in this test.
 */
package com.app.tbd.ui.Activity.SplashScreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.BookingFlight.PushNotificationActivity;
import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Realm.NotificationKey;
import com.app.tbd.ui.Realm.RealmObjectController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NotificationOpenedTest {

    @Test
    public void anOpenedNotificationIsKeptInTheInboxAndShown() throws Exception {
        Intent opened = new Intent().putExtra("action", "NOTIFICATION").putExtra("message", "Fewer points for May trips.")
                .putExtra("title", "May deals").putExtra("key", "DEALS").putExtra("messageId", "P-7");
        // The NOTIFICATION action makes the splash start the push screen rather than its usual
        // next screen.
        Intent next = Host.next(Host.open(SplashScreenActivity.class, opened));

        assertEquals(PushNotificationActivity.class.getName(), next.getComponent().getClassName());
        Activity shown = Host.open(next);
        assertEquals("May deals", ((TextView) shown.findViewById(R.id.push_title)).getText().toString());
        assertEquals("Fewer points for May trips.", ((TextView) shown.findViewById(R.id.push_content)).getText().toString());
        // The inbox entry keeps the messageId extra, P-7, while the separate key extra, DEALS, is
        // stored as a NotificationKey row.
        assertEquals("P-7", RealmInboxNotification.getNotificationInbox(shown).get(0).getMessageID());
        assertEquals("DEALS", RealmObjectController.getRealmInstance(shown).where(NotificationKey.class).findAll().get(0).getKey());
    }
}
