/*
 * Drives the profile tab under Robolectric against the test server. A login opens home, the stored
 * points are overwritten with a small value, and the profile built from home's next intent must
 * show the member and the server's balance. The test then pauses the profile, adds an inbox entry
 * through the Realm inbox and resumes it, to check that the inbox count is worked out again on
 * resume. It ends by checking that a tap on the inbox opens the inbox screen. The finally block
 * tears the activity down and stops the server even when an assertion fails.
 */
package com.app.tbd.ui.Activity.Tab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.PushNotificationInbox.PushNotificationInboxActivity;
import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Model.JSON.GCMClass;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ProfileTest {

    @Test
    public void theProfileShowsTheMemberWithTheServersPointsAndCountsTheInboxOnEachResume() throws Exception {
        ApiStandIn server = Host.startServer();
        ActivityController<ProfileActivity> profile = null;
        try {
            Activity home = Host.open(FirstRun.logIn("demo@member.test", "demo1234"));
            // Storing 1 point first means the 12,500 shown below can only come from a fresh fetch,
            // not from what was saved at login.
            RealmObjectController.updatePoint(home, new Gson().fromJson("{\"Status\":\"OK\",\"AvailablePts\":\"1\"}", BigPointReceive.class));
            home.findViewById(R.id.tab_profile).performClick();
            // setup() takes the activity through create, start and resume before Host.settle and
            // the view checks run.
            profile = Robolectric.buildActivity(ProfileActivity.class, Host.next(home)).setup();
            Host.settle();
            Activity screen = profile.get();
            assertEquals("Aina Rahman", text(screen, R.id.profile_name));
            assertEquals("1000000001", text(screen, R.id.profile_member_id));
            assertEquals("12,500 pts", text(screen, R.id.profile_points));
            // The stored member holds the raw number, while the screen shows it grouped with a
            // unit.
            assertEquals("12500", FirstRun.member().getBigPoint());
            // The messages fetched at login, then one more that arrives while the profile is away.
            assertEquals("2", text(screen, R.id.profile_inbox_count));
            // Pausing before the entry is added means the new count can only appear if resume
            // counts the inbox again.
            profile.pause();
            GCMClass pushed = new GCMClass();
            pushed.setTitle("Pushed");
            RealmInboxNotification.notificationAddList(screen, pushed, "-");
            profile.resume();
            assertEquals("3", text(screen, R.id.profile_inbox_count));

            screen.findViewById(R.id.profile_inbox).performClick();
            assertEquals(PushNotificationInboxActivity.class.getName(), Host.next(screen).getComponent().getClassName());
        } finally {
            if (profile != null) {
                // Only a controller that was built is torn down, in the pause, stop, destroy order
                // of the Android lifecycle.
                profile.pause().stop().destroy();
            }
            server.stop();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
