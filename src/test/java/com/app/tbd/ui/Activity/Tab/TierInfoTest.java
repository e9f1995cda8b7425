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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TierInfoTest {

    private static final String HEADER = new String(new char[40]).replace("\0", "Earn points, move up. ");
    private static final String INFO = "{\"Info\":{\"StaticTitle\":\"Member tiers\",\"StaticHeader\":\"" + HEADER
            + "\",\"StaticFooter\":\"Tiers are reviewed yearly.</br>Points expire.\",\"Tier\":["
            + "{\"TierCode\":\"T4\",\"TierName\":\"Red\",\"MainDescription\":[{\"MainTitle\":\"Points\",\"MainTitleValue\":\"0\",\"SubDescription\":[]}]},"
            + "{\"TierCode\":\"T3\",\"TierName\":\"Gold\",\"MainDescription\":[{\"MainTitle\":\"Points\",\"MainTitleValue\":\"10,000\",\"SubDescription\":[]}]}]}}";

    @Test
    public void theTierPagesShowTheHeaderInFullOnDemandAndTheCalculatorOpensInTheBrowser() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity welcome = FirstRun.welcome();
            Intent intent = new Intent(welcome, TierAct.class).putExtra("TIER_CODE", "T3").putExtra("TIER_INFO", INFO);
            Activity tier = Host.open(TierAct.class, intent);
            assertNotNull(((ImageView) tier.findViewById(R.id.homepageTierLogo)).getDrawable());
            assertEquals("Member tiers", text(tier, R.id.txtTierInfoTitle));
            assertEquals(HEADER.substring(0, 279) + "...", text(tier, R.id.tierHeaderTxt));
            assertEquals(View.GONE, tier.findViewById(R.id.tierHeaderTxt2).getVisibility());
            assertEquals(2, ((ViewPager) tier.findViewById(R.id.pagerx)).getAdapter().getCount());
            assertEquals(2, ((ViewGroup) tier.findViewById(R.id.indicator)).getChildCount());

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
            assertTrue(tier.isFinishing());
        } finally {
            server.stop();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
