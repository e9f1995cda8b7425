/*
 * Connects each widget field of NewGuestFragment to its view in an inflated layout, and later
 * drops those references again. bind looks up each of twenty-five ids in source through the
 * supplied finder, casts the view it finds to the field's declared type and stores it on the
 * target. unbind sets the same twenty-five fields back to null. The fragment reaches this class
 * through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the fields
 * are usable only between those two calls.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tbd.R;

/**
 * Generic over T, so the same binder serves NewGuestFragment and any subclass of it. Fields are
 * assigned directly, so they must stay visible to this package and must not be made private in the
 * fragment.
 */
public class NewGuestFragment$$ViewBinder<T extends com.app.tbd.ui.Activity.Profile.RedemptionNamelist.NewGuestFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // A single scratch reference, reused for every lookup before the cast result is stored on the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.lock_bar, "field 'lock_bar'");
    target.lock_bar = finder.castView(view, R.id.lock_bar, "field 'lock_bar'");
    view = finder.findRequiredView(source, R.id.namelist_add_tnc, "field 'namelist_add_tnc'");
    target.namelist_add_tnc = finder.castView(view, R.id.namelist_add_tnc, "field 'namelist_add_tnc'");
    view = finder.findRequiredView(source, R.id.namelist_add_fname, "field 'namelist_add_fname'");
    target.namelist_add_fname = finder.castView(view, R.id.namelist_add_fname, "field 'namelist_add_fname'");
    view = finder.findRequiredView(source, R.id.namelist_add_lname, "field 'namelist_add_lname'");
    target.namelist_add_lname = finder.castView(view, R.id.namelist_add_lname, "field 'namelist_add_lname'");
    view = finder.findRequiredView(source, R.id.namelist_add_title, "field 'namelist_add_title'");
    target.namelist_add_title = finder.castView(view, R.id.namelist_add_title, "field 'namelist_add_title'");
    view = finder.findRequiredView(source, R.id.namelist_add_nationality, "field 'namelist_add_nationality'");
    target.namelist_add_nationality = finder.castView(view, R.id.namelist_add_nationality, "field 'namelist_add_nationality'");
    view = finder.findRequiredView(source, R.id.namelist_add_relation, "field 'namelist_add_relation'");
    target.namelist_add_relation = finder.castView(view, R.id.namelist_add_relation, "field 'namelist_add_relation'");
    view = finder.findRequiredView(source, R.id.namelist_add_dob, "field 'namelist_add_dob'");
    target.namelist_add_dob = finder.castView(view, R.id.namelist_add_dob, "field 'namelist_add_dob'");
    view = finder.findRequiredView(source, R.id.namelist_add_email, "field 'namelist_add_email'");
    target.namelist_add_email = finder.castView(view, R.id.namelist_add_email, "field 'namelist_add_email'");
    view = finder.findRequiredView(source, R.id.namelist_add_mobile, "field 'namelist_add_mobile'");
    target.namelist_add_mobile = finder.castView(view, R.id.namelist_add_mobile, "field 'namelist_add_mobile'");
    view = finder.findRequiredView(source, R.id.save_button, "field 'save_button'");
    target.save_button = finder.castView(view, R.id.save_button, "field 'save_button'");
    view = finder.findRequiredView(source, R.id.checked_tnc, "field 'checked_tnc'");
    target.checked_tnc = finder.castView(view, R.id.checked_tnc, "field 'checked_tnc'");
    view = finder.findRequiredView(source, R.id.button_delete, "field 'button_delete'");
    target.button_delete = finder.castView(view, R.id.button_delete, "field 'button_delete'");
    view = finder.findRequiredView(source, R.id.delete_layout, "field 'delete_layout'");
    target.delete_layout = finder.castView(view, R.id.delete_layout, "field 'delete_layout'");
    view = finder.findRequiredView(source, R.id.head2, "field 'head2'");
    target.head2 = finder.castView(view, R.id.head2, "field 'head2'");
    view = finder.findRequiredView(source, R.id.head2_name, "field 'head2_name'");
    target.head2_name = finder.castView(view, R.id.head2_name, "field 'head2_name'");
    view = finder.findRequiredView(source, R.id.head2_type, "field 'head2_type'");
    target.head2_type = finder.castView(view, R.id.head2_type, "field 'head2_type'");
    view = finder.findRequiredView(source, R.id.title_givenName, "field 'title_givenName'");
    target.title_givenName = finder.castView(view, R.id.title_givenName, "field 'title_givenName'");
    view = finder.findRequiredView(source, R.id.title_surname, "field 'title_surname'");
    target.title_surname = finder.castView(view, R.id.title_surname, "field 'title_surname'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.title_relationship, "field 'title_relationship'");
    target.title_relationship = finder.castView(view, R.id.title_relationship, "field 'title_relationship'");
    view = finder.findRequiredView(source, R.id.title_nationality, "field 'title_nationality'");
    target.title_nationality = finder.castView(view, R.id.title_nationality, "field 'title_nationality'");
    view = finder.findRequiredView(source, R.id.title_dob, "field 'title_dob'");
    target.title_dob = finder.castView(view, R.id.title_dob, "field 'title_dob'");
    view = finder.findRequiredView(source, R.id.tv_lock, "field 'tv_lock'");
    target.tv_lock = finder.castView(view, R.id.tv_lock, "field 'tv_lock'");
  }

  @Override
  public void unbind(T target) {
    target.head = null;
    target.lock_bar = null;
    target.namelist_add_tnc = null;
    target.namelist_add_fname = null;
    target.namelist_add_lname = null;
    target.namelist_add_title = null;
    target.namelist_add_nationality = null;
    target.namelist_add_relation = null;
    target.namelist_add_dob = null;
    target.namelist_add_email = null;
    target.namelist_add_mobile = null;
    target.save_button = null;
    target.checked_tnc = null;
    target.button_delete = null;
    target.delete_layout = null;
    target.head2 = null;
    target.head2_name = null;
    target.head2_type = null;
    target.title_givenName = null;
    target.title_surname = null;
    target.title_title = null;
    target.title_relationship = null;
    target.title_nationality = null;
    target.title_dob = null;
    target.tv_lock = null;
  }
}
