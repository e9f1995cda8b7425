/*
 * Checks each row of the terms screen against the screen it opens. The profile passes BIG_POINT
 * when starting the terms screen, and that same intent opens a fresh TnCActivity for every row, so
 * one row's click cannot affect the next. rows and screens are paired by index and must keep the
 * same length and order. A row passes when the opened content text starts with the row's own
 * label.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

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
public class TnCTest {

    @Test
    public void eachRowOpensTheContentItNames() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity profile = FirstRun.profile();
            profile.findViewById(R.id.profile_terms).performClick();
            Intent start = Host.next(profile);
            assertEquals("12500", start.getStringExtra("BIG_POINT"));
            int[] rows = {R.id.options_terms, R.id.termOfUse, R.id.big_privilliges, R.id.options_policy, R.id.big_deals, R.id.big_reward_code};
            Class<?>[] screens = {TermOfUseActivity.class, TermsActivity.class, PreAssignedActivity.class,
                    PrivacyPolicyActivity.class, TnCBigDealsActivity.class, TnCRewardCodeActivity.class};
            for (int i = 0; i < rows.length; i++) {
                Activity tnc = Host.open(TnCActivity.class, start);
                ViewGroup row = (ViewGroup) tnc.findViewById(rows[i]);
                // The label is taken from the row's first child, which must be a TextView.
                String label = ((TextView) row.getChildAt(0)).getText().toString();
                row.performClick();
                Intent next = Host.next(tnc);
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
                Activity content = Host.open(next);
                String shown = ((TextView) content.findViewById(R.id.content_page_text)).getText().toString();
                // The message names both the label and the text shown, so a failure tells which
                // row went wrong.
                assertTrue(label + " opened " + shown, shown.startsWith(label));
            }
        } finally {
            server.stop();
        }
    }
}
