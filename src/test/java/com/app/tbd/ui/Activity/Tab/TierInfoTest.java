/*
 * Follows the tier info menu entry from a logged-in home. The intent carries the member's tier
 * code and the fetched tier JSON, whose static header is parsed here to build the expected text.
 * The tier screen must show the logo, the title, the header cut to 279 characters plus an
 * ellipsis, and four pager pages with four indicator dots. The test then toggles the show-more
 * button twice, taps the calculator for a VIEW intent and closes the screen.
 */
package com.app.tbd.ui.Activity.Tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Model.Receive.TierInfoReceive;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TierInfoTest {

    @Test
    public void theMenuFetchesTheTierPagesWhichShowTheHeaderInFullOnDemandAndTheCalculatorOpensInTheBrowser() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity home = Host.open(FirstRun.logIn("demo@member.test", "demo1234"));
            Intent intent = FirstRun.menu(home, home.getString(R.string.tier_info));
            assertEquals("T3", intent.getStringExtra("TIER_CODE"));
            // The header is read back from the intent itself, so the check below follows whatever
            // text the server sent.
            String header = new Gson().fromJson(intent.getStringExtra("TIER_INFO"), TierInfoReceive.class).getInfo().getStaticHeader();
            Activity tier = Host.open(intent);
            assertNotNull(((ImageView) tier.findViewById(R.id.homepageTierLogo)).getDrawable());
            assertEquals("Member tiers", text(tier, R.id.txtTierInfoTitle));
            // The short view keeps characters 0 to 278 and appends "...", while the full text sits
            // in the second view, which stays hidden until asked for.
            assertEquals(header.substring(0, 279) + "...", text(tier, R.id.tierHeaderTxt));
            assertEquals(View.GONE, tier.findViewById(R.id.tierHeaderTxt2).getVisibility());
            assertEquals(4, ((ViewPager) tier.findViewById(R.id.pagerx)).getAdapter().getCount());
            // There is one indicator child per page.
            assertEquals(4, ((ViewGroup) tier.findViewById(R.id.indicator)).getChildCount());

            // The first tap swaps the short header for the full one and relabels the button, and
            // the second tap swaps them back.
            tier.findViewById(R.id.tierShowMore).performClick();
            assertEquals(View.VISIBLE, tier.findViewById(R.id.tierHeaderTxt2).getVisibility());
            assertEquals(View.GONE, tier.findViewById(R.id.tierHeaderTxt).getVisibility());
            assertEquals(tier.getString(R.string.tier_show_less), text(tier, R.id.tierShowMore));
            tier.findViewById(R.id.tierShowMore).performClick();
            assertEquals(View.GONE, tier.findViewById(R.id.tierHeaderTxt2).getVisibility());

            tier.findViewById(R.id.calculator_image).performClick();
            Intent calculator = Host.next(tier);
            assertEquals(Intent.ACTION_VIEW, calculator.getAction());
            assertEquals("https://www.rewards-portal.example/my/en/points_calculator", calculator.getDataString());
            tier.findViewById(R.id.tierHomeClose).performClick();
            // Close finishes the tier screen.
            assertTrue(tier.isFinishing());
        } finally {
            server.stop();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
