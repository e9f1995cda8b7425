/*
 * Follows the BIG Pay cards path from the profile. The list screen shows the one card the server
 * returns, and clicking it passes the card name and points on. The details screen shows the holder
 * and card number, and its manage button starts an intent whose data is the manage page URL. The
 * list intent is then reused with an empty card list in BIG_PAY_LIST to check the no-card message.
 */
package com.app.tbd.ui.Activity.Profile.BigPay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class BigPayTest {

    @Test
    public void theProfileFetchesTheCardsAndAListedCardOpensItsDetailsAndItsManagePage() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity profile = FirstRun.profile();
            profile.findViewById(R.id.profile_cards).performClick();
            // The intent is kept so it can be reopened at the end with a different BIG_PAY_LIST.
            Intent intent = Host.next(profile);
            Activity list = Host.open(intent);
            ListView cards = (ListView) list.findViewById(R.id.credit_card_list);
            assertEquals(1, cards.getCount());
            shadowOf(cards).performItemClick(0);

            Intent next = Host.next(list);
            assertEquals("BIG Pay card", next.getStringExtra("CARD_NAME"));
            assertEquals("12500", next.getStringExtra("BIG_POINT"));
            Activity details = Host.open(BigPayDetailsActivity.class, next);
            assertEquals("AINA RAHMAN", ((TextView) details.findViewById(R.id.card_details_holder_name)).getText().toString());
            assertEquals("5123 4500 0000 4410", ((TextView) details.findViewById(R.id.card_details_number)).getText().toString());
            details.findViewById(R.id.manage_pay).performClick();
            assertEquals("https://member.airline.example/big-click.aspx", Host.next(details).getDataString());

            // Replacing BIG_PAY_LIST with a reply holding no cards must make the no-card view
            // visible.
            intent.putExtra("BIG_PAY_LIST", "{\"Status\":\"OK\",\"CreditCardList\":[]}");
            Activity none = Host.open(BigPayListActivity.class, intent);
            assertEquals(View.VISIBLE, none.findViewById(R.id.no_card_available).getVisibility());
        } finally {
            server.stop();
        }
    }
}
