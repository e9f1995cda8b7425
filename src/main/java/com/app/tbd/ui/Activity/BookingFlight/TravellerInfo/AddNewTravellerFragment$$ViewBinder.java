/*
 * Copies views from an inflated layout into the matching fields of an AddNewTravellerFragment.
 * ButterKnife.bind reaches this binder when the fragment calls it in onCreateView. bind looks up
 * each id on the given source, casts the view to the field's declared type and assigns it. unbind
 * sets the same nineteen fields back to null. Both methods cover the same set of fields, so a
 * field added to one must be added to the other.
 */
package com.app.tbd.ui.Activity.BookingFlight.TravellerInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

/**
 * The type bound lets one binder serve AddNewTravellerFragment and any subclass, since it only
 * writes fields declared on that class.
 */
public class AddNewTravellerFragment$$ViewBinder<T extends AddNewTravellerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up every view eagerly, and the first id that is absent stops binding with an exception.
   * Every id below must therefore exist in the layout passed as source. The finder decides whether
   * source is treated as a View, Activity or Dialog.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view only until it is cast into its field.
    View view;
    // The quoted description only names the field in the error raised when the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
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
    view = finder.findRequiredView(source, R.id.saveBtnTxt, "field 'saveBtnTxt'");
    target.saveBtnTxt = finder.castView(view, R.id.saveBtnTxt, "field 'saveBtnTxt'");
    view = finder.findRequiredView(source, R.id.checked_tnc, "field 'checked_tnc'");
    target.checked_tnc = finder.castView(view, R.id.checked_tnc, "field 'checked_tnc'");
    view = finder.findRequiredView(source, R.id.head2, "field 'head2'");
    target.head2 = finder.castView(view, R.id.head2, "field 'head2'");
    view = finder.findRequiredView(source, R.id.head2_name, "field 'head2_name'");
    target.head2_name = finder.castView(view, R.id.head2_name, "field 'head2_name'");
    view = finder.findRequiredView(source, R.id.head2_type, "field 'head2_type'");
    target.head2_type = finder.castView(view, R.id.head2_type, "field 'head2_type'");
    view = finder.findRequiredView(source, R.id.closeBtn, "field 'closeBtn'");
    target.closeBtn = finder.castView(view, R.id.closeBtn, "field 'closeBtn'");
    view = finder.findRequiredView(source, R.id.titleGender, "field 'titleGender'");
    target.titleGender = finder.castView(view, R.id.titleGender, "field 'titleGender'");
  }

  /**
   * Drops the view references so the fragment no longer holds the old view hierarchy. Any bound
   * field read after this is null.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.txtTitle = null;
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
    target.saveBtnTxt = null;
    target.checked_tnc = null;
    target.head2 = null;
    target.head2_name = null;
    target.head2_type = null;
    target.closeBtn = null;
    target.titleGender = null;
  }
}
