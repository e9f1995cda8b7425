/*
 * Rebuilds the promotion detail JSON that the promo search screen takes, using the first promotion
 * of the campaigns stored at login. PromoSearchFlightActivity is opened on that JSON and must
 * label the route codes. The test then raises the passenger count through the passenger_qty dialog
 * and searches. The search must produce a date picker intent carrying the promotion's route,
 * travel period, lowest points, passenger counts and a signature. Analytics must record three
 * passengers, and the low-fare calendar flag must be saved.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.Picker.SearchDatePickerActivity;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Activity.Tab.HomeFragment;
import com.app.tbd.ui.Model.Receive.MultiCampaignReceive;
import com.app.tbd.utils.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PromoSearchFlightTest {

    @Test
    public void aPromotionsPassengersThenItsSignatureOpenTheDatePickerOnItsPeriod() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            FirstRun.logIn("demo@member.test", "demo1234");
            // The first promotion of the campaigns saved at start.
            MultiCampaignReceive.PromoList campaign = HomeFragment.storedCampaign(RuntimeEnvironment.getApplication()).getPromoList().get(0);
            // Only the first route of the first promotion is used. Its codes must be KUL and BKI
            // for the assertions below to hold.
            MultiCampaignReceive.Details route = campaign.getDetails().get(0);
            // The property names are the keys that PROMO_DETAIL carries. FlightCode comes from the
            // category code, CampaignType from the category name, and the currency is fixed at
            // MYR.
            JsonObject promo = new JsonObject();
            promo.addProperty("DepartureCode", route.getDepartureCityCode());
            promo.addProperty("DepartText", route.getDeparture());
            promo.addProperty("ArrivalCode", route.getDestinationCityCode());
            promo.addProperty("ArrivalText", route.getDestination());
            promo.addProperty("FlightType", route.getFlightType());
            promo.addProperty("FlightCode", campaign.getCategoryCode());
            promo.addProperty("CampaignType", campaign.getCategoryName());
            promo.addProperty("DepartureCurrencyCode", "MYR");
            promo.addProperty("PromoCategoryId", campaign.getPromoCategoryId());
            promo.addProperty("SubProgramCode", campaign.SubProgramCode);
            promo.addProperty("Pts", route.getPoint());
            promo.addProperty("TravellingPeriodFrom", route.getTravelPeriodFrom());
            promo.addProperty("TravellingPeriodTo", route.getTravelPeriodTo());
            FragmentActivity screen = Host.open(PromoSearchFlightActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PromoSearchFlightActivity.class).putExtra("PROMO_DETAIL", promo.toString()));
            // The codes come back wrapped in parentheses, as the screen labels them.
            assertEquals("(KUL)", ((TextView) screen.findViewById(R.id.txtPromoDepartCode)).getText().toString());
            assertEquals("(BKI)", ((TextView) screen.findViewById(R.id.txtPromoArrivalCode)).getText().toString());

            screen.findViewById(R.id.btnPromoPassengerQty).performClick();
            // Showing a DialogFragment commits a fragment transaction later, so the looper is
            // idled before the dialog is looked up by its tag.
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("passenger_qty");
            // One adult plus and one infant plus lead to "2 Adults, 1 Infant", so the dialog
            // starts from one adult and no infants.
            picker.getView().findViewById(R.id.picker_adult_plus).performClick();
            picker.getView().findViewById(R.id.picker_infant_plus).performClick();
            picker.getView().findViewById(R.id.picker_done).performClick();
            assertEquals("2 Adults, 1 Infant", ((TextView) screen.findViewById(R.id.promoPassengerQty)).getText().toString());

            // Cleared so the indexes below count only events logged by the search click. Index 1
            // is the second of those events.
            FirebaseAnalytics.getInstance(screen).logged.clear();
            screen.findViewById(R.id.btnSearchFlight).performClick();
            Intent dates = Host.next(screen);
            // 3 is the adults plus the infants, 2 + 1.
            assertEquals("3", FirebaseAnalytics.getInstance(screen).logged.get(1).params.getString("No_of_Passengers"));
            assertEquals(SearchDatePickerActivity.class.getName(), dates.getComponent().getClassName());
            assertTrue(dates.getBooleanExtra("PROMOTION", false));
            assertTrue(dates.getBooleanExtra("BLOCK_CALENDAR", false));
            assertEquals(route.getTravelPeriodFrom(), dates.getStringExtra("TRAVELLING_FROM_PERIOD"));
            assertEquals(route.getTravelPeriodTo(), dates.getStringExtra("TRAVELLING_TO_PERIOD"));
            // LOWEST_FARE carries the route's points value as the string the promotion held.
            assertEquals(route.getPoint(), dates.getStringExtra("LOWEST_FARE"));
            assertEquals("KUL", dates.getStringExtra("DEPARTURE_FROM"));
            assertEquals("BKI", dates.getStringExtra("ARRIVAL_TO"));
            assertEquals("2", dates.getStringExtra("ADULT"));
            assertEquals("1", dates.getStringExtra("INFANT"));
            // Only the presence of the signature is checked, not its value.
            assertNotNull(dates.getStringExtra("SIGNATURE"));
            // The promotion is running, so its calendar shows low fares.
            assertEquals("true", new SharedPrefManager(screen).getLowFare().get("CLF"));
        } finally {
            server.stop();
        }
    }
}
