/*
 * Names one calendar month by year and by the zero-based month that Calendar.MONTH yields, as
 * CAdapter.init stores it. Two instances are equal when both fields match, and getTitle formats
 * the month as its full name followed by the year.
 */
package com.app.tbd.ui.Calendar2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class CData {

    public int Year;
    public int Month;

    public CData(int y, int m) {
        Year = y;
        Month = m;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null) {
            CData cd = (CData) o;
            return Year == cd.Year && Month == cd.Month;
        } else {
            return super.equals(o);
        }
    }

    public String getTitle(TimeZone timeZone, Locale locale) {
        Calendar cal = Calendar.getInstance(timeZone, locale);
        // Only year, month and day are set, so the formatted month cannot move even though the
        // time-of-day fields keep the current time.
        cal.set(Year, Month, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", locale);
        // Formatting in the calendar's own zone keeps the title in the same month as the values
        // just set.
        sdf.setTimeZone(timeZone);
        return sdf.format(cal.getTime());
    }

}
