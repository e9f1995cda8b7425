/*
 * Copies each view of an inflated layout into the matching field of a FlightItinenaryFragment,
 * then clears those fields again. bind looks up each id through the ButterKnife Finder and casts
 * the view to the field's declared type. unbind sets the same fields back to null. The fragment
 * calls ButterKnife.bind right after inflating its layout and ButterKnife.unbind in onDestroyView,
 * so the fields point at views only between those two calls.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

/**
 * The type parameter lets the same binder serve the fragment or any subclass of it, since it only
 * writes fields the fragment declares.
 */
public class FlightItinenaryFragment$$ViewBinder<T extends com.app.tbd.ui.Activity.BookingFlight.Checkout.FlightItinenaryFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the root view handed to ButterKnife.bind, and the local view variable is reused for
   * every lookup. findRequiredView throws if the layout has no view with the id, and the quoted
   * description names the field in that error. castView infers its target type from the field
   * being assigned, so a layout element of the wrong kind, such as a TextView where a LinearLayout
   * field expects one, fails here at bind time rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDepartCode, "field 'txtDepartCode'");
    target.txtDepartCode = finder.castView(view, R.id.txtDepartCode, "field 'txtDepartCode'");
    view = finder.findRequiredView(source, R.id.txtArrivalCode, "field 'txtArrivalCode'");
    target.txtArrivalCode = finder.castView(view, R.id.txtArrivalCode, "field 'txtArrivalCode'");
    view = finder.findRequiredView(source, R.id.txtDepartDate, "field 'txtDepartDate'");
    target.txtDepartDate = finder.castView(view, R.id.txtDepartDate, "field 'txtDepartDate'");
    view = finder.findRequiredView(source, R.id.txtDepartTime, "field 'txtDepartTime'");
    target.txtDepartTime = finder.castView(view, R.id.txtDepartTime, "field 'txtDepartTime'");
    view = finder.findRequiredView(source, R.id.returnDateLayout, "field 'returnDateLayout'");
    target.returnDateLayout = finder.castView(view, R.id.returnDateLayout, "field 'returnDateLayout'");
    view = finder.findRequiredView(source, R.id.txtReturnDate, "field 'txtReturnDate'");
    target.txtReturnDate = finder.castView(view, R.id.txtReturnDate, "field 'txtReturnDate'");
    view = finder.findRequiredView(source, R.id.txtReturnDateTime, "field 'txtReturnDateTime'");
    target.txtReturnDateTime = finder.castView(view, R.id.txtReturnDateTime, "field 'txtReturnDateTime'");
    view = finder.findRequiredView(source, R.id.txtDepartCarrierCode, "field 'txtDepartCarrierCode'");
    target.txtDepartCarrierCode = finder.castView(view, R.id.txtDepartCarrierCode, "field 'txtDepartCarrierCode'");
    view = finder.findRequiredView(source, R.id.txtReturnCarrierCode, "field 'txtReturnCarrierCode'");
    target.txtReturnCarrierCode = finder.castView(view, R.id.txtReturnCarrierCode, "field 'txtReturnCarrierCode'");
    view = finder.findRequiredView(source, R.id.txtPassengerQty, "field 'txtPassengerQty'");
    target.txtPassengerQty = finder.castView(view, R.id.txtPassengerQty, "field 'txtPassengerQty'");
    view = finder.findRequiredView(source, R.id.summary_redeemed, "field 'summary_redeemed'");
    target.summary_redeemed = finder.castView(view, R.id.summary_redeemed, "field 'summary_redeemed'");
    view = finder.findRequiredView(source, R.id.summary_paid, "field 'summary_paid'");
    target.summary_paid = finder.castView(view, R.id.summary_paid, "field 'summary_paid'");
    view = finder.findRequiredView(source, R.id.summary_total, "field 'summary_total'");
    target.summary_total = finder.castView(view, R.id.summary_total, "field 'summary_total'");
    view = finder.findRequiredView(source, R.id.contact_email, "field 'contact_email'");
    target.contact_email = finder.castView(view, R.id.contact_email, "field 'contact_email'");
    view = finder.findRequiredView(source, R.id.txtbooking_num, "field 'txtbooking_num'");
    target.txtbooking_num = finder.castView(view, R.id.txtbooking_num, "field 'txtbooking_num'");
    view = finder.findRequiredView(source, R.id.txtBookingStatus, "field 'txtBookingStatus'");
    target.txtBookingStatus = finder.castView(view, R.id.txtBookingStatus, "field 'txtBookingStatus'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = finder.castView(view, R.id.divider, "field 'divider'");
    view = finder.findRequiredView(source, R.id.plane_icon, "field 'plane_icon'");
    target.plane_icon = finder.castView(view, R.id.plane_icon, "field 'plane_icon'");
    view = finder.findRequiredView(source, R.id.BacktoHome, "field 'BacktoHome'");
    target.BacktoHome = finder.castView(view, R.id.BacktoHome, "field 'BacktoHome'");
    // The only pair whose id and field name differ: id returnFlight fills field returnFlighttext.
    // The description string follows the field name, so a missing-view error mentions
    // returnFlighttext, not returnFlight.
    view = finder.findRequiredView(source, R.id.returnFlight, "field 'returnFlighttext'");
    target.returnFlighttext = finder.castView(view, R.id.returnFlight, "field 'returnFlighttext'");
    view = finder.findRequiredView(source, R.id.textView459, "field 'textView459'");
    target.textView459 = finder.castView(view, R.id.textView459, "field 'textView459'");
    view = finder.findRequiredView(source, R.id.contact_email_address, "field 'contact_email_address'");
    target.contact_email_address = finder.castView(view, R.id.contact_email_address, "field 'contact_email_address'");
    view = finder.findRequiredView(source, R.id.lfi_amount, "field 'lfi_amount'");
    target.lfi_amount = finder.castView(view, R.id.lfi_amount, "field 'lfi_amount'");
    view = finder.findRequiredView(source, R.id.li_approx_amount, "field 'li_approx_amount'");
    target.li_approx_amount = finder.castView(view, R.id.li_approx_amount, "field 'li_approx_amount'");
    view = finder.findRequiredView(source, R.id.total_worth, "field 'total_worth'");
    target.total_worth = finder.castView(view, R.id.total_worth, "field 'total_worth'");
    view = finder.findRequiredView(source, R.id.li_buyPoint_2, "field 'li_buyPoint_2'");
    target.li_buyPoint_2 = finder.castView(view, R.id.li_buyPoint_2, "field 'li_buyPoint_2'");
    view = finder.findRequiredView(source, R.id.li_layout_approx, "field 'li_layout_approx'");
    target.li_layout_approx = finder.castView(view, R.id.li_layout_approx, "field 'li_layout_approx'");
  }

  /**
   * Nulls exactly the 27 fields that bind assigned, so the fragment no longer holds the destroyed
   * view hierarchy. Any code that reads these fields after this call gets null.
   */
  @Override
  public void unbind(T target) {
    target.txtDepartCode = null;
    target.txtArrivalCode = null;
    target.txtDepartDate = null;
    target.txtDepartTime = null;
    target.returnDateLayout = null;
    target.txtReturnDate = null;
    target.txtReturnDateTime = null;
    target.txtDepartCarrierCode = null;
    target.txtReturnCarrierCode = null;
    target.txtPassengerQty = null;
    target.summary_redeemed = null;
    target.summary_paid = null;
    target.summary_total = null;
    target.contact_email = null;
    target.txtbooking_num = null;
    target.txtBookingStatus = null;
    target.divider = null;
    target.plane_icon = null;
    target.BacktoHome = null;
    target.returnFlighttext = null;
    target.textView459 = null;
    target.contact_email_address = null;
    target.lfi_amount = null;
    target.li_approx_amount = null;
    target.total_worth = null;
    target.li_buyPoint_2 = null;
    target.li_layout_approx = null;
  }
}
