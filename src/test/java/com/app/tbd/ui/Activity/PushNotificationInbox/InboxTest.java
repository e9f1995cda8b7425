/*
 * Checks that the push notification inbox lists two entries present after a login, Welcome and App
 * update, followed by a notification that was opened through the splash screen. The test logs the
 * seeded member in through FirstRun. It then reopens the splash with a NOTIFICATION Intent and
 * reads the inbox's list adapter by position.
 */
package com.app.tbd.ui.Activity.PushNotificationInbox;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Activity.SplashScreen.SplashScreenActivity;
import com.app.tbd.ui.Model.JSON.GCMClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class InboxTest {

    @Test
    public void theInboxListsTheLoginMessagesAndAnOpenedNotification() throws Exception {
        // Started before the try so that the finally block stops it even when an assertion fails.
        ApiStandIn server = Host.startServer();
        try {
            FirstRun.logIn("demo@member.test", "demo1234");
            // The Intent the splash leads to is taken but never opened, because only what the
            // splash saved for the notification matters to the inbox.
            Host.next(Host.open(SplashScreenActivity.class, new Intent().putExtra("action", "NOTIFICATION")
                    .putExtra("message", "Fewer points for May trips.").putExtra("title", "May deals").putExtra("messageId", "P-7")));

            Activity inbox = Host.open(PushNotificationInboxActivity.class, null);

            ListView list = (ListView) inbox.findViewById(R.id.inbox_list);
            // Three rows in a fixed order: the two entries from the login come first and the
            // opened notification last, so each row is checked by its index.
            assertEquals(3, list.getAdapter().getCount());
            assertEquals("Welcome", ((GCMClass) list.getAdapter().getItem(0)).getTitle());
            assertEquals("App update", ((GCMClass) list.getAdapter().getItem(1)).getTitle());
            assertEquals("May deals", ((GCMClass) list.getAdapter().getItem(2)).getTitle());
        } finally {
            server.stop();
        }
    }
}
