/*
 * Binds the two views that PromoSearchFlightFragment uses. bind looks up btnSearchFlight and
 * btnPromoPassengerQty in the source and casts each into the target's field; findRequiredView
 * fails if either id is missing. unbind clears both fields so the fragment drops its view
 * references after its view is destroyed.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class PromoSearchFlightFragment$$ViewBinder<T extends PromoSearchFlightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnSearchFlight, "field 'btnSearchFlight'");
    target.btnSearchFlight = finder.castView(view, R.id.btnSearchFlight, "field 'btnSearchFlight'");
    view = finder.findRequiredView(source, R.id.btnPromoPassengerQty, "field 'btnPromoPassengerQty'");
    target.btnPromoPassengerQty = finder.castView(view, R.id.btnPromoPassengerQty, "field 'btnPromoPassengerQty'");
  }

  @Override public void unbind(T target) {
    target.btnSearchFlight = null;
    target.btnPromoPassengerQty = null;
  }
}
