/*
 * Walks a return search through the flight list screen. After the demo member logs in,
 * Booking.flightList searches a Monday at least a week out and the Saturday five days later. The
 * screen opened on its intent first lists the outbound KUL to BKI flights of that Monday. Picking
 * the first row switches the same screen to the return flights of the Saturday. Picking again logs
 * an add_to_cart analytics event for a one-passenger return redemption trip.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w360dp-h2000dp")
public class FlightListTest {

    @Test
    public void theFlightsOfTheDaySearchedThenThoseOfTheWayBack() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            FirstRun.logIn("demo@member.test", "demo1234");
            String monday = Booking.day(Calendar.MONDAY, 7);
            // Monday plus 5 days is the Saturday of the same week, for example the 2nd to the 7th.
            String saturday = Booking.after(monday, 5);
            Activity screen = Host.open(FlightListActivity.class, Booking.flightList(monday, saturday));

            assertEquals("KUL - BKI", text(screen, R.id.flight_list_route));
            assertEquals(FlightListFragment.displayDate(monday), text(screen, R.id.flight_list_date));
            // rows() renders each row as time, route and stops joined by spaces, giving one entry
            // per outbound flight.
            assertEquals("[07:10 KUL - BKI Direct, 18:30 KUL - BKI Direct]", rows(screen));
            ((ListView) screen.findViewById(R.id.flight_list)).performItemClick(null, 0, 0);
            // Idling the main looper runs any work the click posted, before the labels are read
            // again.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("BKI - KUL", text(screen, R.id.flight_list_route));
            assertEquals(FlightListFragment.displayDate(saturday), text(screen, R.id.flight_list_date));
            assertEquals("[10:30 BKI - KUL Direct]", rows(screen));
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
            // Earlier events are cleared, so index 0 is the first event that the second pick logs.
            analytics.logged.clear();
            ((ListView) screen.findViewById(R.id.flight_list)).performItemClick(null, 0, 0);
            assertEquals("add_to_cart", analytics.logged.get(0).name);
            assertEquals("Return", analytics.logged.get(0).params.getString("Trip_Type"));
            assertEquals("1", analytics.logged.get(0).params.getString("No_of_Passengers"));
            assertEquals("Redemption", analytics.logged.get(0).params.getString("Return_FareClass"));
        } finally {
            server.stop();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String rows(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.flight_list);
        List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh row for every position, so rows off
            // screen are included as well.
            android.view.View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.flight_item_time)).getText() + " "
                    + ((TextView) row.findViewById(R.id.flight_item_route)).getText() + " "
                    + ((TextView) row.findViewById(R.id.flight_item_stops)).getText());
        }
        // List.toString joins the rows with ", " inside brackets, the form the assertions compare
        // against.
        return rows.toString();
    }
}
