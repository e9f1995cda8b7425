/*
 * Exercises the flight search form against the test server, with each test logged in and the
 * recorded analytics events emptied first. The helpers drive the form through its dialog
 * fragments. pick opens a station picker and clicks the row ending in the code. dialog idles the
 * main looper so committed fragments can be found by tag. recent reads the rows of recent picks,
 * alert reads the latest SweetAlert text, and event finds a logged analytics bundle by name. The
 * tests cover a full search handing its choices to the date picker, refusals for missing stations
 * with recent lists kept per side, and a fixed-points card that builds the date picker intent
 * directly.
 */
package com.app.tbd.ui.Activity.Tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.BookingFlight.Booking;
import com.app.tbd.ui.Activity.Picker.SearchDatePickerActivity;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.utils.DropDownItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SearchFlightTest {

    /**
     * One server per test: start() creates it and stop() shuts it down.
     */
    private ApiStandIn server;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
        // Clearing the recorded events means event() only finds what this test logged.
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).logged.clear();
        FirstRun.logIn("demo@member.test", "demo1234");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void stationsAndPassengersPickedThenTheSignatureOpensTheDatePicker() throws Exception {
        FragmentActivity screen = Host.open(SearchFlightActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchFlightActivity.class));
        pick(screen, R.id.btnDepartClick, "KUL");
        pick(screen, R.id.btnReturnClick, "BKI");
        screen.findViewById(R.id.passengerQty).performClick();
        // The passenger picker is a dialog fragment found by its tag. As the label check shows,
        // one adult plus and one child plus from the defaults give 2 adults and 1 child.
        DialogFragment picker = dialog(screen, "passenger_qty");
        picker.getView().findViewById(R.id.picker_adult_plus).performClick();
        picker.getView().findViewById(R.id.picker_child_plus).performClick();
        picker.getView().findViewById(R.id.picker_done).performClick();
        assertEquals("2 Adults, 1 Child", ((TextView) screen.findViewById(R.id.txtPassengerQty)).getText().toString());

        screen.findViewById(R.id.btnSearchFlight).performClick();
        // A second tap while the signature is on its way starts nothing more.
        screen.findViewById(R.id.btnSearchFlight).performClick();
        // The intent from the first tap is taken here, and the null check on the next started
        // activity after settling shows that the second tap started nothing.
        Intent dates = Host.next(screen);
        Host.settle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(SearchDatePickerActivity.class.getName(), dates.getComponent().getClassName());
        assertEquals("KUL", dates.getStringExtra("DEPARTURE_FROM"));
        assertEquals("BKI", dates.getStringExtra("ARRIVAL_TO"));
        // MYR is expected even though no currency is chosen on the form.
        assertEquals("MYR", dates.getStringExtra("CURRENCY"));
        assertEquals("2", dates.getStringExtra("ADULT"));
        assertEquals("1", dates.getStringExtra("CHILD"));
        // The signature's value is not fixed, so only its presence is checked.
        assertNotNull(dates.getStringExtra("SIGNATURE"));
        // The passengers are counted, not their counts joined ("210").
        assertEquals("3", event("add_to_wishlist").getString("No_of_Passengers"));
    }

    @Test
    public void missingStationsAreRefusedAndRecentPicksAreKeptPerSide() throws Exception {
        FragmentActivity screen = Host.open(SearchFlightActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchFlightActivity.class));
        screen.findViewById(R.id.btnSearchFlight).performClick();
        // With nothing picked, the departure warning is the one shown.
        assertEquals(screen.getString(R.string.alert_search_flight_depart), alert());

        pick(screen, R.id.btnDepartClick, "KUL");
        pick(screen, R.id.btnReturnClick, "BKI");
        // A new departure drops the destination picked for the old one.
        pick(screen, R.id.btnDepartClick, "PEN");
        screen.findViewById(R.id.btnSearchFlight).performClick();
        // PEN is still the departure, so only the destination is reported missing.
        assertEquals(screen.getString(R.string.alert_search_flight_destination), alert());
        pick(screen, R.id.btnReturnClick, "KUL");

        screen.findViewById(R.id.btnDepartClick).performClick();
        // Recent departures are listed newest first: PEN, then KUL.
        assertEquals("[Penang / PEN, Kuala Lumpur / KUL]", recent(dialog(screen, "countryListDialogFragment")));
        // The picker is dismissed before the other side's picker opens, because both are found
        // under the same tag.
        dialog(screen, "countryListDialogFragment").dismiss();
        // Arrivals are kept apart from departures, and only those flown from PEN are offered.
        screen.findViewById(R.id.btnReturnClick).performClick();
        assertEquals("[Kuala Lumpur / KUL]", recent(dialog(screen, "countryListDialogFragment")));
    }

    @Test
    public void aFixedPointsCardFillsTheFormAndSearchesItsRoute() throws Exception {
        // Booking.datePicker yields the date picker intent without opening the search screen, so
        // the route, one-way type, currency and single adult all come from the card.
        Intent dates = Booking.datePicker();
        assertEquals(SearchDatePickerActivity.class.getName(), dates.getComponent().getClassName());
        assertEquals("KUL", dates.getStringExtra("DEPARTURE_FROM"));
        assertEquals("BKI", dates.getStringExtra("ARRIVAL_TO"));
        assertEquals("OneWay", dates.getStringExtra("PROMO_TYPE"));
        assertEquals("MYR", dates.getStringExtra("CURRENCY"));
        assertEquals("1", dates.getStringExtra("ADULT"));
        assertEquals("FixedPoints", event("add_to_wishlist").getString("Campaign_Type"));
    }

    /** Opens a station picker and picks the station of the code. */
    private static void pick(FragmentActivity screen, int field, String code) {
        screen.findViewById(field).performClick();
        DialogFragment picker = dialog(screen, "countryListDialogFragment");
        ListView list = (ListView) picker.getView().findViewById(R.id.selection_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows read like "Kuala Lumpur / KUL", so matching the "/ CODE" suffix avoids a
            // station whose name merely contains the code.
            if (((DropDownItem) list.getAdapter().getItem(i)).getText().endsWith("/ " + code)) {
                // The view is null, and the row index serves as both position and id.
                list.performItemClick(null, i, i);
                // Idling runs the picker's dismissal, so its fragment must be gone by the assert.
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(screen.getSupportFragmentManager().findFragmentByTag("countryListDialogFragment"));
                return;
            }
        }
        // A code missing from the list fails the test instead of leaving the field empty.
        throw new AssertionError(code + " is not offered");
    }

    private static DialogFragment dialog(FragmentActivity screen, String tag) {
        // Fragment transactions commit on the main looper, so it is idled before the lookup; an
        // unknown tag gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String recent(DialogFragment picker) {
        ViewGroup rows = (ViewGroup) picker.getView().findViewById(R.id.selection_recent);
        List<String> shown = new ArrayList<>();
        // Child 0 is left out, and only children from index 1 on are read as station rows.
        for (int i = 1; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return shown.toString();
    }

    private static String alert() {
        // The newest dialog is cast, so it must be a SweetAlertDialog or the cast fails.
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    private static android.os.Bundle event(String name) {
        // Events are searched in logging order, so the first one with the name wins.
        for (FirebaseAnalytics.Logged logged : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).logged) {
            if (logged.name.equals(name)) {
                return logged.params;
            }
        }
        throw new AssertionError("no " + name + " event");
    }
}
