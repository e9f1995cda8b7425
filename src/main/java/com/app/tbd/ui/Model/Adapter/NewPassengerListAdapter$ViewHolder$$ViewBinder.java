/*
 * Fills each view field of a NewPassengerListAdapter.ViewHolder from a row layout and clears those
 * fields again. bind looks up eighteen ids in turn through ButterKnife's Finder and stores each
 * cast view in the holder field of the same name; unbind sets the same eighteen fields back to
 * null. bind must run on an inflated row before the adapter touches any holder field, and the list
 * of ids here has to stay in step with the @Bind fields and with the row layout.
 */
package com.app.tbd.ui.Model.Adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

/**
 * Typed on T so one binder serves any ViewHolder subtype, and ButterKnife.bind(vh, rowView) in the
 * adapter reaches it through the ViewBinder interface.
 */
public class NewPassengerListAdapter$ViewHolder$$ViewBinder<T extends NewPassengerListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view by id under source, then casts it to the field's declared type.
   * The quoted text names the field in the error message that ButterKnife raises when an id is
   * missing from the layout or its view has the wrong type, so a layout change fails here with a
   * clear message. The order of the pairs does not matter, because each lookup is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgUserDP, "field 'imgUserDP'");
    target.imgUserDP = finder.castView(view, R.id.imgUserDP, "field 'imgUserDP'");
    view = finder.findRequiredView(source, R.id.txtPassenger, "field 'txtPassenger'");
    target.txtPassenger = finder.castView(view, R.id.txtPassenger, "field 'txtPassenger'");
    view = finder.findRequiredView(source, R.id.txtPassenger_type, "field 'txtPassenger_type'");
    target.txtPassenger_type = finder.castView(view, R.id.txtPassenger_type, "field 'txtPassenger_type'");
    view = finder.findRequiredView(source, R.id.imFlyingCheck, "field 'imFlyingCheck'");
    target.imFlyingCheck = finder.castView(view, R.id.imFlyingCheck, "field 'imFlyingCheck'");
    view = finder.findRequiredView(source, R.id.imFlyingSwitch, "field 'imFlyingSwitch'");
    target.imFlyingSwitch = finder.castView(view, R.id.imFlyingSwitch, "field 'imFlyingSwitch'");
    view = finder.findRequiredView(source, R.id.select_traveller, "field 'select_traveller'");
    target.select_traveller = finder.castView(view, R.id.select_traveller, "field 'select_traveller'");
    view = finder.findRequiredView(source, R.id.traveller_info_box, "field 'traveller_info_box'");
    target.traveller_info_box = finder.castView(view, R.id.traveller_info_box, "field 'traveller_info_box'");
    view = finder.findRequiredView(source, R.id.remove_passenger, "field 'remove_passenger'");
    target.remove_passenger = finder.castView(view, R.id.remove_passenger, "field 'remove_passenger'");
    view = finder.findRequiredView(source, R.id.txtSalutation, "field 'txtSalutation'");
    target.txtSalutation = finder.castView(view, R.id.txtSalutation, "field 'txtSalutation'");
    view = finder.findRequiredView(source, R.id.txtNationality, "field 'txtNationality'");
    target.txtNationality = finder.castView(view, R.id.txtNationality, "field 'txtNationality'");
    view = finder.findRequiredView(source, R.id.txtFamilyName, "field 'txtFamilyName'");
    target.txtFamilyName = finder.castView(view, R.id.txtFamilyName, "field 'txtFamilyName'");
    view = finder.findRequiredView(source, R.id.txtGivenName, "field 'txtGivenName'");
    target.txtGivenName = finder.castView(view, R.id.txtGivenName, "field 'txtGivenName'");
    view = finder.findRequiredView(source, R.id.txtDOB, "field 'txtDOB'");
    target.txtDOB = finder.castView(view, R.id.txtDOB, "field 'txtDOB'");
    view = finder.findRequiredView(source, R.id.travellingWithBlock, "field 'travellingWithBlock'");
    target.travellingWithBlock = finder.castView(view, R.id.travellingWithBlock, "field 'travellingWithBlock'");
    view = finder.findRequiredView(source, R.id.txtTravellingWith, "field 'txtTravellingWith'");
    target.txtTravellingWith = finder.castView(view, R.id.txtTravellingWith, "field 'txtTravellingWith'");
    view = finder.findRequiredView(source, R.id.fly_text, "field 'fly_text'");
    target.fly_text = finder.castView(view, R.id.fly_text, "field 'fly_text'");
    view = finder.findRequiredView(source, R.id.txtUserName, "field 'txtUserName'");
    target.txtUserName = finder.castView(view, R.id.txtUserName, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.txtABName, "field 'txtABName'");
    target.txtABName = finder.castView(view, R.id.txtABName, "field 'txtABName'");
  }

  /**
   * Releases every reference that bind set, so the holder no longer keeps the row's views alive;
   * any field read after this is null.
   */
  @Override public void unbind(T target) {
    target.imgUserDP = null;
    target.txtPassenger = null;
    target.txtPassenger_type = null;
    target.imFlyingCheck = null;
    target.imFlyingSwitch = null;
    target.select_traveller = null;
    target.traveller_info_box = null;
    target.remove_passenger = null;
    target.txtSalutation = null;
    target.txtNationality = null;
    target.txtFamilyName = null;
    target.txtGivenName = null;
    target.txtDOB = null;
    target.travellingWithBlock = null;
    target.txtTravellingWith = null;
    target.fly_text = null;
    target.txtUserName = null;
    target.txtABName = null;
  }
}
