/*
 * Connects FamilyAndFriendFragment's four view fields to views found under the given source by
 * resource id, and clears them again. bind looks up each id with findRequiredView, which throws an
 * exception naming the field when the id is absent, then casts the view to the field's type.
 * unbind nulls every field so the fragment stops holding its views.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class FamilyAndFriendFragment$$ViewBinder<T extends FamilyAndFriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used only in the error message when the lookup or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.familyFriendList, "field 'listView'");
    target.listView = finder.castView(view, R.id.familyFriendList, "field 'listView'");
    view = finder.findRequiredView(source, R.id.backbutton_ff, "field 'backbutton_ff'");
    target.backbutton_ff = finder.castView(view, R.id.backbutton_ff, "field 'backbutton_ff'");
    view = finder.findRequiredView(source, R.id.backbutton_ff2, "field 'backbutton_ff2'");
    target.backbutton_ff2 = finder.castView(view, R.id.backbutton_ff2, "field 'backbutton_ff2'");
    view = finder.findRequiredView(source, R.id.no_ff_available, "field 'no_ff_available'");
    target.no_ff_available = finder.castView(view, R.id.no_ff_available, "field 'no_ff_available'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.backbutton_ff = null;
    target.backbutton_ff2 = null;
    target.no_ff_available = null;
  }
}
