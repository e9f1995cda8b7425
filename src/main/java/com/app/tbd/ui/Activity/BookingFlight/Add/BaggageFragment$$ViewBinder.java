/*
 * Fills the three view fields of a BaggageFragment from an inflated layout and clears them again:
 * bind looks up each required view by id and casts it to the field's type, and unbind sets all
 * three back to null.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.SlidePage.SlidingTabLayout;

public class BaggageFragment$$ViewBinder<T extends BaggageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (SlidingTabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
    // The done_baggage button comes from the done_seat id; the string names the field in the error
    // raised when that view is missing.
    view = finder.findRequiredView(source, R.id.done_seat, "field 'done_baggage'");
    target.done_baggage = (Button) finder.castView(view, R.id.done_seat, "field 'done_baggage'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.tabs = null;
    target.done_baggage = null;
  }
}
