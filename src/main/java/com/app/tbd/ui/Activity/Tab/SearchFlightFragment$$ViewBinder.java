/*
 * Connects the six view fields of SearchFlightFragment to their views in an inflated layout and
 * releases them again. bind looks up each id in source, casts the view to the field's type and
 * stores it on the target, while unbind sets the same six fields back to null.
 */
package com.app.tbd.ui.Activity.Tab;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class SearchFlightFragment$$ViewBinder<T extends com.app.tbd.ui.Activity.Tab.SearchFlightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent from source,
    // and castView fails the same way when the view's type does not fit the field, so a missing or
    // retyped view stops binding.
    view = finder.findRequiredView(source, R.id.btnSearchFlight, "field 'btnSearchFlight'");
    target.btnSearchFlight = finder.castView(view, R.id.btnSearchFlight, "field 'btnSearchFlight'");
    view = finder.findRequiredView(source, R.id.txtDepartureFlight, "field 'txtDepartureFlight'");
    target.txtDepartureFlight = finder.castView(view, R.id.txtDepartureFlight, "field 'txtDepartureFlight'");
    view = finder.findRequiredView(source, R.id.txtArrivalFlight, "field 'txtArrivalFlight'");
    target.txtArrivalFlight = finder.castView(view, R.id.txtArrivalFlight, "field 'txtArrivalFlight'");
    view = finder.findRequiredView(source, R.id.btnDepartClick, "field 'btnDepartClick'");
    target.btnDepartClick = finder.castView(view, R.id.btnDepartClick, "field 'btnDepartClick'");
    view = finder.findRequiredView(source, R.id.btnReturnClick, "field 'btnReturnClick'");
    target.btnReturnClick = finder.castView(view, R.id.btnReturnClick, "field 'btnReturnClick'");
    view = finder.findRequiredView(source, R.id.passengerQty, "field 'passengerQty'");
    target.passengerQty = finder.castView(view, R.id.passengerQty, "field 'passengerQty'");
  }

  /**
   * After this runs, every bound field is null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.btnSearchFlight = null;
    target.txtDepartureFlight = null;
    target.txtArrivalFlight = null;
    target.btnDepartClick = null;
    target.btnReturnClick = null;
    target.passengerQty = null;
  }
}
