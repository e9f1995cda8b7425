/*
 * Tests the flight date picker after a member has logged in through FirstRun, on a w360dp-h2000dp
 * screen. One test checks the month list and its per-day fares and the alert for a search with no
 * date. It then checks that picking a Monday and the following Saturday opens FlightListActivity
 * for a return trip, with the results and the search request as extras. The other test logs in the
 * dormant member and checks both buttons of the warning: cancel goes home, and confirm still opens
 * the flight list.
 */
package com.app.tbd.ui.Activity.Picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.BookingFlight.Booking;
import com.app.tbd.ui.Activity.BookingFlight.FlightListActivity;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Activity.Tab.HomeActivity;
import com.app.tbd.ui.Model.Receive.SearchFlightReceive;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w360dp-h2000dp")
public class SearchDatePickerTest {

    private ApiStandIn server;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
        // This FirebaseAnalytics exposes a logged list; clearing it before each test keeps earlier
        // events out of the check at the end.
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).logged.clear();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void monthsWithTheirLowFaresThenAReturnTripSearchOpensTheFlightList() throws Exception {
        FirstRun.logIn("demo@member.test", "demo1234");
        Activity screen = Host.open(SearchDatePickerActivity.class, Booking.datePicker());
        Host.settle();
        RecyclerView months = (RecyclerView) screen.findViewById(R.id.recyclerView);
        assertEquals(49, months.getAdapter().getItemCount());
        // The depart-date label must carry a left compound drawable whose bounds have real width,
        // not just a drawable that was set.
        assertTrue(((TextView) screen.findViewById(R.id.txtSelectDepartDate)).getCompoundDrawables()[0].getBounds().width() > 0);

        screen.findViewById(R.id.btnSearch).performClick();
        // Searching before any date is picked shows the depart-date alert instead of leaving the
        // screen.
        assertEquals(screen.getString(R.string.alert_select_date_depart), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        // KUL-BKI flies daily from 4500 points, and a fifth more at weekends.
        String monday = Booking.day(Calendar.MONDAY, 7);
        // Five days after Monday is the Saturday of the same week; the weekend fare 5400 is 4500
        // plus a fifth, 900.
        String saturday = Booking.after(monday, 5);
        assertEquals("4500", points(months, monday));
        Booking.cell(months, monday).performClick();
        Host.settle();
        // The Saturday fare is read only after the Monday click has settled.
        assertEquals("5400", points(months, saturday));
        Booking.cell(months, saturday).performClick();
        screen.findViewById(R.id.btnSearch).performClick();
        Intent list = Host.next(screen);

        assertEquals(FlightListActivity.class.getName(), list.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing, so passing proves a return
        // trip was set.
        assertFalse(list.getBooleanExtra("ONE_WAY", true));
        SearchFlightReceive flights = new Gson().fromJson(list.getStringExtra("FLIGHT_LIST"), SearchFlightReceive.class);
        // Index 1 of the journey markets is the return leg, so its first segment must depart from
        // BKI.
        assertEquals("BKI", flights.getJourneyDateMarket().get(1).getJourney().get(0).getSegment().get(0).getDepartureStation());
        // The search request JSON is checked by substring: DepartureDate1 must be the Saturday.
        assertTrue(list.getStringExtra("SEARCH_FLIGHT").contains("\"DepartureDate1\":\"" + saturday + "\""));
        // Every view_search_results event must report one passenger; if no such event was logged,
        // the loop checks nothing.
        for (FirebaseAnalytics.Logged event : FirebaseAnalytics.getInstance(screen).logged) {
            if (event.name.equals("view_search_results")) {
                assertEquals("1", event.params.getString("No_of_Passengers"));
            }
        }
    }

    @Test
    public void tooFewPointsWarnsThenBackGoesHomeAndExploreGoesOn() throws Exception {
        FirstRun.logIn("dormant@member.test", "dormant1234");
        Activity screen = Host.open(SearchDatePickerActivity.class, Booking.datePicker());
        Host.settle();
        Booking.cell(screen.findViewById(R.id.recyclerView), Booking.day(Calendar.MONDAY, 7)).performClick();

        screen.findViewById(R.id.btnSearch).performClick();
        Host.settle();
        // The first search raises a dialog whose cancel button leads to HomeActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertEquals(HomeActivity.class.getName(), Host.next(screen).getComponent().getClassName());

        // A second search shows the insufficient-points warning, and its confirm button goes on to
        // the flight list anyway.
        screen.findViewById(R.id.btnSearch).performClick();
        Host.settle();
        assertEquals(screen.getString(R.string.select_date_msg_insufficient_point), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(FlightListActivity.class.getName(), Host.next(screen).getComponent().getClassName());
    }

    /**
     * Reads the points label in the cell for the given date inside the month list.
     */
    private static String points(View months, String date) {
        return ((TextView) Booking.cell(months, date).findViewById(R.id.points)).getText().toString();
    }
}
