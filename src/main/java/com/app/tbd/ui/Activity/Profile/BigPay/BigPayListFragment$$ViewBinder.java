/*
 * Binds BigPayListFragment's card ListView and its empty-state text view from the fragment's root
 * view, failing with the quoted field description when an id is absent, and clears both fields on
 * unbind.
 */
package com.app.tbd.ui.Activity.Profile.BigPay;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class BigPayListFragment$$ViewBinder<T extends com.app.tbd.ui.Activity.Profile.BigPay.BigPayListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The fragment's dataSetup changes this list's visibility, so binding must run before it.
    view = finder.findRequiredView(source, R.id.credit_card_list, "field 'credit_card_list'");
    target.credit_card_list = finder.castView(view, R.id.credit_card_list, "field 'credit_card_list'");
    view = finder.findRequiredView(source, R.id.no_card_available, "field 'no_card_available'");
    target.no_card_available = finder.castView(view, R.id.no_card_available, "field 'no_card_available'");
  }

  @Override public void unbind(T target) {
    target.credit_card_list = null;
    target.no_card_available = null;
  }
}
