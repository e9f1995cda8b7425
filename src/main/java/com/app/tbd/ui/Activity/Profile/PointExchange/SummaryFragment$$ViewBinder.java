/*
 * Looks up the views of a SummaryFragment layout and stores them in the fragment's fields, then
 * clears them again. bind resolves each id with findRequiredView, which fails with an error naming
 * the field when the view is missing. castView then checks that the view matches the field's type,
 * a LinearLayout or, for success_date_time, a TextView. unbind sets every field back to null so
 * the fragment keeps no views once its hierarchy is dropped.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class SummaryFragment$$ViewBinder<T extends SummaryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * All seven views are required, so the summary layout must contain both the success and failure
   * layouts, even though only one is shown at a time.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.home = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.home,
        "field 'home'"), R.id.home, "field 'home'");
    target.convertmore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.convertmore,
        "field 'convertmore'"), R.id.convertmore, "field 'convertmore'");
    target.ok = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ok,
        "field 'ok'"), R.id.ok, "field 'ok'");
    target.sucessful_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.sucessful_layout, "field 'sucessful_layout'"), R.id.sucessful_layout, "field 'sucessful_layout'");
    target.unsucessful_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.unsucessful_layout, "field 'unsucessful_layout'"), R.id.unsucessful_layout,
        "field 'unsucessful_layout'");
    target.success_date_time = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.success_date_time, "field 'success_date_time'"), R.id.success_date_time,
        "field 'success_date_time'");
    target.linearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout,
        "field 'linearLayout'"), R.id.linearLayout, "field 'linearLayout'");
  }

  /**
   * Called when the fragment unbinds, after which these fields must not be used until the next
   * bind.
   */
  @Override public void unbind(T target) {
    target.home = null;
    target.convertmore = null;
    target.ok = null;
    target.sucessful_layout = null;
    target.unsucessful_layout = null;
    target.success_date_time = null;
    target.linearLayout = null;
  }
}
