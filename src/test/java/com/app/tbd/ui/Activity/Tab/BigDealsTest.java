/*
 * Checks the deals web page opened from Home. Its URL must begin with the partner endpoint
 * followed by an FV-prefixed member id. The web view client's page-finished hook must reload the
 * member's points only for the redemption-status page. Points are read back through
 * FirstRun.member, which parses the stored member row.
 */
package com.app.tbd.ui.Activity.Tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.gconfig;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class BigDealsTest {

    @Test
    public void theDealsPageOpensWithAFreshTokenAndItsRedemptionStatusRefreshesThePoints() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity home = Host.open(FirstRun.logIn("demo@member.test", "demo1234"));
            gfun.redirect(home, gfun.Page.BigDealsActivity);
            Activity deals = Host.open(Host.next(home));
            Host.settle();
            WebView page = (WebView) deals.findViewById(R.id.webview);
            String url = shadowOf(page).getLastLoadedUrl();
            String site = gconfig.getGConfig().getFaveEndpoint();
            // Only the prefix is compared, because what follows the member id and the dash is not
            // fixed.
            assertTrue(url, url.startsWith(site + "FV-1000000001-"));

            // Points are first set to 1 so that a refresh can be seen. A plain page finish leaves
            // 1, and the redemption-status finish brings 12500 from the server.
            RealmObjectController.updatePoint(deals, new Gson().fromJson("{\"Status\":\"OK\",\"AvailablePts\":\"1\"}", BigPointReceive.class));
            shadowOf(page).getWebViewClient().onPageFinished(page, site + "#deal");
            // Settled after each hook so any point request it starts is done before the stored
            // member is read.
            Host.settle();
            assertEquals("1", FirstRun.member().getBigPoint());
            shadowOf(page).getWebViewClient().onPageFinished(page, site + "#redemption-status");
            Host.settle();
            assertEquals("12500", FirstRun.member().getBigPoint());
        } finally {
            server.stop();
        }
    }
}
