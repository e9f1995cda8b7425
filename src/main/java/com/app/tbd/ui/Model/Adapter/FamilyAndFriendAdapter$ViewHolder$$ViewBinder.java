/*
 * Fills a FamilyAndFriendAdapter.ViewHolder with the row's username text view and its name layout.
 * It looks up each id in source and casts it to the field's type. unbind sets both fields back to
 * null.
 */
package com.app.tbd.ui.Model.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class FamilyAndFriendAdapter$ViewHolder$$ViewBinder<T extends FamilyAndFriendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.family_friend_username, "field 'family_friend_username'");
    target.family_friend_username = finder.castView(view, R.id.family_friend_username, "field 'family_friend_username'");
    view = finder.findRequiredView(source, R.id.nameLayout, "field 'nameLayout'");
    target.nameLayout = finder.castView(view, R.id.nameLayout, "field 'nameLayout'");
  }

  /**
   * Clears the same two fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.family_friend_username = null;
    target.nameLayout = null;
  }
}
