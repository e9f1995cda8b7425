/*
 * Binds RewardsCodeFragment's webview field to the view with id webview, failing with the field
 * description if that id is missing. unbind clears the field again.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class RewardsCodeFragment$$ViewBinder<T extends RewardsCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
