/*
 * ButterKnife binder for the adapter's ViewHolder. bind looks up each of the five row views by id
 * in the source view, casts it to the field's declared type and stores it on the holder. unbind
 * clears those fields again.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class RedemptionNamelistAdapter$ViewHolder$$ViewBinder<T extends RedemptionNamelistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the row layout lacks the id.
    // Every id here must therefore exist in the redemption_namelist_detail layout that the adapter
    // inflates.
    view = finder.findRequiredView(source, R.id.nameList_id, "field 'nameList_id'");
    target.nameList_id = finder.castView(view, R.id.nameList_id, "field 'nameList_id'");
    view = finder.findRequiredView(source, R.id.nameList_name, "field 'nameList_name'");
    target.nameList_name = finder.castView(view, R.id.nameList_name, "field 'nameList_name'");
    view = finder.findRequiredView(source, R.id.nameList_info, "field 'nameList_info'");
    target.nameList_info = finder.castView(view, R.id.nameList_info, "field 'nameList_info'");
    view = finder.findRequiredView(source, R.id.nameList_type, "field 'nameList_type'");
    target.nameList_type = finder.castView(view, R.id.nameList_type, "field 'nameList_type'");
    view = finder.findRequiredView(source, R.id.name_container, "field 'name_container'");
    target.name_container = finder.castView(view, R.id.name_container, "field 'name_container'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no reference to the row's views.
    target.nameList_id = null;
    target.nameList_name = null;
    target.nameList_info = null;
    target.nameList_type = null;
    target.name_container = null;
  }
}
