/*
 * Connects the tier screen's layout to TierFrag's view fields and clears them again. bind looks up
 * each id in the source with a required lookup, casts it to the field's declared type and assigns
 * it. unbind nulls the same twelve fields so the fragment stops holding views after its layout is
 * gone. The two methods must cover the same fields. Both assume TierFrag declares these fields
 * with at least package access.
 */
package com.app.tbd.ui.Activity.Tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.Tier.TierInfoCustomPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Generic over TierFrag subtypes, so one binder serves the fragment and any subclass that keeps
 * these fields.
 */
public class TierFrag$$ViewBinder<T extends com.app.tbd.ui.Activity.Tab.TierFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so an id absent from the source layout stops binding rather than
   * leaving a field null. The quoted field name is used only in the resulting error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tierHeaderTxt, "field 'tierHeaderTxt'");
    target.tierHeaderTxt = (TextView) finder.castView(view, R.id.tierHeaderTxt, "field 'tierHeaderTxt'");
    view = (View) finder.findRequiredView(source, R.id.tierHeaderTxt2, "field 'tierHeaderTxt2'");
    target.tierHeaderTxt2 = (TextView) finder.castView(view, R.id.tierHeaderTxt2, "field 'tierHeaderTxt2'");
    view = (View) finder.findRequiredView(source, R.id.tierShowMore, "field 'tierShowMore'");
    target.tierShowMore = (TextView) finder.castView(view, R.id.tierShowMore, "field 'tierShowMore'");
    view = (View) finder.findRequiredView(source, R.id.txtTierHomeFooter, "field 'txtTierHomeFooter'");
    target.txtTierHomeFooter = (TextView) finder.castView(view, R.id.txtTierHomeFooter, "field 'txtTierHomeFooter'");
    view = (View) finder.findRequiredView(source, R.id.tierHomeTransparent, "field 'tierHomeTransparent'");
    target.tierHomeTransparent = (LinearLayout) finder.castView(view, R.id.tierHomeTransparent, "field 'tierHomeTransparent'");
    view = (View) finder.findRequiredView(source, R.id.tierHomeClose, "field 'tierHomeClose'");
    target.tierHomeClose = (LinearLayout) finder.castView(view, R.id.tierHomeClose, "field 'tierHomeClose'");
    // The pager's layout id is pagerx, while the field it fills is tierInfoPager.
    view = (View) finder.findRequiredView(source, R.id.pagerx, "field 'tierInfoPager'");
    target.tierInfoPager = (TierInfoCustomPager) finder.castView(view, R.id.pagerx, "field 'tierInfoPager'");
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = (CircleIndicator) finder.castView(view, R.id.indicator, "field 'indicator'");
    view = (View) finder.findRequiredView(source, R.id.homepageTierLogo, "field 'homepageTierLogo'");
    target.homepageTierLogo = (ImageView) finder.castView(view, R.id.homepageTierLogo, "field 'homepageTierLogo'");
    view = (View) finder.findRequiredView(source, R.id.closeTierInfo, "field 'closeTierInfo'");
    target.closeTierInfo = (ImageView) finder.castView(view, R.id.closeTierInfo, "field 'closeTierInfo'");
    view = (View) finder.findRequiredView(source, R.id.txtTierInfoTitle, "field 'txtTierInfoTitle'");
    target.txtTierInfoTitle = (TextView) finder.castView(view, R.id.txtTierInfoTitle, "field 'txtTierInfoTitle'");
    view = (View) finder.findRequiredView(source, R.id.calculator_image, "field 'calculator_image'");
    target.calculator_image = (ImageView) finder.castView(view, R.id.calculator_image, "field 'calculator_image'");
  }

  /**
   * Nulls the fields in the same order bind filled them.
   */
  @Override public void unbind(T target) {
    target.tierHeaderTxt = null;
    target.tierHeaderTxt2 = null;
    target.tierShowMore = null;
    target.txtTierHomeFooter = null;
    target.tierHomeTransparent = null;
    target.tierHomeClose = null;
    target.tierInfoPager = null;
    target.indicator = null;
    target.homepageTierLogo = null;
    target.closeTierInfo = null;
    target.txtTierInfoTitle = null;
    target.calculator_image = null;
  }
}
