/*
 * Binds SC_Fragment's country spinner, language spinner and proceed view from the given source by
 * id. Each view is required, so a missing or wrongly typed view fails at bind time with the field
 * name in the message. unbind nulls the three fields again so no views are held after the
 * fragment's view is gone.
 */
package com.app.tbd.ui.Activity.SplashScreen.FirstTimeUser;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class SC_Fragment$$ViewBinder<T extends SC_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sc_country, "field 'sc_country'");
    target.sc_country = finder.castView(view, R.id.sc_country, "field 'sc_country'");
    view = finder.findRequiredView(source, R.id.sc_language, "field 'sc_language'");
    target.sc_language = finder.castView(view, R.id.sc_language, "field 'sc_language'");
    view = finder.findRequiredView(source, R.id.sc_proceed, "field 'sc_proceed'");
    target.sc_proceed = finder.castView(view, R.id.sc_proceed, "field 'sc_proceed'");
  }

  @Override public void unbind(T target) {
    target.sc_country = null;
    target.sc_language = null;
    target.sc_proceed = null;
  }
}
