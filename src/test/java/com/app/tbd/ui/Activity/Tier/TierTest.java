/*
 * Logs in a member whose first login lands on the tier screen rather than home. It checks the
 * greeting and tier text, then the proceed button opens a terms dialog whose agree button starts
 * home.
 */
package com.app.tbd.ui.Activity.Tier;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Activity.Tab.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TierTest {

    @Test
    public void aFirstLoginShowsTheTierAndGoesHomeOnceTheTermsAreAgreed() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity tier = Host.open(FirstRun.logIn("new@member.test", "new12345"));
            // The greeting and the tier name are joined in one view.
            assertEquals("Welcome back, Daniel! Red", ((TextView) tier.findViewById(R.id.tier_text1)).getText().toString());
            assertEquals("You are a Red member.", ((TextView) tier.findViewById(R.id.tier_text2)).getText().toString());

            tier.findViewById(R.id.tier_proceed).performClick();
            Dialog terms = ShadowDialog.getLatestDialog();
            assertEquals("Please read and accept the updated terms of membership.",
                    ((TextView) terms.findViewById(R.id.agree_content)).getText().toString().trim());
            terms.findViewById(R.id.agree_yes).performClick();

            // The next intent after agreeing must be home.
            assertEquals(HomeActivity.class.getName(), Host.next(tier).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
