/*
 * Binds pager, tabs and done_seat of SeatTabFragment by ID, failing if any of the three is missing
 * or has the wrong type. unbind clears all three, so the fragment drops its view references.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class SeatTabFragment$$ViewBinder<T extends SeatTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.done_seat, "field 'done_seat'");
    target.done_seat = finder.castView(view, R.id.done_seat, "field 'done_seat'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.tabs = null;
    target.done_seat = null;
  }
}
