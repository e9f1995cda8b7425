/*
 * Binds the four views of one credit-card list row into a CreditCardAdapter.ViewHolder, and clears
 * them again in unbind. bind looks up each id in the row passed as source, casts it to the field's
 * declared type and stores it; unbind sets the same four fields back to null so the holder no
 * longer holds the row's views.
 */
package com.app.tbd.ui.Model.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class CreditCardAdapter$ViewHolder$$ViewBinder<T extends CreditCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view that CreditCardAdapter.getView passes to ButterKnife.bind; the quoted
   * field names only label the failure raised when an id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_card_check, "field 'pay_card_check'");
    target.pay_card_check = finder.castView(view, R.id.pay_card_check, "field 'pay_card_check'");
    view = finder.findRequiredView(source, R.id.pay_card_type, "field 'pay_card_type'");
    target.pay_card_type = finder.castView(view, R.id.pay_card_type, "field 'pay_card_type'");
    view = finder.findRequiredView(source, R.id.pay_card_info, "field 'pay_card_info'");
    target.pay_card_info = finder.castView(view, R.id.pay_card_info, "field 'pay_card_info'");
    view = finder.findRequiredView(source, R.id.hideLayout, "field 'hideLayout'");
    target.hideLayout = finder.castView(view, R.id.hideLayout, "field 'hideLayout'");
  }

  /**
   * Nulls exactly the fields that bind set, so both methods must change together when the holder
   * gains or loses a view.
   */
  @Override public void unbind(T target) {
    target.pay_card_check = null;
    target.pay_card_type = null;
    target.pay_card_info = null;
    target.hideLayout = null;
  }
}
