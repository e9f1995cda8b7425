/*
 * Binds AddFragment's three view fields and releases them. bind looks up each required view by
 * resource id in the given source and casts it to the field's type. unbind nulls the same fields,
 * so the fragment keeps no views once its view is gone.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class AddFragment$$ViewBinder<T extends AddFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup, so a layout without this id fails to bind; the quoted text
        // names the field in that failure.
        view = (View) finder.findRequiredView(source, R.id.connect_partner_list, "field 'connect_partner_list'");
        target.connect_partner_list = (ListView) finder.castView(view, R.id.connect_partner_list, "field 'connect_partner_list'");
        view = (View) finder.findRequiredView(source, R.id.add_partner, "field 'add_partner'");
        target.add_partner = (LinearLayout) finder.castView(view, R.id.add_partner, "field 'add_partner'");
        view = (View) finder.findRequiredView(source, R.id.connected_layout, "field 'connected_layout'");
        target.connected_layout = (LinearLayout) finder.castView(view, R.id.connected_layout, "field 'connected_layout'");
    }

    @Override
    public void unbind(T target) {
        target.connect_partner_list = null;
        target.add_partner = null;
        target.connected_layout = null;
    }
}
