/*
 * Wires the three view fields of BigReceiptFragment to the views with matching ids inside a
 * source, and clears them again. bind looks up each id as a required view and casts it to the
 * field's declared type. unbind nulls the same three fields, so the fragment keeps no references
 * to views once its view is gone.
 */
package com.app.tbd.ui.Activity.Tab;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class BigReceiptFragment$$ViewBinder<T extends BigReceiptFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field
    // description is used in that failure's message.
    view = finder.findRequiredView(source, R.id.bigReceiptImage, "field 'bigReceiptImage'");
    target.bigReceiptImage = finder.castView(view, R.id.bigReceiptImage, "field 'bigReceiptImage'");
    view = finder.findRequiredView(source, R.id.bigReceiptPartnerList, "field 'bigReceiptPartnerList'");
    target.bigReceiptPartnerList = finder.castView(view, R.id.bigReceiptPartnerList, "field 'bigReceiptPartnerList'");
    view = finder.findRequiredView(source, R.id.snap_submit, "field 'snap_submit'");
    target.snap_submit = finder.castView(view, R.id.snap_submit, "field 'snap_submit'");
  }

  @Override public void unbind(T target) {
    target.bigReceiptImage = null;
    target.bigReceiptPartnerList = null;
    target.snap_submit = null;
  }
}
