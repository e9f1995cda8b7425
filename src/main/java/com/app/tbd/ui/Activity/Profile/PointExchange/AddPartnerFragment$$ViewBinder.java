/*
 * Binds AddPartnerFragment's single WebView field by resource id, and binding fails if the layout
 * lacks that id. unbind nulls the field again after the fragment's view is destroyed.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class AddPartnerFragment$$ViewBinder<T extends AddPartnerFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.programme_webview, "field 'programme_webview'");
        target.programme_webview = (WebView) finder.castView(view, R.id.programme_webview, "field 'programme_webview'");
    }

    @Override
    public void unbind(T target) {
        target.programme_webview = null;
    }
}
