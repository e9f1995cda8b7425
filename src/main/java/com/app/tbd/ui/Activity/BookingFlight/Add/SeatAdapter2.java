/*
 * Backs a ListView with one inflated seat_row view per string in rows, and reuses recycled views
 * through a ViewHolder stored as the view's tag. Each getView call writes the row text, hides the
 * six mark views, labels the nine seat columns from LETTERS and hides each column's restricted
 * label. Because it resets every one of these, a recycled row never keeps the state of an earlier
 * position.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;

import java.util.ArrayList;

/**
 * One seat-map row per item: the row number and its seats A to I. The toilet, exit, restricted
 * and extra-seat marks stay hidden: this version receives no seat map that sets them.
 */
public class SeatAdapter2 extends BaseAdapter {

    static final String LETTERS = "ABCDEFGHI";

    private final Context context;
    /**
     * Row labels in display order. A null list is treated as zero rows by getCount, so the
     * ListView never asks getItem or getView for a position.
     */
    private final ArrayList<String> rows;

    public SeatAdapter2(Context context, ArrayList<String> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are inserted into or
        // removed from rows.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh;
        // Inflation passes parent without attaching to it, because the ListView attaches the row
        // itself. ButterKnife fills the holder once, and the tag carries that holder to every
        // later reuse of the same view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.seat_row, parent, false);
            vh = new ViewHolder();
            ButterKnife.bind(vh, view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.txtRowID.setText(rows.get(position));
        // These are hidden on every bind, not only on inflation, because a recycled view may
        // arrive from any earlier position.
        View[] marks = {vh.txtToilet, vh.txtToilet9, vh.txtExit1, vh.txtExit9, vh.emptySpace, vh.extraSeat};
        for (View mark : marks) {
            mark.setVisibility(View.GONE);
        }
        TextView[] labels = {vh.txtA, vh.txtB, vh.txtC, vh.txtD, vh.txtE, vh.txtF, vh.txtG, vh.txtH, vh.txtI};
        TextView[] restricted = {vh.txtRestricted1, vh.txtRestricted2, vh.txtRestricted3, vh.txtRestricted4, vh.txtRestricted5, vh.txtRestricted6, vh.txtRestricted7, vh.txtRestricted8, vh.txtRestricted9};
        // For example, i = 2 sets txtC to "C" and hides txtRestricted3; i = 8 sets txtI to "I" and
        // hides txtRestricted9.
        for (int i = 0; i < labels.length; i++) {
            labels[i].setText(String.valueOf(LETTERS.charAt(i)));
            restricted[i].setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Filled by ButterKnife from seat_row; seat position n (1 to 9) is column n of A to I.
     */
    static class ViewHolder {
        @Bind(R.id.txtRowID) TextView txtRowID;
        @Bind(R.id.txtToilet) TextView txtToilet;
        @Bind(R.id.txtToilet9) TextView txtToilet9;
        @Bind(R.id.txtExit1) TextView txtExit1;
        @Bind(R.id.txtExit9) TextView txtExit9;
        @Bind(R.id.seatLayout) LinearLayout seatLayout;
        @Bind(R.id.emptySpace) LinearLayout emptySpace;
        @Bind(R.id.extraSeat) LinearLayout extraSeat;
        @Bind(R.id.txtA) TextView txtA;
        @Bind(R.id.txtB) TextView txtB;
        @Bind(R.id.txtC) TextView txtC;
        @Bind(R.id.txtD) TextView txtD;
        @Bind(R.id.txtE) TextView txtE;
        @Bind(R.id.txtF) TextView txtF;
        @Bind(R.id.txtG) TextView txtG;
        @Bind(R.id.txtH) TextView txtH;
        @Bind(R.id.txtI) TextView txtI;
        @Bind(R.id.seatRow1) LinearLayout seatRow1;
        @Bind(R.id.seatRow2) LinearLayout seatRow2;
        @Bind(R.id.seatRow3) LinearLayout seatRow3;
        @Bind(R.id.seatRow4) LinearLayout seatRow4;
        @Bind(R.id.seatRow5) LinearLayout seatRow5;
        @Bind(R.id.seatRow6) LinearLayout seatRow6;
        @Bind(R.id.seatRow7) LinearLayout seatRow7;
        @Bind(R.id.seatRow8) LinearLayout seatRow8;
        @Bind(R.id.seatRow9) LinearLayout seatRow9;
        @Bind(R.id.seatRow1Image) ImageView seatRow1Image;
        @Bind(R.id.seatRow2Image) ImageView seatRow2Image;
        @Bind(R.id.seatRow3Image) ImageView seatRow3Image;
        @Bind(R.id.seatRow4Image) ImageView seatRow4Image;
        @Bind(R.id.seatRow5Image) ImageView seatRow5Image;
        @Bind(R.id.seatRow6Image) ImageView seatRow6Image;
        @Bind(R.id.seatRow7Image) ImageView seatRow7Image;
        @Bind(R.id.seatRow8Image) ImageView seatRow8Image;
        @Bind(R.id.seatRow9Image) ImageView seatRow9Image;
        @Bind(R.id.txtRestricted1) TextView txtRestricted1;
        @Bind(R.id.txtRestricted2) TextView txtRestricted2;
        @Bind(R.id.txtRestricted3) TextView txtRestricted3;
        @Bind(R.id.txtRestricted4) TextView txtRestricted4;
        @Bind(R.id.txtRestricted5) TextView txtRestricted5;
        @Bind(R.id.txtRestricted6) TextView txtRestricted6;
        @Bind(R.id.txtRestricted7) TextView txtRestricted7;
        @Bind(R.id.txtRestricted8) TextView txtRestricted8;
        @Bind(R.id.txtRestricted9) TextView txtRestricted9;
        @Bind(R.id.txtPassengerName1) TextView txtPassengerName1;
        @Bind(R.id.txtPassengerName2) TextView txtPassengerName2;
        @Bind(R.id.txtPassengerName3) TextView txtPassengerName3;
        @Bind(R.id.txtPassengerName4) TextView txtPassengerName4;
        @Bind(R.id.txtPassengerName5) TextView txtPassengerName5;
        @Bind(R.id.txtPassengerName6) TextView txtPassengerName6;
        @Bind(R.id.txtPassengerName7) TextView txtPassengerName7;
        @Bind(R.id.txtPassengerName8) TextView txtPassengerName8;
        @Bind(R.id.txtPassengerName9) TextView txtPassengerName9;
    }
}
