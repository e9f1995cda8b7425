/*
 * Checks the partner redirect screens reached from Home's menu. Each counts down and then opens
 * its web page, or for the airline entry the store page or the installed app. The countdown also
 * holds while its screen is paused. The web screen's bar is driven through back, forward, refresh
 * and close. countDown links the steps: it opens Home, taps the named entry, opens the redirect
 * screen and runs the main looper for eight seconds.
 */
package com.app.tbd.ui.Activity.Tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ImageView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Activity.Tab.flight.KiwiAct;
import com.app.tbd.ui.Activity.Tab.ourshop.OurShopAct;
import com.app.tbd.ui.Activity.Tab.room.AAGAct;
import com.app.tbd.ui.Activity.Tab.room.ABNBAct;
import com.app.tbd.ui.Activity.Tab.vidi.RedirectVidiAct;
import com.app.tbd.ui.Activity.Tab.vidi.VidiAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PartnerPagesTest {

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
    public void eachRedirectCountsDownThenOpensItsPartnerPageOrApp() throws Exception {
        Activity home = Host.open(FirstRun.logIn("demo@member.test", "demo1234"));
        // entries and partners are parallel arrays, so entry i must lead to screen i; some entries
        // are resource strings and others literal texts matched by FirstRun.menuEntry.
        String[] entries = {home.getString(R.string.book_flights), "OURSHOP", home.getString(R.string.menu_8), "airbnb.com",
                home.getString(R.string.menu_9)};
        Class<?>[] partners = {KiwiAct.class, OurShopAct.class, AAGAct.class, ABNBAct.class, VidiAct.class};
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < entries.length; i++) {
            // Each round starts again from a fresh Home through countDown.
            Intent next = countDown(entries[i]);
            assertEquals(partners[i].getName(), next.getComponent().getClassName());
            Activity page = Host.open(next);
            // Only the URL each web view last loaded is kept for the checks after the loop.
            pages.add(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
        // The member id 1000000001 ends the first and fourth URLs, and the first one's lang value
        // is empty.
        assertTrue(pages.get(0), pages.get(0).endsWith("&lang=&sub1=1000000001"));
        assertEquals("https://www.shop.example/", pages.get(1));
        assertTrue(pages.get(2), pages.get(2).endsWith("/?&langid=2057"));
        assertTrue(pages.get(3), pages.get(3).endsWith("&subId2=1000000001"));
        assertEquals("https://deals.example/", pages.get(4));

        // The airline's app: its store page while it is missing, the app itself once installed.
        String airline = home.getString(R.string.menu_airline);
        Intent store = countDown(airline);
        // With no such app installed, the airline entry leads to a market URI whose id parameter
        // names the package.
        assertEquals("market", store.getData().getScheme());
        String app = store.getData().getQueryParameter("id");
        // The activity is given a MAIN and LAUNCHER filter so the package manager reports the
        // package as launchable, and the second countdown then starts that activity.
        ComponentName main = new ComponentName(app, app + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertEquals(main, countDown(airline).getComponent());
    }

    @Test
    public void aResumeDuringTheCountdownKeepsItAndTheWebBarNavigatesAndCloses() throws Exception {
        // Built and set up on its own without Home, since only the timer and lifecycle are under
        // test.
        ActivityController<RedirectVidiAct> redirect = Robolectric.buildActivity(RedirectVidiAct.class).setup();
        // After 1.5 seconds the countdown has begun but not run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        redirect.pause();
        // Paused, the countdown waits: nothing opens while the screen is not shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Nothing started even after eight paused seconds, the same wait that countDown uses to
        // let a countdown finish.
        assertNull(shadowOf(redirect.get()).getNextStartedActivity());
        redirect.resume();
        assertFalse(redirect.get().isFinishing());
        // The cancel icon ends the screen, and eight more seconds later it is finishing with still
        // nothing started.
        redirect.get().findViewById(R.id.ic_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(redirect.get().isFinishing());
        assertNull(shadowOf(redirect.get()).getNextStartedActivity());
        redirect.pause().stop().destroy();

        FragmentActivity web = Host.open(VidiAct.class, null);
        // The web screen keeps its page in a fragment tagged xx, and its webview field is the view
        // whose history is faked below.
        AWebviewFrag page = (AWebviewFrag) web.getSupportFragmentManager().findFragmentByTag("xx");
        ShadowWebView history = shadowOf(page.webview);
        // Two history entries are pushed so that back has a page to return to.
        history.pushEntryToHistory("https://deals.example/");
        history.pushEntryToHistory("https://deals.example/more");
        web.findViewById(R.id.ic_back2).performClick();
        // Idled one second before the icons are read, since the back tap updates them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, history.getGoBackInvocations());
        // assertSame checks that the bar shows the fragment's own forward and back_2 drawable
        // objects.
        assertSame(page.webview_forward, ((ImageView) web.findViewById(R.id.ic_forward2)).getDrawable());
        assertSame(page.webview_back_2, ((ImageView) web.findViewById(R.id.ic_back2)).getDrawable());
        web.findViewById(R.id.ic_forward2).performClick();
        assertEquals(1, history.getGoForwardInvocations());
        web.findViewById(R.id.ic_refresh2).performClick();
        assertEquals(1, history.getReloadInvocations());
        // The bar's cancel icon finishes the web screen.
        web.findViewById(R.id.ic_cancel2).performClick();
        assertTrue(web.isFinishing());
    }

    /** Opens a redirect screen from its entry on Home and lets its countdown run out. */
    private static Intent countDown(String entry) throws Exception {
        // A fresh Home is opened for each entry, and its menu Intent opens the redirect screen.
        Activity redirect = Host.open(FirstRun.menu(Host.open(HomeActivity.class, null), entry));
        // Eight seconds of looper time lets the countdown run out before the started Intent is
        // taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        return shadowOf(redirect).getNextStartedActivity();
    }
}
