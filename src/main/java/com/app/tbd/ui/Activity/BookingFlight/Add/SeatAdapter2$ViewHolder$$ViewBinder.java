/*
 * Looks up each required child view of a seat-row view holder by its layout ID and stores it, cast
 * to the field's declared type, in the matching field of the holder. bind and unbind touch the
 * same 53 fields, so every field set by binding is cleared by unbinding, and adding or removing a
 * view field means changing both methods and the layout together. The holder's fields are assigned
 * directly from this class, so they must not be private. A missing ID or a wrong view type makes
 * binding fail at the first such field.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tbd.R;

/**
 * The type parameter lets the same binder serve the holder class or any subclass of it, but the
 * fields it writes are always the ones declared on the holder.
 */
public class SeatAdapter2$ViewHolder$$ViewBinder<T extends SeatAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches inside source for each ID. findRequiredView fails with an exception whose
   * message includes the quoted field description, and castView does the same when the found view
   * cannot be assigned to the field's type, so a layout mismatch shows up here rather than as a
   * null later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each value is consumed by the cast on the next
    // line before it is overwritten.
    View view;
    // Each field takes two steps: find the view by ID, then cast it, with the target type inferred
    // from the field being assigned.
    view = finder.findRequiredView(source, R.id.txtRowID, "field 'txtRowID'");
    target.txtRowID = finder.castView(view, R.id.txtRowID, "field 'txtRowID'");
    view = finder.findRequiredView(source, R.id.txtToilet9, "field 'txtToilet9'");
    target.txtToilet9 = finder.castView(view, R.id.txtToilet9, "field 'txtToilet9'");
    // The nine seatRow fields are bound in numeric order, and none is optional, so a row layout
    // lacking any of the nine IDs cannot be bound.
    view = finder.findRequiredView(source, R.id.seatRow1, "field 'seatRow1'");
    target.seatRow1 = finder.castView(view, R.id.seatRow1, "field 'seatRow1'");
    view = finder.findRequiredView(source, R.id.seatRow2, "field 'seatRow2'");
    target.seatRow2 = finder.castView(view, R.id.seatRow2, "field 'seatRow2'");
    view = finder.findRequiredView(source, R.id.seatRow3, "field 'seatRow3'");
    target.seatRow3 = finder.castView(view, R.id.seatRow3, "field 'seatRow3'");
    view = finder.findRequiredView(source, R.id.seatRow4, "field 'seatRow4'");
    target.seatRow4 = finder.castView(view, R.id.seatRow4, "field 'seatRow4'");
    view = finder.findRequiredView(source, R.id.seatRow5, "field 'seatRow5'");
    target.seatRow5 = finder.castView(view, R.id.seatRow5, "field 'seatRow5'");
    view = finder.findRequiredView(source, R.id.seatRow6, "field 'seatRow6'");
    target.seatRow6 = finder.castView(view, R.id.seatRow6, "field 'seatRow6'");
    view = finder.findRequiredView(source, R.id.seatRow7, "field 'seatRow7'");
    target.seatRow7 = finder.castView(view, R.id.seatRow7, "field 'seatRow7'");
    view = finder.findRequiredView(source, R.id.seatRow8, "field 'seatRow8'");
    target.seatRow8 = finder.castView(view, R.id.seatRow8, "field 'seatRow8'");
    view = finder.findRequiredView(source, R.id.seatRow9, "field 'seatRow9'");
    target.seatRow9 = finder.castView(view, R.id.seatRow9, "field 'seatRow9'");
    // emptySpace, extraSeat and seatLayout are just as required as the seat views around them.
    view = finder.findRequiredView(source, R.id.emptySpace, "field 'emptySpace'");
    target.emptySpace = finder.castView(view, R.id.emptySpace, "field 'emptySpace'");
    view = finder.findRequiredView(source, R.id.extraSeat, "field 'extraSeat'");
    target.extraSeat = finder.castView(view, R.id.extraSeat, "field 'extraSeat'");
    view = finder.findRequiredView(source, R.id.seatLayout, "field 'seatLayout'");
    target.seatLayout = finder.castView(view, R.id.seatLayout, "field 'seatLayout'");
    // txtA to txtI are nine separate required fields rather than a collection, so code that reads
    // them must address each one by name.
    view = finder.findRequiredView(source, R.id.txtA, "field 'txtA'");
    target.txtA = finder.castView(view, R.id.txtA, "field 'txtA'");
    view = finder.findRequiredView(source, R.id.txtB, "field 'txtB'");
    target.txtB = finder.castView(view, R.id.txtB, "field 'txtB'");
    view = finder.findRequiredView(source, R.id.txtC, "field 'txtC'");
    target.txtC = finder.castView(view, R.id.txtC, "field 'txtC'");
    view = finder.findRequiredView(source, R.id.txtD, "field 'txtD'");
    target.txtD = finder.castView(view, R.id.txtD, "field 'txtD'");
    view = finder.findRequiredView(source, R.id.txtE, "field 'txtE'");
    target.txtE = finder.castView(view, R.id.txtE, "field 'txtE'");
    view = finder.findRequiredView(source, R.id.txtF, "field 'txtF'");
    target.txtF = finder.castView(view, R.id.txtF, "field 'txtF'");
    view = finder.findRequiredView(source, R.id.txtG, "field 'txtG'");
    target.txtG = finder.castView(view, R.id.txtG, "field 'txtG'");
    view = finder.findRequiredView(source, R.id.txtH, "field 'txtH'");
    target.txtH = finder.castView(view, R.id.txtH, "field 'txtH'");
    view = finder.findRequiredView(source, R.id.txtI, "field 'txtI'");
    target.txtI = finder.castView(view, R.id.txtI, "field 'txtI'");
    // txtToilet is a different ID and field from txtToilet9, which was bound earlier, and both
    // must be present.
    view = finder.findRequiredView(source, R.id.txtToilet, "field 'txtToilet'");
    target.txtToilet = finder.castView(view, R.id.txtToilet, "field 'txtToilet'");
    // The image fields pair with seatRow1 to seatRow9 only through matching numbers in their IDs.
    // Nothing here links a row view to its image.
    view = finder.findRequiredView(source, R.id.seatRow1Image, "field 'seatRow1Image'");
    target.seatRow1Image = finder.castView(view, R.id.seatRow1Image, "field 'seatRow1Image'");
    view = finder.findRequiredView(source, R.id.seatRow2Image, "field 'seatRow2Image'");
    target.seatRow2Image = finder.castView(view, R.id.seatRow2Image, "field 'seatRow2Image'");
    view = finder.findRequiredView(source, R.id.seatRow3Image, "field 'seatRow3Image'");
    target.seatRow3Image = finder.castView(view, R.id.seatRow3Image, "field 'seatRow3Image'");
    view = finder.findRequiredView(source, R.id.seatRow4Image, "field 'seatRow4Image'");
    target.seatRow4Image = finder.castView(view, R.id.seatRow4Image, "field 'seatRow4Image'");
    view = finder.findRequiredView(source, R.id.seatRow5Image, "field 'seatRow5Image'");
    target.seatRow5Image = finder.castView(view, R.id.seatRow5Image, "field 'seatRow5Image'");
    view = finder.findRequiredView(source, R.id.seatRow6Image, "field 'seatRow6Image'");
    target.seatRow6Image = finder.castView(view, R.id.seatRow6Image, "field 'seatRow6Image'");
    view = finder.findRequiredView(source, R.id.seatRow7Image, "field 'seatRow7Image'");
    target.seatRow7Image = finder.castView(view, R.id.seatRow7Image, "field 'seatRow7Image'");
    view = finder.findRequiredView(source, R.id.seatRow8Image, "field 'seatRow8Image'");
    target.seatRow8Image = finder.castView(view, R.id.seatRow8Image, "field 'seatRow8Image'");
    view = finder.findRequiredView(source, R.id.seatRow9Image, "field 'seatRow9Image'");
    target.seatRow9Image = finder.castView(view, R.id.seatRow9Image, "field 'seatRow9Image'");
    // txtRestricted6 is looked up after 7 to 9. Lookup order only decides which missing ID is
    // reported first, because every lookup before the failing one has already been assigned.
    view = finder.findRequiredView(source, R.id.txtRestricted1, "field 'txtRestricted1'");
    target.txtRestricted1 = finder.castView(view, R.id.txtRestricted1, "field 'txtRestricted1'");
    view = finder.findRequiredView(source, R.id.txtRestricted2, "field 'txtRestricted2'");
    target.txtRestricted2 = finder.castView(view, R.id.txtRestricted2, "field 'txtRestricted2'");
    view = finder.findRequiredView(source, R.id.txtRestricted3, "field 'txtRestricted3'");
    target.txtRestricted3 = finder.castView(view, R.id.txtRestricted3, "field 'txtRestricted3'");
    view = finder.findRequiredView(source, R.id.txtRestricted4, "field 'txtRestricted4'");
    target.txtRestricted4 = finder.castView(view, R.id.txtRestricted4, "field 'txtRestricted4'");
    view = finder.findRequiredView(source, R.id.txtRestricted5, "field 'txtRestricted5'");
    target.txtRestricted5 = finder.castView(view, R.id.txtRestricted5, "field 'txtRestricted5'");
    view = finder.findRequiredView(source, R.id.txtRestricted7, "field 'txtRestricted7'");
    target.txtRestricted7 = finder.castView(view, R.id.txtRestricted7, "field 'txtRestricted7'");
    view = finder.findRequiredView(source, R.id.txtRestricted8, "field 'txtRestricted8'");
    target.txtRestricted8 = finder.castView(view, R.id.txtRestricted8, "field 'txtRestricted8'");
    view = finder.findRequiredView(source, R.id.txtRestricted9, "field 'txtRestricted9'");
    target.txtRestricted9 = finder.castView(view, R.id.txtRestricted9, "field 'txtRestricted9'");
    view = finder.findRequiredView(source, R.id.txtRestricted6, "field 'txtRestricted6'");
    target.txtRestricted6 = finder.castView(view, R.id.txtRestricted6, "field 'txtRestricted6'");
    // Only txtExit1 and txtExit9 are bound, and no exit fields for the numbers in between are
    // looked up.
    view = finder.findRequiredView(source, R.id.txtExit1, "field 'txtExit1'");
    target.txtExit1 = finder.castView(view, R.id.txtExit1, "field 'txtExit1'");
    view = finder.findRequiredView(source, R.id.txtExit9, "field 'txtExit9'");
    target.txtExit9 = finder.castView(view, R.id.txtExit9, "field 'txtExit9'");
    // The txtPassengerName fields come last. If one of them is absent, every earlier field is
    // already assigned while the rest stay unset, so the holder is left partly bound.
    view = finder.findRequiredView(source, R.id.txtPassengerName1, "field 'txtPassengerName1'");
    target.txtPassengerName1 = finder.castView(view, R.id.txtPassengerName1, "field 'txtPassengerName1'");
    view = finder.findRequiredView(source, R.id.txtPassengerName2, "field 'txtPassengerName2'");
    target.txtPassengerName2 = finder.castView(view, R.id.txtPassengerName2, "field 'txtPassengerName2'");
    view = finder.findRequiredView(source, R.id.txtPassengerName3, "field 'txtPassengerName3'");
    target.txtPassengerName3 = finder.castView(view, R.id.txtPassengerName3, "field 'txtPassengerName3'");
    view = finder.findRequiredView(source, R.id.txtPassengerName4, "field 'txtPassengerName4'");
    target.txtPassengerName4 = finder.castView(view, R.id.txtPassengerName4, "field 'txtPassengerName4'");
    view = finder.findRequiredView(source, R.id.txtPassengerName5, "field 'txtPassengerName5'");
    target.txtPassengerName5 = finder.castView(view, R.id.txtPassengerName5, "field 'txtPassengerName5'");
    view = finder.findRequiredView(source, R.id.txtPassengerName6, "field 'txtPassengerName6'");
    target.txtPassengerName6 = finder.castView(view, R.id.txtPassengerName6, "field 'txtPassengerName6'");
    view = finder.findRequiredView(source, R.id.txtPassengerName7, "field 'txtPassengerName7'");
    target.txtPassengerName7 = finder.castView(view, R.id.txtPassengerName7, "field 'txtPassengerName7'");
    view = finder.findRequiredView(source, R.id.txtPassengerName8, "field 'txtPassengerName8'");
    target.txtPassengerName8 = finder.castView(view, R.id.txtPassengerName8, "field 'txtPassengerName8'");
    view = finder.findRequiredView(source, R.id.txtPassengerName9, "field 'txtPassengerName9'");
    target.txtPassengerName9 = finder.castView(view, R.id.txtPassengerName9, "field 'txtPassengerName9'");
  }

  /**
   * Clears every field set in bind, in the same order, so the holder no longer refers to the
   * views. It does no lookups, so it cannot fail on a missing ID. Any of these fields read after
   * unbind gives null.
   */
  @Override public void unbind(T target) {
    target.txtRowID = null;
    target.txtToilet9 = null;
    target.seatRow1 = null;
    target.seatRow2 = null;
    target.seatRow3 = null;
    target.seatRow4 = null;
    target.seatRow5 = null;
    target.seatRow6 = null;
    target.seatRow7 = null;
    target.seatRow8 = null;
    target.seatRow9 = null;
    target.emptySpace = null;
    target.extraSeat = null;
    target.seatLayout = null;
    target.txtA = null;
    target.txtB = null;
    target.txtC = null;
    target.txtD = null;
    target.txtE = null;
    target.txtF = null;
    target.txtG = null;
    target.txtH = null;
    target.txtI = null;
    target.txtToilet = null;
    target.seatRow1Image = null;
    target.seatRow2Image = null;
    target.seatRow3Image = null;
    target.seatRow4Image = null;
    target.seatRow5Image = null;
    target.seatRow6Image = null;
    target.seatRow7Image = null;
    target.seatRow8Image = null;
    target.seatRow9Image = null;
    target.txtRestricted1 = null;
    target.txtRestricted2 = null;
    target.txtRestricted3 = null;
    target.txtRestricted4 = null;
    target.txtRestricted5 = null;
    target.txtRestricted7 = null;
    target.txtRestricted8 = null;
    target.txtRestricted9 = null;
    target.txtRestricted6 = null;
    target.txtExit1 = null;
    target.txtExit9 = null;
    target.txtPassengerName1 = null;
    target.txtPassengerName2 = null;
    target.txtPassengerName3 = null;
    target.txtPassengerName4 = null;
    target.txtPassengerName5 = null;
    target.txtPassengerName6 = null;
    target.txtPassengerName7 = null;
    target.txtPassengerName8 = null;
    // This is the last of the 53 fields, matching where bind ends.
    target.txtPassengerName9 = null;
  }
}
