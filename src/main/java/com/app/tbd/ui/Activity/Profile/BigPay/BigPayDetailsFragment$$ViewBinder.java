/*
 * Connects the seven view fields of BigPayDetailsFragment to the views with matching ids under the
 * given source, and clears them again on unbind. Each lookup goes through findRequiredView, so a
 * missing id makes ButterKnife fail with the quoted field description. castView then converts the
 * found view to the field's declared type.
 */
package com.app.tbd.ui.Activity.Profile.BigPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class BigPayDetailsFragment$$ViewBinder<T extends com.app.tbd.ui.Activity.Profile.BigPay.BigPayDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // One local view variable is reused for every lookup, and the quoted string is only used in
    // the error message.
    view = finder.findRequiredView(source, R.id.card_details_icon, "field 'card_details_icon'");
    target.card_details_icon = finder.castView(view, R.id.card_details_icon, "field 'card_details_icon'");
    view = finder.findRequiredView(source, R.id.card_details_number, "field 'card_details_number'");
    target.card_details_number = finder.castView(view, R.id.card_details_number, "field 'card_details_number'");
    view = finder.findRequiredView(source, R.id.card_details_description, "field 'card_details_description'");
    target.card_details_description = finder.castView(view, R.id.card_details_description, "field 'card_details_description'");
    view = finder.findRequiredView(source, R.id.card_details_expiry, "field 'card_details_expiry'");
    target.card_details_expiry = finder.castView(view, R.id.card_details_expiry, "field 'card_details_expiry'");
    view = finder.findRequiredView(source, R.id.card_details_cvv, "field 'card_details_cvv'");
    target.card_details_cvv = finder.castView(view, R.id.card_details_cvv, "field 'card_details_cvv'");
    view = finder.findRequiredView(source, R.id.card_details_holder_name, "field 'card_details_holder_name'");
    target.card_details_holder_name = finder.castView(view, R.id.card_details_holder_name, "field 'card_details_holder_name'");
    // manage_pay is cast to a LinearLayout to match its field, and it later receives the
    // fragment's click listener.
    view = finder.findRequiredView(source, R.id.manage_pay, "field 'manage_pay'");
    target.manage_pay = finder.castView(view, R.id.manage_pay, "field 'manage_pay'");
  }

  /**
   * Nulls every bound field so the fragment keeps no references to the views of a discarded
   * layout.
   */
  @Override public void unbind(T target) {
    target.card_details_icon = null;
    target.card_details_number = null;
    target.card_details_description = null;
    target.card_details_expiry = null;
    target.card_details_cvv = null;
    target.card_details_holder_name = null;
    target.manage_pay = null;
  }
}
