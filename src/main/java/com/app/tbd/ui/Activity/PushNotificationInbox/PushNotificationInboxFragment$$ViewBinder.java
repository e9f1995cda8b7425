/*
 * Connects PushNotificationInboxFragment's two @Bind fields to their views and clears them again.
 */
package com.app.tbd.ui.Activity.PushNotificationInbox;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class PushNotificationInboxFragment$$ViewBinder<T extends PushNotificationInboxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.inbox_list, "field 'inbox_list'");
    target.inbox_list = finder.castView(view, R.id.inbox_list, "field 'inbox_list'");
    view = finder.findRequiredView(source, R.id.inbox_empty, "field 'inbox_empty'");
    target.inbox_empty = finder.castView(view, R.id.inbox_empty, "field 'inbox_empty'");
  }

  /**
   * Nulls both fields so the fragment drops its view references.
   */
  @Override public void unbind(T target) {
    target.inbox_list = null;
    target.inbox_empty = null;
  }
}
