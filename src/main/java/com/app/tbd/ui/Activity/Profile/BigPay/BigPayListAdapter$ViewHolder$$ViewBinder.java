/*
 * Fills the four view fields of a BigPayListAdapter row holder from an inflated row view, failing
 * with the quoted field description if an id is missing, and nulls them on unbind.
 */
package com.app.tbd.ui.Activity.Profile.BigPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class BigPayListAdapter$ViewHolder$$ViewBinder<T extends com.app.tbd.ui.Activity.Profile.BigPay.BigPayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // These ids must exist in the credit_card_item layout that the adapter inflates for each row.
    view = finder.findRequiredView(source, R.id.card_icon, "field 'card_icon'");
    target.card_icon = finder.castView(view, R.id.card_icon, "field 'card_icon'");
    view = finder.findRequiredView(source, R.id.card_number, "field 'card_number'");
    target.card_number = finder.castView(view, R.id.card_number, "field 'card_number'");
    view = finder.findRequiredView(source, R.id.card_description, "field 'card_description'");
    target.card_description = finder.castView(view, R.id.card_description, "field 'card_description'");
    view = finder.findRequiredView(source, R.id.card_next, "field 'card_next'");
    target.card_next = finder.castView(view, R.id.card_next, "field 'card_next'");
  }

  /**
   * The adapter makes a new holder for every row it inflates and never calls unbind itself.
   */
  @Override public void unbind(T target) {
    target.card_icon = null;
    target.card_number = null;
    target.card_description = null;
    target.card_next = null;
  }
}
