/*
 * Links the six LinearLayout fields of TnCFragment to views in its inflated layout, then releases
 * them later. bind looks up each id in source and casts the result onto the matching field. unbind
 * sets those same fields back to null, so the fragment keeps no references to views once its view
 * is gone.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class TnCFragment$$ViewBinder<T extends TnCFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView turns a missing id into an error instead of a null field. The quoted field
    // name is what that error message reports; castView uses the same name if the view is not a
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.options_terms, "field 'options_terms'");
    target.options_terms = (LinearLayout) finder.castView(view, R.id.options_terms, "field 'options_terms'");
    view = finder.findRequiredView(source, R.id.termOfUse, "field 'termOfUse'");
    target.termOfUse = (LinearLayout) finder.castView(view, R.id.termOfUse, "field 'termOfUse'");
    view = finder.findRequiredView(source, R.id.big_privilliges, "field 'big_privilliges'");
    target.big_privilliges = (LinearLayout) finder.castView(view, R.id.big_privilliges, "field 'big_privilliges'");
    view = finder.findRequiredView(source, R.id.options_policy, "field 'options_policy'");
    target.options_policy = (LinearLayout) finder.castView(view, R.id.options_policy, "field 'options_policy'");
    view = finder.findRequiredView(source, R.id.big_deals, "field 'big_deals'");
    target.big_deals = (LinearLayout) finder.castView(view, R.id.big_deals, "field 'big_deals'");
    view = finder.findRequiredView(source, R.id.big_reward_code, "field 'big_reward_code'");
    target.big_reward_code = (LinearLayout) finder.castView(view, R.id.big_reward_code, "field 'big_reward_code'");
  }

  /**
   * Reached through ButterKnife.unbind in TnCFragment.onDestroyView, so the fields are null again
   * until the next onCreateView binds them.
   */
  @Override public void unbind(T target) {
    target.options_terms = null;
    target.termOfUse = null;
    target.big_privilliges = null;
    target.options_policy = null;
    target.big_deals = null;
    target.big_reward_code = null;
  }
}
