package com.app.tbd.ui.Activity.Tab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ReceiptTest {

    @Test
    public void theReceiptSavedAtStartShowsItsMerchantsAndSubmitOpensItsPage() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity welcome = FirstRun.welcome();
            Host.facebook(welcome);
            Activity receipt = Host.open(BigReceiptActivity.class, new Intent(welcome, BigReceiptActivity.class));
            assertEquals(2, ((ViewGroup) receipt.findViewById(R.id.bigReceiptPartnerList)).getChildCount());
            receipt.findViewById(R.id.snap_submit).performClick();
            Intent page = Host.next(receipt);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(server.url() + "/page/receipt", page.getDataString());
        } finally {
            server.stop();
        }
    }
}
