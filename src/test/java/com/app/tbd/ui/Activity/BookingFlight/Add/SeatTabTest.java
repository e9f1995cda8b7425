/*
 * Logs the demo member in and runs a return search from a Monday at least a week out, coming back
 * three days later. The resulting flight list JSON is stored as a FlightInProgressJSON in Realm,
 * and SeatTabActivity is then opened directly. The pager must show one page per journey, outbound
 * first, and the done button must finish the screen.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.BookingFlight.Booking;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Model.JSON.FlightInProgressJSON;
import com.app.tbd.ui.Realm.RealmObjectController;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import server.ApiStandIn;

/**
 * Nothing in this version starts the seat screen: it is opened here as a booking step would open
 * it, with the flight in progress stored as that step would store it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w360dp-h2000dp")
public class SeatTabTest {

    @Test
    public void theSeatScreenHasATabPerJourneyOfTheFlightInProgress() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            FirstRun.logIn("demo@member.test", "demo1234");
            // Booking.day moves 7 days ahead, then forward to the next Monday. Run on Wednesday
            // the 1st, it gives Monday the 13th, and the return falls on Thursday the 16th.
            String monday = Booking.day(Calendar.MONDAY, 7);
            Intent list = Booking.flightList(monday, Booking.after(monday, 3));
            Realm realm = RealmObjectController.getRealmInstance(RuntimeEnvironment.getApplication());
            realm.beginTransaction();
            // The JSON string from the flight list intent is stored unchanged. Realm objects can
            // only be created between beginTransaction and commitTransaction.
            realm.createObject(FlightInProgressJSON.class).setSearchFlightReceive(list.getStringExtra("FLIGHT_LIST"));
            realm.commitTransaction();
            // The instance is closed before the screen opens, and the committed object stays in
            // the Realm.
            realm.close();

            Activity screen = Host.open(SeatTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), SeatTabActivity.class));
            ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
            // There are two pages for the two journeys of the return search, KUL - BKI out and BKI
            // - KUL back.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("KUL - BKI", pager.getAdapter().getPageTitle(0));
            assertEquals("BKI - KUL", pager.getAdapter().getPageTitle(1));
            screen.findViewById(R.id.done_seat).performClick();
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
