/*
 * Binds and releases the four views that ConnectedFragment reads. bind looks up each id in the
 * given source and stores the cast view in the matching field, and unbind clears those fields so
 * the fragment keeps no views once its layout is gone.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class ConnectedFragment$$ViewBinder<T extends com.app.tbd.ui.Activity.Profile.PointExchange.ConnectedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the inflated
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.partner_name, "field 'partner_name'");
    target.partner_name = finder.castView(view, R.id.partner_name, "field 'partner_name'");
    view = finder.findRequiredView(source, R.id.partner_points, "field 'partner_points'");
    target.partner_points = finder.castView(view, R.id.partner_points, "field 'partner_points'");
    view = finder.findRequiredView(source, R.id.partner_number, "field 'partner_number'");
    target.partner_number = finder.castView(view, R.id.partner_number, "field 'partner_number'");
    view = finder.findRequiredView(source, R.id.point_list, "field 'point_list'");
    target.point_list = finder.castView(view, R.id.point_list, "field 'point_list'");
  }

  @Override
  public void unbind(T target) {
    target.partner_name = null;
    target.partner_points = null;
    target.partner_number = null;
    target.point_list = null;
  }
}
