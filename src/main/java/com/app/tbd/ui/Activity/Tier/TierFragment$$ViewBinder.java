/*
 * Fills TierFragment's six bound view fields from a view tree and clears them again. bind looks up
 * each view ID in source and reports an error naming the field if a view is absent. It then casts
 * each view to the field's declared type. unbind sets the same six fields back to null. The
 * ButterKnife.bind and ButterKnife.unbind calls in TierFragment's view lifecycle end up here.
 */
package com.app.tbd.ui.Activity.Tier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class TierFragment$$ViewBinder<T extends TierFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast to the target field's type, so a layout view of a different
   * class fails here at bind time rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tier_text1, "field 'tier_text1'");
    target.tier_text1 = finder.castView(view, R.id.tier_text1, "field 'tier_text1'");
    view = finder.findRequiredView(source, R.id.tier_logo, "field 'tier_logo'");
    target.tier_logo = finder.castView(view, R.id.tier_logo, "field 'tier_logo'");
    view = finder.findRequiredView(source, R.id.tier_text2, "field 'tier_text2'");
    target.tier_text2 = finder.castView(view, R.id.tier_text2, "field 'tier_text2'");
    view = finder.findRequiredView(source, R.id.tier_text3, "field 'tier_text3'");
    target.tier_text3 = finder.castView(view, R.id.tier_text3, "field 'tier_text3'");
    view = finder.findRequiredView(source, R.id.tier_proceed, "field 'tier_proceed'");
    target.tier_proceed = finder.castView(view, R.id.tier_proceed, "field 'tier_proceed'");
    view = finder.findRequiredView(source, R.id.tier_backImage, "field 'tier_backImage'");
    target.tier_backImage = finder.castView(view, R.id.tier_backImage, "field 'tier_backImage'");
  }

  @Override public void unbind(T target) {
    target.tier_text1 = null;
    target.tier_logo = null;
    target.tier_text2 = null;
    target.tier_text3 = null;
    target.tier_proceed = null;
    target.tier_backImage = null;
  }
}
