/*
 * Binds four view fields of a TierPagerFragement to views found by id in a source view, and clears
 * them again on unbind.
 */
package com.app.tbd.ui.Activity.Tier;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class TierPagerFragement$$ViewBinder<T extends TierPagerFragement> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which in ButterKnife fails at once when the id is
   * absent, then castView casts it to the field's declared type, so a layout change surfaces here
   * rather than as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tierInfoListview, "field 'tierInfoListview'");
    target.tierInfoListview = finder.castView(view, R.id.tierInfoListview, "field 'tierInfoListview'");
    view = finder.findRequiredView(source, R.id.customScrollView, "field 'customScrollView'");
    target.customScrollView = finder.castView(view, R.id.customScrollView, "field 'customScrollView'");
    view = finder.findRequiredView(source, R.id.tierInfoLogo, "field 'tierInfoLogo'");
    target.tierInfoLogo = finder.castView(view, R.id.tierInfoLogo, "field 'tierInfoLogo'");
    view = finder.findRequiredView(source, R.id.tierLogoBackground, "field 'tierLogoBackground'");
    target.tierLogoBackground = finder.castView(view, R.id.tierLogoBackground, "field 'tierLogoBackground'");
  }

  /**
   * Nulling the fields drops the fragment's references to views that belong to a layout being torn
   * down.
   */
  @Override public void unbind(T target) {
    target.tierInfoListview = null;
    target.customScrollView = null;
    target.tierInfoLogo = null;
    target.tierLogoBackground = null;
  }
}
