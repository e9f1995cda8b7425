/*
 * Exercises Home after the seeded member logs in through FirstRun, with a server started and
 * stopped around each test. The first test follows a campaign to its route cards, then follows a
 * card's redeem button to the flight search. The search receives the route as PromoTransaction
 * JSON. The second test checks the rating dialog shown when Home is reopened from the itinerary,
 * and the prompt that back raises before leaving.
 */
package com.app.tbd.ui.Activity.Tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Model.JSON.PromoTransaction;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HomeTest {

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
    public void aCampaignOfHomeListsItsRoutesAndARouteOpensItsFlightSearch() throws Exception {
        Activity home = Host.open(FirstRun.logIn("demo@member.test", "demo1234"));
        Host.settle();
        ListView campaigns = (ListView) home.findViewById(R.id.home_promo_list);
        // The adapter count includes footer views, where FirstRun.menuEntry finds the menu at the
        // last position, so footers are subtracted to count the two campaigns.
        assertEquals(2, campaigns.getAdapter().getCount() - campaigns.getFooterViewsCount());
        // The click goes to the row's view with id clickable, not to the row itself.
        campaigns.getChildAt(0).findViewById(R.id.clickable).performClick();
        // The category Intent names the chosen campaign in PROMO_CATEGORY.
        Intent category = Host.next(home);
        assertEquals("Weekend getaway", category.getStringExtra("PROMO_CATEGORY"));

        Activity routes = Host.open(category);
        // Settled so the route cards are bound before the RecyclerView's children are read.
        Host.settle();
        RecyclerView cards = (RecyclerView) routes.findViewById(R.id.multi_campaign_list);
        assertEquals(2, cards.getAdapter().getItemCount());
        View card = cards.getChildAt(0);
        assertEquals("Kota Kinabalu", text(card, R.id.txtArrivalStation));
        // The current points show with a grouping comma, as in 3,150, while the points before the
        // promo show unformatted, as in 4500.
        assertEquals("3,150", text(card, R.id.txtCurrentPtsForPromo));
        assertEquals("4500", text(card, R.id.txtBeforePoints));
        card.findViewById(R.id.txtBtnRedeem).performClick();
        Intent search = Host.next(routes);
        assertEquals(SearchFlightActivity.class.getName(), search.getComponent().getClassName());
        // The first card's route reaches the search as a PromoTransaction JSON string: KUL to BKI,
        // priced in MYR.
        PromoTransaction promo = new Gson().fromJson(search.getStringExtra("Promo_Transaction"), PromoTransaction.class);
        assertEquals("KUL", promo.getDepartureCode());
        assertEquals("BKI", promo.getArrivalCode());
        assertEquals("MYR", promo.getDepartureCurrencyCode());
    }

    @Test
    public void backAsksBeforeLeavingAndArrivingFromTheItineraryOffersTheRating() throws Exception {
        Activity home = Host.open(FirstRun.logIn("demo@member.test", "demo1234"));
        // Reopening Home with FromItinenary set to true is what brings up the rating dialog read
        // below.
        gfun.redirect(home, gfun.Page.HomeActivity, new gfun.OnSetupIntent() {
            public void onSetup(Intent intent) {
                intent.putExtra("FromItinenary", true);
            }
        });
        home = Host.open(Host.next(home));
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.Rate).performClick();
        // Rate starts the store page for this app's id and then closes the dialog.
        assertEquals("market://details?id=com.app.tbd", Host.next(home).getDataString());
        assertFalse(rating.isShowing());

        // The first back press is answered with cancel, so Home must stay open.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        Host.settle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        // The second back press is confirmed, which ends the app with status 0 and finishes Home.
        assertEquals(Integer.valueOf(0), Host.exit(() -> leave.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick()));
        assertTrue(home.isFinishing());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
