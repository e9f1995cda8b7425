/*
 * Connects the eight view fields of a MemberCardFragment to views in an inflated layout and later
 * releases them. bind runs once per layout: each field is looked up by its id in source through
 * the finder and cast to the field's declared type. unbind clears the same fields, so the two
 * calls bracket the lifetime of one view hierarchy.
 */
package com.app.tbd.ui.Activity.Profile.MemberCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class MemberCardFragment$$ViewBinder<T extends MemberCardFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when the id is absent from source, so the
   * layout must contain all eight ids. castView fails when the found view is not of the field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_username, "field 'card_username'");
    target.card_username = finder.castView(view, R.id.card_username, "field 'card_username'");
    view = finder.findRequiredView(source, R.id.card_member_id, "field 'card_member_id'");
    target.card_member_id = finder.castView(view, R.id.card_member_id, "field 'card_member_id'");
    view = finder.findRequiredView(source, R.id.card_points, "field 'card_points'");
    target.card_points = finder.castView(view, R.id.card_points, "field 'card_points'");
    view = finder.findRequiredView(source, R.id.card_expiry_date, "field 'card_expiry_date'");
    target.card_expiry_date = finder.castView(view, R.id.card_expiry_date, "field 'card_expiry_date'");
    view = finder.findRequiredView(source, R.id.card_tier, "field 'card_tier'");
    target.card_tier = finder.castView(view, R.id.card_tier, "field 'card_tier'");
    view = finder.findRequiredView(source, R.id.card_qr_code, "field 'card_qr_code'");
    target.card_qr_code = finder.castView(view, R.id.card_qr_code, "field 'card_qr_code'");
    view = finder.findRequiredView(source, R.id.card_back_tier, "field 'card_back_tier'");
    target.card_back_tier = finder.castView(view, R.id.card_back_tier, "field 'card_back_tier'");
    view = finder.findRequiredView(source, R.id.card_close, "field 'card_close'");
    target.card_close = finder.castView(view, R.id.card_close, "field 'card_close'");
  }

  /**
   * Nulls every bound field so the fragment holds no reference to the destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.card_username = null;
    target.card_member_id = null;
    target.card_points = null;
    target.card_expiry_date = null;
    target.card_tier = null;
    target.card_qr_code = null;
    target.card_back_tier = null;
    target.card_close = null;
  }
}
