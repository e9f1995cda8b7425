/*
 * Connects the views of the slider layout to SliderFragment's fields, and clears them again. bind
 * looks up each view by its resource id inside source, casts it to the field's type and assigns
 * it. unbind sets the same twenty fields back to null. SliderFragment reaches these methods
 * through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the fields
 * hold views only between those two calls.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

/**
 * The type parameter lets one binder serve SliderFragment and any subclass, since it only writes
 * the fields declared on SliderFragment.
 */
public class SliderFragment$$ViewBinder<T extends SliderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view handed to ButterKnife.bind. Each lookup below searches under
   * it by id, so every id must exist in the layout that onCreateView inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is absent.
    // A layout that lacks any of these ids therefore fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.partner_name, "field 'partner_name'");
    // castView casts to the declared type of the field being assigned, such as TextView here. A
    // view of a different class fails at this point, with the same description in the message.
    target.partner_name = finder.castView(view, R.id.partner_name, "field 'partner_name'");
    view = finder.findRequiredView(source, R.id.partner_points, "field 'partner_points'");
    target.partner_points = finder.castView(view, R.id.partner_points, "field 'partner_points'");
    view = finder.findRequiredView(source, R.id.partner_number, "field 'partner_number'");
    target.partner_number = finder.castView(view, R.id.partner_number, "field 'partner_number'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view = finder.findRequiredView(source, R.id.point_type_from, "field 'point_type_from'");
    target.point_type_from = finder.castView(view, R.id.point_type_from, "field 'point_type_from'");
    view = finder.findRequiredView(source, R.id.point_type_from1, "field 'point_type_from1'");
    target.point_type_from1 = finder.castView(view, R.id.point_type_from1, "field 'point_type_from1'");
    view = finder.findRequiredView(source, R.id.point_type_from2, "field 'point_type_from2'");
    target.point_type_from2 = finder.castView(view, R.id.point_type_from2, "field 'point_type_from2'");
    view = finder.findRequiredView(source, R.id.point_type_to, "field 'point_type_to'");
    target.point_type_to = finder.castView(view, R.id.point_type_to, "field 'point_type_to'");
    view = finder.findRequiredView(source, R.id.point_from, "field 'point_from'");
    target.point_from = finder.castView(view, R.id.point_from, "field 'point_from'");
    view = finder.findRequiredView(source, R.id.point_to, "field 'point_to'");
    target.point_to = finder.castView(view, R.id.point_to, "field 'point_to'");
    view = finder.findRequiredView(source, R.id.min_point_from, "field 'min_point_from'");
    target.min_point_from = finder.castView(view, R.id.min_point_from, "field 'min_point_from'");
    view = finder.findRequiredView(source, R.id.max_point_to, "field 'max_point_to'");
    target.max_point_to = finder.castView(view, R.id.max_point_to, "field 'max_point_to'");
    view = finder.findRequiredView(source, R.id.increment_rate_text, "field 'increment_rate_text'");
    target.increment_rate_text = finder.castView(view, R.id.increment_rate_text, "field 'increment_rate_text'");
    view = finder.findRequiredView(source, R.id.exchange_seekbar, "field 'exchange_seekbar'");
    target.exchange_seekbar = finder.castView(view, R.id.exchange_seekbar, "field 'exchange_seekbar'");
    view = finder.findRequiredView(source, R.id.exchange_rate_text, "field 'exchange_rate_text'");
    target.exchange_rate_text = finder.castView(view, R.id.exchange_rate_text, "field 'exchange_rate_text'");
    view = finder.findRequiredView(source, R.id.lpd_payment, "field 'lpd_payment'");
    // lpd_payment is declared as a plain View, so the found view is assigned directly and needs no
    // cast.
    target.lpd_payment = view;
    view = finder.findRequiredView(source, R.id.fromPoint, "field 'fromPoint'");
    target.fromPoint = finder.castView(view, R.id.fromPoint, "field 'fromPoint'");
    view = finder.findRequiredView(source, R.id.overlay_no_points, "field 'overlay_no_points'");
    target.overlay_no_points = finder.castView(view, R.id.overlay_no_points, "field 'overlay_no_points'");
    view = finder.findRequiredView(source, R.id.change_account, "field 'change_account'");
    target.change_account = finder.castView(view, R.id.change_account, "field 'change_account'");
  }

  /**
   * Only the references are nulled. Listeners already set on the views stay on them, but the
   * fragment no longer reaches those views through these fields.
   */
  @Override public void unbind(T target) {
    target.partner_name = null;
    target.partner_points = null;
    target.partner_number = null;
    target.name = null;
    target.point = null;
    target.point_type_from = null;
    target.point_type_from1 = null;
    target.point_type_from2 = null;
    target.point_type_to = null;
    target.point_from = null;
    target.point_to = null;
    target.min_point_from = null;
    target.max_point_to = null;
    target.increment_rate_text = null;
    target.exchange_seekbar = null;
    target.exchange_rate_text = null;
    target.lpd_payment = null;
    target.fromPoint = null;
    target.overlay_no_points = null;
    target.change_account = null;
  }
}
