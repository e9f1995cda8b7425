/*
 * Binds and releases the webview field of a RetroClaimsFragment: bind finds the required
 * R.id.webview in the source and casts it to the field's type, failing with the field description
 * if it is missing, and unbind clears the reference.
 */
package com.app.tbd.ui.Activity.Profile;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class RetroClaimsFragment$$ViewBinder<T extends com.app.tbd.ui.Activity.Profile.RetroClaimsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
  }
}
