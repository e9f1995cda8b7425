/*
 * Fills one month of a calendar into a fixed grid of six week rows by seven day cells, and styles
 * each day for whether it can be picked and for a single-date or range selection. The constructor
 * collects every cell view once into flat 42-slot arrays. setData then fills the cells for the
 * month's days, blanks the leading and trailing cells, and hides the sixth row when it is unused.
 * Bounds and selection come from the shared CAdapter.Res. Every date test compares
 * res.sdf-formatted strings lexicographically, so that format must sort in date order.
 */
package com.app.tbd.ui.Calendar2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tbd.R;

import java.util.Calendar;

class CViewHolder extends RecyclerView.ViewHolder {
  private TextView month;
  private TextView[] dayNames;
  private LinearLayout[] weeks;

  private TextView[] days;
  protected TextView[] points;
  private View[] views;
  private ImageView[] imgs0;
  private ImageView[] imgs1;
  /**
   * Set on every selectable day cell; non-selectable and blank cells get a null listener instead.
   */
  private View.OnClickListener OnClickListener;
  protected View[] vvs;

  protected CAdapter.Res res;

  CViewHolder(View v, View.OnClickListener l, CAdapter.Res r) {
    super(v);
    OnClickListener = l;
    res = r;

    month = (TextView) v.findViewById(R.id.month);

    dayNames = new TextView[7];
    dayNames[0] = (TextView) v.findViewById(R.id.dN0);
    dayNames[1] = (TextView) v.findViewById(R.id.dN1);
    dayNames[2] = (TextView) v.findViewById(R.id.dN2);
    dayNames[3] = (TextView) v.findViewById(R.id.dN3);
    dayNames[4] = (TextView) v.findViewById(R.id.dN4);
    dayNames[5] = (TextView) v.findViewById(R.id.dN5);
    dayNames[6] = (TextView) v.findViewById(R.id.dN6);

    weeks = new LinearLayout[6];
    weeks[0] = (LinearLayout) v.findViewById(R.id.w0);
    weeks[1] = (LinearLayout) v.findViewById(R.id.w1);
    weeks[2] = (LinearLayout) v.findViewById(R.id.w2);
    weeks[3] = (LinearLayout) v.findViewById(R.id.w3);
    weeks[4] = (LinearLayout) v.findViewById(R.id.w4);
    weeks[5] = (LinearLayout) v.findViewById(R.id.w5);

    // Each array has 42 slots, and slot k is week k/7, column k%7.
    days = new TextView[weeks.length * 7];
    points = new TextView[weeks.length * 7];
    views = new View[weeks.length * 7];
    imgs0 = new ImageView[days.length];
    imgs1 = new ImageView[days.length];
    vvs = new View[days.length];

    // q is the flat index of column 0 of week j, so it steps by 7.
    for (int j = 0, q = 0; j < weeks.length; j++, q += 7) {
      views[q + 0] = weeks[j].findViewById(R.id.f0);
      views[q + 1] = weeks[j].findViewById(R.id.f1);
      views[q + 2] = weeks[j].findViewById(R.id.f2);
      views[q + 3] = weeks[j].findViewById(R.id.f3);
      views[q + 4] = weeks[j].findViewById(R.id.f4);
      views[q + 5] = weeks[j].findViewById(R.id.f5);
      views[q + 6] = weeks[j].findViewById(R.id.f6);
      for (int i = 0; i < 7; i++) {
        int k = q + i;
        days[k] = (TextView) views[k].findViewById(R.id.d);
        imgs0[k] = (ImageView) views[k].findViewById(R.id.b0);
        imgs1[k] = (ImageView) views[k].findViewById(R.id.b1);
        // The cell's tag is its day TextView, and setDay sets that TextView's tag to the formatted
        // date, so a handler given the cell can reach the date through two getTag calls.
        views[k].setTag(days[k]);
        points[k] = (TextView) views[k].findViewById(R.id.points);
        vvs[k] = views[k].findViewById(R.id.avi);
        // Points and the avi view start hidden here; CViewHolderLF shows them again.
        points[k].setVisibility(View.GONE);
        vvs[k].setVisibility(View.GONE);
      }
    }

    for (int i = 0; i < dayNames.length; i++) {
      // res.dNames is read at indexes 0 to 6, so it must hold at least seven names.
      dayNames[i].setText(res.dNames[i]);
    }
  }

