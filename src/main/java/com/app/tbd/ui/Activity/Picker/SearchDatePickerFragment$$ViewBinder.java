/*
 * Connects the date picker fragment's view fields to the views of an inflated layout, and later
 * releases them. bind looks up each required view by its resource id in the source, casts it to
 * the field's declared type and stores it on the target. unbind sets the same twenty fields back
 * to null. bind has to run before the fragment reads any of these fields, and unbind runs once the
 * view tree is gone, so the fragment keeps no references to discarded views.
 */
package com.app.tbd.ui.Activity.Picker;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tbd.R;

/**
 * The bound on T lets this class assign the fragment's fields directly, so those fields must stay
 * visible to the package and cannot be made private.
 */
public class SearchDatePickerFragment$$ViewBinder<T extends SearchDatePickerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses the fragment's layout ids; the quoted text names the field and goes into
   * ButterKnife's error when a required view is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. castView converts it to the field's type, so a
    // layout element whose type does not match the field fails here at bind time rather than at
    // first use.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.departureDateCalendarBlock, "field 'departureDateCalendarBlock'");
    target.departureDateCalendarBlock = finder.castView(view, R.id.departureDateCalendarBlock, "field 'departureDateCalendarBlock'");
    view = finder.findRequiredView(source, R.id.returnDateCalendarBlock, "field 'returnDateCalendarBlock'");
    target.returnDateCalendarBlock = finder.castView(view, R.id.returnDateCalendarBlock, "field 'returnDateCalendarBlock'");
    view = finder.findRequiredView(source, R.id.txtDepart, "field 'txtDepart'");
    target.txtDepart = finder.castView(view, R.id.txtDepart, "field 'txtDepart'");
    view = finder.findRequiredView(source, R.id.txtReturn, "field 'txtReturn'");
    target.txtReturn = finder.castView(view, R.id.txtReturn, "field 'txtReturn'");
    view = finder.findRequiredView(source, R.id.txtDepartDate, "field 'txtDepartDate'");
    target.txtDepartDate = finder.castView(view, R.id.txtDepartDate, "field 'txtDepartDate'");
    view = finder.findRequiredView(source, R.id.txtReturnDate, "field 'txtReturnDate'");
    target.txtReturnDate = finder.castView(view, R.id.txtReturnDate, "field 'txtReturnDate'");
    view = finder.findRequiredView(source, R.id.txtSelectDepartDate, "field 'txtSelectDepartDate'");
    target.txtSelectDepartDate = finder.castView(view, R.id.txtSelectDepartDate, "field 'txtSelectDepartDate'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.txtDepartDateNormalSize, "field 'txtDepartDateNormalSize'");
    target.txtDepartDateNormalSize = finder.castView(view, R.id.txtDepartDateNormalSize, "field 'txtDepartDateNormalSize'");
    view = finder.findRequiredView(source, R.id.searchDateSelectionTab, "field 'searchDateSelectionTab'");
    target.searchDateSelectionTab = finder.castView(view, R.id.searchDateSelectionTab, "field 'searchDateSelectionTab'");
    view = finder.findRequiredView(source, R.id.txtSelectReturnDate, "field 'txtSelectReturnDate'");
    target.txtSelectReturnDate = finder.castView(view, R.id.txtSelectReturnDate, "field 'txtSelectReturnDate'");
    view = finder.findRequiredView(source, R.id.txtReturnDateNormalSize, "field 'txtReturnDateNormalSize'");
    target.txtReturnDateNormalSize = finder.castView(view, R.id.txtReturnDateNormalSize, "field 'txtReturnDateNormalSize'");
    view = finder.findRequiredView(source, R.id.promotionTitle, "field 'promotionTitle'");
    target.promotionTitle = finder.castView(view, R.id.promotionTitle, "field 'promotionTitle'");
    view = finder.findRequiredView(source, R.id.selectReturnIndicator, "field 'selectReturnIndicator'");
    target.selectReturnIndicator = finder.castView(view, R.id.selectReturnIndicator, "field 'selectReturnIndicator'");
    view = finder.findRequiredView(source, R.id.selectDepartIndicator, "field 'selectDepartIndicator'");
    target.selectDepartIndicator = finder.castView(view, R.id.selectDepartIndicator, "field 'selectDepartIndicator'");
    view = finder.findRequiredView(source, R.id.triangleLayout, "field 'triangleLayout'");
    target.triangleLayout = finder.castView(view, R.id.triangleLayout, "field 'triangleLayout'");
    view = finder.findRequiredView(source, R.id.triangleRelative, "field 'triangleRelative'");
    target.triangleRelative = finder.castView(view, R.id.triangleRelative, "field 'triangleRelative'");
    view = finder.findRequiredView(source, R.id.triangle1, "field 'triangle1'");
    target.triangle1 = finder.castView(view, R.id.triangle1, "field 'triangle1'");
    // divider is the last field bound; a new @Bind field in the fragment needs a matching lookup
    // and cast in bind and a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = finder.castView(view, R.id.divider, "field 'divider'");
  }

  /**
   * Clears every field bound above, in the same order. After this runs, fragment code that reads
   * any of these fields gets null.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.departureDateCalendarBlock = null;
    target.returnDateCalendarBlock = null;
    target.txtDepart = null;
    target.txtReturn = null;
    target.txtDepartDate = null;
    target.txtReturnDate = null;
    target.txtSelectDepartDate = null;
    target.btnSearch = null;
    target.txtDepartDateNormalSize = null;
    target.searchDateSelectionTab = null;
    target.txtSelectReturnDate = null;
    target.txtReturnDateNormalSize = null;
    target.promotionTitle = null;
    target.selectReturnIndicator = null;
    target.selectDepartIndicator = null;
    target.triangleLayout = null;
    target.triangleRelative = null;
    target.triangle1 = null;
    target.divider = null;
  }
}
