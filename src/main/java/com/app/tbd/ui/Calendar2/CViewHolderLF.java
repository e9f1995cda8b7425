/*
 * Calendar holder variant that also shows a value for each day. Its constructor shows again the
 * points text and avi view that the base constructor hides. setDay looks each date up in
 * res.hashtable while selected1 is null, and in res.hashtable2 once it is set. clearDay also hides
 * avi and empties points.
 */
package com.app.tbd.ui.Calendar2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CViewHolderLF extends CViewHolder {
  CViewHolderLF(View v, View.OnClickListener l, CAdapter.Res r) {
    super(v, l, r);

    for (int i = 0; i < points.length; i++) {
      points[i].setVisibility(View.VISIBLE);
      vvs[i].setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void setDay(View v, TextView d, TextView points, ImageView b,  ImageView b1, String day, String dDate, View.OnClickListener OnClickListener, View avi) {
    d.setText(String.valueOf(day));
    d.setTag(dDate);

    // The key is the same formatted string that is stored as the day's tag.
    String st = (res.selected1 == null ? res.hashtable : res.hashtable2).get(dDate);

    // With no entry, avi shows and points is blank; with an entry, the text replaces avi.
    if (st == null) {
      avi.setVisibility(View.VISIBLE);
      points.setText("");
    } else {
      avi.setVisibility(View.GONE);
      points.setText(st);
    }

    if (selectable(dDate, res.d1, res.d2)) {
      d.setTextColor(res.black);
      v.setOnClickListener(OnClickListener);
    } else {
      d.setTextColor(res.transparent_black);
      v.setOnClickListener(null);
    }

    // Reset to black, then turned white wherever the day text turns white, so the value stays
    // readable on selected backgrounds.
    points.setTextColor(res.black);
    b.setVisibility(View.GONE);
    b1.setVisibility(View.GONE);
    v.setBackgroundColor(res.white);
    if (sameDate(dDate, res.selected1) || sameDate(dDate, res.selected2)) {
      b.setScaleType(res.selected2 != null? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
      d.setTextColor(res.white);
      points.setTextColor(res.white);
      b.setVisibility(View.VISIBLE);
    }

    if (res.selected2 != null) {
      if (inBetween(dDate, res.selected1, res.selected2)) {
        v.setBackgroundColor(res.black);
        d.setTextColor(res.white);
        points.setTextColor(res.white);
      } else if (sameLeft(dDate, res.selected1, res.selected2)) {
        b1.setVisibility(View.VISIBLE);
        b1.setImageDrawable(res.a_left);
        d.setTextColor(res.white);
        points.setTextColor(res.white);
      } else if (sameRight(dDate, res.selected1, res.selected2)) {
        b1.setVisibility(View.VISIBLE);
        b1.setImageDrawable(res.a_right);
        d.setTextColor(res.white);
        points.setTextColor(res.white);
      }
    }
  }

  @Override
  protected void clearDay(View v, TextView d, TextView points, ImageView b,  ImageView b1, View avi) {
    // Unlike the base version, this also hides avi and clears points for blank cells.
    avi.setVisibility(View.GONE);
    d.setText("");
    d.setTag(null);
    points.setText("");
    v.setOnClickListener(null);
    b.setVisibility(View.GONE);
    b1.setVisibility(View.GONE);
    v.setBackgroundColor(res.white);
  }
}
