/*
 * ButterKnife view binder for TierInfoFragment: bind looks up each annotated view in the inflated
 * layout by resource id and assigns it to the matching fragment field, and unbind clears those
 * same fields. The binding must happen after the layout is inflated, which TierInfoFragment does
 * by calling ButterKnife.bind right after inflating, because every lookup reads from that view
 * hierarchy.
 */
package com.app.tbd.ui.Activity.Tier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

import me.relex.circleindicator.CircleIndicator;

public class TierInfoFragment$$ViewBinder<T extends TierInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails when the id is absent from the layout, and
   * the description string names the field in that failure. castView then converts the found View
   * to the field's declared type, such as TextView, LinearLayout or the custom pager.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tierHeaderTxt, "field 'tierHeaderTxt'");
    target.tierHeaderTxt = finder.castView(view, R.id.tierHeaderTxt, "field 'tierHeaderTxt'");
    view = finder.findRequiredView(source, R.id.tierHeaderTxt2, "field 'tierHeaderTxt2'");
    target.tierHeaderTxt2 = finder.castView(view, R.id.tierHeaderTxt2, "field 'tierHeaderTxt2'");
    view = finder.findRequiredView(source, R.id.tierShowMore, "field 'tierShowMore'");
    target.tierShowMore = finder.castView(view, R.id.tierShowMore, "field 'tierShowMore'");
    view = finder.findRequiredView(source, R.id.txtTierHomeFooter, "field 'txtTierHomeFooter'");
    target.txtTierHomeFooter = finder.castView(view, R.id.txtTierHomeFooter, "field 'txtTierHomeFooter'");
    view = finder.findRequiredView(source, R.id.tierHomeTransparent, "field 'tierHomeTransparent'");
    target.tierHomeTransparent = finder.castView(view, R.id.tierHomeTransparent, "field 'tierHomeTransparent'");
    view = finder.findRequiredView(source, R.id.tierHomeClose, "field 'tierHomeClose'");
    target.tierHomeClose = finder.castView(view, R.id.tierHomeClose, "field 'tierHomeClose'");
    // The pager field is filled from the view with id pagerx, so the field name and the layout id
    // differ here.
    view = finder.findRequiredView(source, R.id.pagerx, "field 'tierInfoPager'");
    target.tierInfoPager = finder.castView(view, R.id.pagerx, "field 'tierInfoPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.homepageTierLogo, "field 'homepageTierLogo'");
    target.homepageTierLogo = finder.castView(view, R.id.homepageTierLogo, "field 'homepageTierLogo'");
    view = finder.findRequiredView(source, R.id.closeTierInfo, "field 'closeTierInfo'");
    target.closeTierInfo = finder.castView(view, R.id.closeTierInfo, "field 'closeTierInfo'");
    view = finder.findRequiredView(source, R.id.txtTierInfoTitle, "field 'txtTierInfoTitle'");
    target.txtTierInfoTitle = finder.castView(view, R.id.txtTierInfoTitle, "field 'txtTierInfoTitle'");
    view = finder.findRequiredView(source, R.id.calculator_image, "field 'calculator_image'");
    target.calculator_image = finder.castView(view, R.id.calculator_image, "field 'calculator_image'");
  }

  /**
   * Clearing all twelve view fields drops the fragment's references to the old view hierarchy, so
   * later use of any of them sees null until the next bind.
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
