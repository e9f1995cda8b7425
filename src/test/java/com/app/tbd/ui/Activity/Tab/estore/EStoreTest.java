/*
 * Follows the e-store menu entry. The list holds three stores from the server, and a tap on the
 * second shows a notes dialog whose checkbox and continue button start the redirect countdown
 * screen. A second tap goes straight to the redirect without a new dialog. After eight seconds of
 * main-looper time, the countdown screen starts the store screen, whose title and web view address
 * carrying the member id are checked.
 */
package com.app.tbd.ui.Activity.Tab.estore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class EStoreTest {

    @Test
    public void theMenuFetchesTheStoresOfTheCountryAndOneOpensAfterItsNotesAndCountdownWithTheMemberInItsAddress() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity home = Host.open(FirstRun.logIn("demo@member.test", "demo1234"));
            Activity stores = Host.open(FirstRun.menu(home, home.getString(R.string.e_store)));
            // Settling lets the store list reply arrive before the rows are counted.
            Host.settle();
            ListView list = (ListView) stores.findViewById(R.id.listView);
            assertEquals(3, list.getCount());
            // Child 1 is the second row of the laid-out list.
            list.getChildAt(1).findViewById(R.id.tv_shop).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Things to note", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            // The box is ticked before continue, and the later tap shows that this choice is
            // remembered.
            dialog.findViewById(R.id.check_box).performClick();
            dialog.findViewById(R.id.btn_continue).performClick();
            Intent redirect = Host.next(stores);
            assertEquals(RedirectEStoreActivity.class.getName(), redirect.getComponent().getClassName());
            // Ticked once, the notes are not asked again.
            list.getChildAt(1).findViewById(R.id.tv_shop).performClick();
            assertEquals(RedirectEStoreActivity.class.getName(), Host.next(stores).getComponent().getClassName());
            // assertSame shows that no new dialog was created, because the latest one is still the
            // first.
            assertSame(dialog, ShadowDialog.getLatestDialog());

            Activity countdown = Host.open(RedirectEStoreActivity.class, redirect);
            // Idling eight seconds of looper time runs the countdown's delayed work without real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            // The intent the countdown started next is used to build the store screen.
            Activity store = Host.open(BigEStoreActivity.class, shadowOf(countdown).getNextStartedActivity());
            assertEquals("Book Shop", ((TextView) store.findViewById(R.id.actionbar_title)).getText().toString());
            assertEquals("https://books.example/go?member=1000000001",
                    shadowOf((WebView) store.findViewById(R.id.webview)).getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }
}
