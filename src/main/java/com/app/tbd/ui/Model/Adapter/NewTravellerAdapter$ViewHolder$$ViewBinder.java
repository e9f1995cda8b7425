/*
 * Copies the four row views of the traveller list into a ViewHolder, and clears them again. bind
 * looks up each id in source through the finder, which reports the quoted field name when a view
 * is missing, then casts the view to the field's type. unbind sets all four fields back to null,
 * so the holder no longer refers to the row's views.
 */
package com.app.tbd.ui.Model.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class NewTravellerAdapter$ViewHolder$$ViewBinder<T extends NewTravellerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ff_check, "field 'ff_check'");
    target.ff_check = finder.castView(view, R.id.ff_check, "field 'ff_check'");
    view = finder.findRequiredView(source, R.id.ff_name, "field 'ff_name'");
    target.ff_name = finder.castView(view, R.id.ff_name, "field 'ff_name'");
    view = finder.findRequiredView(source, R.id.ff_type, "field 'ff_type'");
    target.ff_type = finder.castView(view, R.id.ff_type, "field 'ff_type'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.ff_check = null;
    target.ff_name = null;
    target.ff_type = null;
    target.item = null;
  }
}
