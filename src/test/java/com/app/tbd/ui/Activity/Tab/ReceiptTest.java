/*
 * Checks the Snap & Earn menu entry. While the receipt setting saved at start is on, the entry
 * opens a receipt screen that lists two partners, and its submit button starts a VIEW intent for
 * the server's receipt page. Once the stored receipt status is set to off, a newly opened home has
 * no such entry.
 */
package com.app.tbd.ui.Activity.Tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.utils.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ReceiptTest {

    @Test
    public void theMenuOpensTheReceiptSavedAtStartWhileItIsOnAndSubmitOpensItsPage() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity home = Host.open(FirstRun.logIn("demo@member.test", "demo1234"));
            Host.facebook(home);
            Activity receipt = Host.open(FirstRun.menu(home, "Snap & Earn"));
            assertEquals(2, ((ViewGroup) receipt.findViewById(R.id.bigReceiptPartnerList)).getChildCount());
            receipt.findViewById(R.id.snap_submit).performClick();
            Intent page = Host.next(receipt);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // The page address is built on the test server's base address, so server.url() is
            // compared rather than a fixed host.
            assertEquals(server.url() + "/page/receipt", page.getDataString());

            // A receipt that is off has no entry.
            new SharedPrefManager(home).setReceipt("{\"ReceiptStatus\":\"N\"}");
            // A new home is opened so that its menu is built again after the setting changes.
            home = Host.open(HomeActivity.class, null);
            assertNull(FirstRun.menuEntry(home, "Snap & Earn"));
        } finally {
            server.stop();
        }
    }
}
