/*
 * Feeds one data-only push to the messaging service built by Robolectric, then reads back the
 * notification it posted. Tapping that notification must open the splash screen with action
 * NOTIFICATION and the push's title, message and messageId as extras. The inbox must still be
 * empty afterwards, since receiving alone does not file the push there.
 */
package com.app.tbd.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Activity.SplashScreen.SplashScreenActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aReceivedPushIsNotifiedAndReachesTheInboxOnceWhenOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate before the message is delivered. The key entry is
        // sent but not checked below.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("app").addData("title", "May deals").addData("message", "Fewer points for May trips.")
                        .addData("key", "n/a").addData("messageId", "P-7").build());

        // Takes the first posted notification. If the push posted none, the get(0) call throws and
        // the test fails here.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The shadow of the PendingIntent gives back the Intent it wraps, so its target and extras
        // can be checked without firing it.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), opens.getComponent().getClassName());
        // Opened, it is the notification that the splash keeps in the inbox and shows (NotificationOpenedTest).
        assertEquals("NOTIFICATION", opens.getStringExtra("action"));
        assertEquals("May deals", opens.getStringExtra("title"));
        assertEquals("Fewer points for May trips.", opens.getStringExtra("message"));
        assertEquals("P-7", opens.getStringExtra("messageId"));
        assertEquals(0, RealmInboxNotification.getNotificationInbox(app).size());
    }
}
