/*
 * Tests the two rewards web pages opened from the profile. The rewards-code page must load a URL
 * carrying a token and the enMY language. Its WebViewClient reacts to finished pages: the
 * redemption-status address refreshes the member's points, and the apphome address leads to
 * HomeActivity. The retro-claims page is opened from a fresh ProfileActivity, uses the same lang
 * suffix, and finishes when asked to load appprofile.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Activity.Tab.HomeActivity;
import com.app.tbd.ui.Activity.Tab.ProfileActivity;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RewardsCodeTest {

    @Test
    public void theRewardsPagesGetTheTokenAndRouteTheirAddresses() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Activity profile = FirstRun.profile();
            // The stored points are first set to 1, so reading 12500 later shows that finishing
            // redemption-status fetched them again, for both the member record and
            // SharedPrefManager.
            RealmObjectController.updatePoint(app, new Gson().fromJson("{\"AvailablePts\":\"1\"}", BigPointReceive.class));

            profile.findViewById(R.id.profile_rewards_code).performClick();
            Activity rewards = Host.open(Host.next(profile));
            WebView page = page(rewards);
            assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                    .matches("https://utilities-web.loyalty.example/reward-web-fe/#!/\\?token=FV-1000000001-\\d+&lang=enMY"));
            WebViewClient client = shadowOf(page).getWebViewClient();
            client.onPageFinished(page, "https://utilities-web.loyalty.example/reward-web-fe/redemption-status");
            Host.settle();
            assertEquals("12500", FirstRun.member().getBigPoint());
            assertEquals("12500", new SharedPrefManager(app).getBalancePoint().get("BALANCE_POINT"));
            client.onPageFinished(page, "https://utilities-web.loyalty.example/reward-web-fe/apphome");
            assertEquals(HomeActivity.class.getName(), Host.next(rewards).getComponent().getClassName());

            // A fresh profile screen, opened with no intent, starts the second page.
            profile = Host.open(ProfileActivity.class, null);
            profile.findViewById(R.id.profile_retro_claims).performClick();
            Activity retro = Host.open(Host.next(profile));
            page = page(retro);
            assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&lang=enMY"));
            // Loading appprofile closes the page, so the activity is finishing right after.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://utilities-web.loyalty.example/appprofile");
            assertTrue(retro.isFinishing());
        } finally {
            server.stop();
        }
    }

    /**
     * Settles pending work before looking up the view with id webview, so the URL it loaded can be
     * read.
     */
    private static WebView page(Activity screen) throws InterruptedException {
        Host.settle();
        return (WebView) screen.findViewById(R.id.webview);
    }
}
