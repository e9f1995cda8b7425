/*
 * Binds a NewGuestAdapter.ViewHolder to one guest_child row. bind fetches the four required ids
 * and casts each view to its field's type, failing on a missing id or a wrong type; unbind nulls
 * the same four fields.
 */
package com.app.tbd.ui.Model.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class NewGuestAdapter$ViewHolder$$ViewBinder<T extends NewGuestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ff_check, "field 'ff_check'");
        target.ff_check = (ImageView) finder.castView(view, R.id.ff_check, "field 'ff_check'");
        view = finder.findRequiredView(source, R.id.ff_name, "field 'ff_name'");
        target.ff_name = (TextView) finder.castView(view, R.id.ff_name, "field 'ff_name'");
        view = finder.findRequiredView(source, R.id.ff_type, "field 'ff_type'");
        target.ff_type = (TextView) finder.castView(view, R.id.ff_type, "field 'ff_type'");
        view = finder.findRequiredView(source, R.id.item, "field 'item'");
        // item is the row's clickable container, and its listener toggles the check icon.
        target.item = (LinearLayout) finder.castView(view, R.id.item, "field 'item'");
    }

    @Override public void unbind(T target) {
        target.ff_check = null;
        target.ff_name = null;
        target.ff_type = null;
        target.item = null;
    }
}
