/*
 * Binds FacebookFragment's facebook_webview field to the view with that id found from the given
 * source, failing if the view is missing, and sets the field back to null on unbind.
 */
package com.app.tbd.ui.Activity.Login;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class FacebookFragment$$ViewBinder<T extends FacebookFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.facebook_webview, "field 'facebook_webview'");
        target.facebook_webview = finder.castView(view, R.id.facebook_webview, "field 'facebook_webview'");
    }

    @Override public void unbind(T target) {
        target.facebook_webview = null;
    }
}
