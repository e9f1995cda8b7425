/*
 * Looks up the views of a PartnerFragment layout, stores them in the fragment's fields, and later
 * clears those fields again. bind resolves each id through the finder, which fails with an error
 * naming the field when a required view is missing. It then casts the view to the field's declared
 * type. unbind sets every field to null so the fragment stops holding views once its hierarchy is
 * gone. PartnerFragment reaches these through ButterKnife.bind and ButterKnife.unbind.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class PartnerFragment$$ViewBinder<T extends PartnerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.header = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.header,
        "field 'header'"), R.id.header, "field 'header'");
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView,
        "field 'listView'"), R.id.listView, "field 'listView'");
    target.tab1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab1,
        "field 'tab1'"), R.id.tab1, "field 'tab1'");
    target.tab2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab2,
        "field 'tab2'"), R.id.tab2, "field 'tab2'");
    target.tab3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab3,
        "field 'tab3'"), R.id.tab3, "field 'tab3'");
    // The three underline fields are plain View, so only the view's presence is checked and no
    // cast check is needed.
    target.tab1_line = (View) finder.findRequiredView(source, R.id.tab1_line, "field 'tab1_line'");
    target.tab2_line = (View) finder.findRequiredView(source, R.id.tab2_line, "field 'tab2_line'");
    target.tab3_line = (View) finder.findRequiredView(source, R.id.tab3_line, "field 'tab3_line'");
  }

  @Override public void unbind(T target) {
    // Runs from PartnerFragment.onDestroyView, so view fields are null between that call and the
    // next onCreateView.
    target.header = null;
    target.listView = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab1_line = null;
    target.tab2_line = null;
    target.tab3_line = null;
  }
}