  void setData(CData cb) {
    Calendar calendar = Calendar.getInstance(res.timeZone, res.locale);
    // cb.Month goes straight into Calendar's month field, so it is zero-based.
    calendar.set(cb.Year, cb.Month, 1);
    month.setText(cb.getTitle(res.timeZone, res.locale));

    int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    // Calendar.SUNDAY is 1, so a Sunday start gives 0 and column 0 is Sunday; a month starting on
    // a Wednesday fills from slot 3.
    int startDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;

    for (int j = 0; j < lastDay; j++) {
      int q = startDay + j;
      String day = String.valueOf(j + 1);
      // The calendar is reset to each day so that dDate matches this cell's own date.
      calendar.set(cb.Year, cb.Month, j + 1);
      String dDate = res.sdf.format(calendar.getTime());
      // imgs1 is passed as parameter b and imgs0 as b1, so inside setDay and clearDay b is the
      // R.id.b1 view.
      setDay(views[q], days[q], points[q], imgs1[q], imgs0[q], day, dDate, OnClickListener, vvs[q]);
    }

    // Cells before day 1 are blanked because they may still hold the previous month's days.
    for (int j = 0; j < startDay; j++) {
      clearDay(views[j], days[j], points[j], imgs1[j], imgs0[j], vvs[j]);
    }

    int count;
    // Example: 31 days from slot 3 end at slot 33, leaving 42-34=8 unused cells, a whole row, so
    // row 5 is hidden and clearing stops at 35; 30 days from slot 6 end at slot 35, leaving 6, so
    // all six rows show.
    if (days.length - (startDay + lastDay ) >= 7) {
      count = days.length-7;
      weeks[5].setVisibility(View.GONE);
    } else {
      count = days.length;
      weeks[5].setVisibility(View.VISIBLE);
    }

    // Clears the cells after the last day, up to the end of the last visible row.
    for (int j = startDay + lastDay; j < count; j++) {
      clearDay(views[j], days[j], points[j], imgs1[j], imgs0[j], vvs[j]);
    }
  }

  protected void setDay(View v,  TextView d,  TextView points, ImageView b,  ImageView b1, String day, String dDate, View.OnClickListener OnClickListener, View avi) {
    d.setText(String.valueOf(day));
    d.setTag(dDate);

    // A day is enabled only when d1 <= dDate <= d2 in string order; otherwise it is greyed out and
    // has no click listener.
    if (selectable(dDate, res.d1, res.d2)) {
      d.setTextColor(res.black);
      v.setOnClickListener(OnClickListener);
    } else {
      d.setTextColor(res.transparent_black);
      v.setOnClickListener(null);
    }

    // The markers and background are reset first because a cell is reused for other dates when it
    // is bound again.
    b.setVisibility(View.GONE);
    b1.setVisibility(View.GONE);
    v.setBackgroundColor(res.white);
    if (sameDate(dDate, res.selected1) || sameDate(dDate, res.selected2)) {
      // FIT_XY is used when a range end exists, and FIT_CENTER for a lone first selection.
      b.setScaleType(res.selected2 != null? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
      d.setTextColor(res.white);
      b.setVisibility(View.VISIBLE);
    }

    // For a range, days strictly inside get a black background, the start gets a_left and the end
    // gets a_right; when start equals end neither arrow applies, because sameLeft and sameRight
    // need a strict comparison.
    if (res.selected2 != null) {
      if (inBetween(dDate, res.selected1, res.selected2)) {
        v.setBackgroundColor(res.black);
        d.setTextColor(res.white);
      } else if (sameLeft(dDate, res.selected1, res.selected2)) {
        b1.setVisibility(View.VISIBLE);
        b1.setImageDrawable(res.a_left);
        d.setTextColor(res.white);
      } else if (sameRight(dDate, res.selected1, res.selected2)) {
        b1.setVisibility(View.VISIBLE);
        b1.setImageDrawable(res.a_right);
        d.setTextColor(res.white);
      }
    }
  }

  /**
   * Blanks the cell and removes its listener; the text colour, points and avi views are not
   * changed here.
   */
  protected void clearDay(View v,  TextView d,  TextView points, ImageView b,  ImageView b1, View avi) {
    d.setText("");
    d.setTag(null);
    v.setOnClickListener(null);
    b.setVisibility(View.GONE);
    b1.setVisibility(View.GONE);
    v.setBackgroundColor(res.white);
  }

  static boolean sameDate(String day, String selected) {
    // A null selection never matches.
    return selected == null ? false : dEqual(day, selected);
  }

  /**
   * Strict on both sides: start < day < end.
   */
  static boolean inBetween(String day, String start, String end) {
    return dNext(day, start) && dPrev(day, end);
  }

  static boolean sameLeft(String day, String start, String end) {
    return dEqual(day, start) && dPrev(day, end);
  }

  static boolean sameRight(String day, String start, String end) {
    return dNext(day, start) && dEqual(day, end);
  }

  static boolean selectable(String day, String start, String end) {
    // True exactly when start <= day <= end in string order.
    return (!dPrev(day, start) && !dNext(day, end)) || dEqual(day, start) || dEqual(day, end);
  }

  private static boolean dEqual(String d1, String d2) {
    return d1.compareTo(d2) == 0;
  }

  static boolean dPrev(String d1, String d2) {
    return d1.compareTo(d2) < 0;
  }

  private static boolean dNext(String d1, String d2) {
    return d1.compareTo(d2) > 0;
  }
}
