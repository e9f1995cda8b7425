package com.app.tbd.ui.Activity.BookingFlight;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.tbd.R;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.MultiCampaign.MultiCampaignActivity;
import com.app.tbd.ui.Activity.Picker.SearchDatePickerActivity;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * What the booking tests start from, once a member has logged in: the search that the first card
 * of the first campaign saved at start (a fixed-points trip KUL to BKI) starts, the date picker
 * and flight list it leads to, and the calendar's day cells.
 */
public final class Booking {

    private Booking() {
    }

    /** The date picker that the search of the campaign's first card opens. */
    public static Intent datePicker() throws Exception {
        Activity cards = Host.open(MultiCampaignActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MultiCampaignActivity.class).putExtra("PROMO_CATEGORY", "Weekend getaway").putExtra("PROMO_POSITION", 0));
        Host.settle();
        ((RecyclerView) cards.findViewById(R.id.multi_campaign_list)).getChildAt(0).findViewById(R.id.txtBtnRedeem).performClick();
        Activity search = Host.open(Host.next(cards));
        search.findViewById(R.id.btnSearchFlight).performClick();
        return Host.next(search);
    }

    /** The flight list that the date picker opens for the dates picked (back null for one way). */
    public static Intent flightList(String depart, String back) throws Exception {
        Activity dates = Host.open(SearchDatePickerActivity.class, datePicker());
        Host.settle();
        cell(dates.findViewById(R.id.recyclerView), depart).performClick();
        if (back != null) {
            cell(dates.findViewById(R.id.recyclerView), back).performClick();
        }
        dates.findViewById(R.id.btnSearch).performClick();
        return Host.next(dates);
    }

    /** The day of the given week day at least `ahead` days on, as yyyy-MM-dd. */
    public static String day(int weekDay, int ahead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, ahead);
        while (day.get(Calendar.DAY_OF_WEEK) != weekDay) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** The yyyy-MM-dd date some days after another. */
    public static String after(String date, int days) throws java.text.ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar day = Calendar.getInstance();
        day.setTime(format.parse(date));
        day.add(Calendar.DAY_OF_MONTH, days);
        return format.format(day.getTime());
    }

    /** The calendar's day cell of a yyyy-MM-dd date, or null when no month shown holds it. */
    public static View cell(View view, String date) {
        if (view.getId() == R.id.d && date.equals(view.getTag())) {
            return (View) view.getParent().getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View cell = cell(((ViewGroup) view).getChildAt(i), date);
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }
}
