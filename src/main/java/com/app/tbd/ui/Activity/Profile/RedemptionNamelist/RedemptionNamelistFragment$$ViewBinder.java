/*
 * ButterKnife binder for RedemptionNamelistFragment. bind finds each of the seven views by id in
 * the inflated screen layout, casts it to the field's declared type and assigns it. unbind sets
 * all seven fields back to null.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class RedemptionNamelistFragment$$ViewBinder<T extends RedemptionNamelistFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If the layout lacks any of these ids, bind fails with a message
    // naming the field instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.add_namelist, "field 'add_namelist'");
    target.add_namelist = finder.castView(view, R.id.add_namelist, "field 'add_namelist'");
    view = finder.findRequiredView(source, R.id.info_close, "field 'info_close'");
    target.info_close = finder.castView(view, R.id.info_close, "field 'info_close'");
    view = finder.findRequiredView(source, R.id.info_box, "field 'info_box'");
    target.info_box = finder.castView(view, R.id.info_box, "field 'info_box'");
    view = finder.findRequiredView(source, R.id.no_namelist, "field 'no_namelist'");
    target.no_namelist = finder.castView(view, R.id.no_namelist, "field 'no_namelist'");
    view = finder.findRequiredView(source, R.id.redemption__namelist, "field 'redemption__namelist'");
    target.redemption__namelist = finder.castView(view, R.id.redemption__namelist, "field 'redemption__namelist'");
    view = finder.findRequiredView(source, R.id.slots_left, "field 'slots_left'");
    target.slots_left = finder.castView(view, R.id.slots_left, "field 'slots_left'");
    view = finder.findRequiredView(source, R.id.info_text, "field 'info_text'");
    target.info_text = finder.castView(view, R.id.info_text, "field 'info_text'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in the fragment's onDestroyView. The fields stay null
    // until the next bind in onCreateView.
    target.add_namelist = null;
    target.info_close = null;
    target.info_box = null;
    target.no_namelist = null;
    target.redemption__namelist = null;
    target.slots_left = null;
    target.info_text = null;
  }
}
