/*
 * Tests the calendar adapter on its own, built on a bare activity. One test feeds four fare
 * updates for the same departure and return days and checks that each day keeps the lowest numeric
 * fare. The other gives a two-day range across a month end and expects one item per month.
 */
package com.app.tbd.ui.Calendar2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.app.tbd.application.MainApplication;
import com.app.tbd.ui.Model.JSON.DepartureLowest;
import com.app.tbd.ui.Model.JSON.LowFareCached;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CAdapterTest {

    @Test
    public void aDayKeepsItsLowestFareByValue() {
        CAdapter adapter = new CAdapter(Robolectric.buildActivity(Activity.class).setup().get(), null, true);
        // Compared as numbers, 999 beats 1000, whereas as text "1000" sorts below "999". NoFlight
        // comes last and must leave the stored 999 in place.
        for (String fare : new String[]{"1000", "999", "1500", "NoFlight"}) {
            // Departure and return get the same fare, so both tables see the same sequence.
            adapter.notifyCalendarAdapter(fares("2030-01-07", fare), fares("2030-01-10", fare));
        }
        assertEquals("999", adapter.res.hashtable.get("2030-01-07"));
        assertEquals("999", adapter.res.hashtable2.get("2030-01-10"));
    }

    @Test
    public void aRangeFromTheEndOfAMonthIntoAShorterOneShowsBothMonths() throws Exception {
        CAdapter adapter = new CAdapter(Robolectric.buildActivity(Activity.class).setup().get(), null, true);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // 31 January to 1 February crosses into a shorter month, and both months must appear,
        // giving two items.
        adapter.init(day.parse("2030-01-31"), day.parse("2030-02-01"));
        assertEquals(2, adapter.getItemCount());
    }

    /**
     * Wraps one day and fare in the cached low-fare shape that the adapter takes.
     */
    private static LowFareCached fares(String date, String fare) {
        DepartureLowest day = new DepartureLowest();
        day.setDepartureDate(date);
        day.setLowFare(fare);
        List<DepartureLowest> days = new ArrayList<>();
        days.add(day);
        LowFareCached cached = new LowFareCached();
        cached.setDepartureLowesetList(days);
        return cached;
    }
}
