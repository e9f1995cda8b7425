/*
 * Covers three ways the splash starts. A logged-in member goes to Home after campaigns and the
 * overlay are saved. A member whose ExistStatus is N is sent to the tier screen with the login
 * data. A version name below the server's least version brings up an update dialog whose buttons
 * end the app. The two lifecycle methods start and stop the server around each test.
 */
package com.app.tbd.ui.Activity.SplashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Activity.Tab.HomeActivity;
import com.app.tbd.ui.Activity.Tier.TierActivity;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.MultiCampaignJSON;
import com.app.tbd.ui.Realm.OverlayInfoJSON;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SplashTest {

    /**
     * Set in start and stopped in stop, so each test gets its own server.
     */
    private ApiStandIn server;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aLoggedInMemberStartsAtHomeWithCampaignsAndOverlaySaved() throws Exception {
        // Clearing the inbox after the login means entry 0 at the end can only come from this
        // splash start.
        assertEquals(HomeActivity.class.getName(), FirstRun.logIn("demo@member.test", "demo1234").getComponent().getClassName());
        RealmInboxNotification.clearNotificationInbox(RuntimeEnvironment.getApplication());

        Intent next = Host.next(Host.open(SplashScreenActivity.class, null));

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        // Campaigns and overlay are stored in Realm as JSON strings, so a substring check finds
        // the expected title.
        assertTrue(RealmObjectController.getRealmInstance(app).where(MultiCampaignJSON.class).findAll().get(0)
                .getMultiCampaignReceive().contains("Weekend getaway"));
        assertTrue(RealmObjectController.getRealmInstance(app).where(OverlayInfoJSON.class).findAll().get(0)
                .getOverlayReceive().contains("Double points week"));
        // The overlay's title also becomes the first inbox entry.
        assertEquals("Double points week", RealmInboxNotification.getNotificationInbox(app).get(0).getTitle());
    }

    @Test
    public void aMemberWhoHasNotAgreedYetIsWelcomedOnTheTierScreen() throws Exception {
        // This member's login data carries ExistStatus N, which sends the splash to TierActivity
        // instead of Home.
        FirstRun.logIn("new@member.test", "new12345");

        Intent next = Host.next(Host.open(SplashScreenActivity.class, null));

        assertEquals(TierActivity.class.getName(), next.getComponent().getClassName());
        // LOGIN_INFO holds the member as LoginReceive JSON, and FORCE_AGREE holds JSON text
        // carrying the ExistStatus field.
        assertEquals("new@member.test", new Gson().fromJson(next.getStringExtra("LOGIN_INFO"), LoginReceive.class).getUserName());
        assertTrue(next.getStringExtra("FORCE_AGREE").contains("\"ExistStatus\":\"N\""));
    }

    /** The version check sends the version name: 0.9 is below the stand-in's least version 1. */
    @Test
    public void anOldVersionMustBeUpdatedAndItsButtonsEndTheApp() throws Exception {
        // The package info is changed before the splash opens, so the version check at start sees
        // 0.9.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "0.9";
        info.versionCode = 95;
        Activity splash = Host.open(SplashScreenActivity.class, null);
        Host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Host.exit runs the click and returns the status the app exits with, and both buttons
        // give 0.
        assertEquals(Integer.valueOf(0), Host.exit(() -> dialog.findViewById(R.id.push_update_btn).performClick()));
        assertEquals(Integer.valueOf(0), Host.exit(() -> dialog.findViewById(R.id.push_close_btn).performClick()));
        // getNextStartedActivity returns the earliest recorded start, which is the store page for
        // this id.
        assertEquals("market://details?id=com.example.app", shadowOf(splash).getNextStartedActivity().getDataString());
    }
}
