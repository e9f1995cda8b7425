/*
 * A small dialog for choosing adult, child and infant counts. It takes the starting counts as
 * strings and clamps them when the view is built. Each plus and minus button proposes a new triple
 * to setCounts, which accepts it or ignores it. The count labels are redrawn after every accepted
 * change. The counts are read again only when Done is tapped.
 */
package com.app.tbd.ui.Activity.Picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tbd.R;

/**
 * Passenger count picker. Done sends the counts back to the target fragment through
 * onActivityResult(1, RESULT_OK, ...) as the String extras ADULT, CHILD and INFANT.
 * At least one adult travels, adults and children take at most MAX_SEATS seats, and each infant
 * travels on an adult's lap, so there are never more infants than adults.
 */
public class CustomPassengerPicker extends DialogFragment {

    /**
     * Seat limit for adults plus children together; infants are not counted toward it.
     */
    static final int MAX_SEATS = 9;

    int adult, child, infant;
    private TextView txtAdult, txtChild, txtInfant;

    public static CustomPassengerPicker newInstance(String adult, String child, String infant) {
        CustomPassengerPicker f = new CustomPassengerPicker();
        Bundle b = new Bundle();
        b.putString("ADULT", adult);
        b.putString("CHILD", child);
        b.putString("INFANT", infant);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.passenger_picker, container, false);
        // Starting counts are clamped here and do not go through setCounts. For example, arguments
        // "0", "2", "3" give adult 1, child 2, infant min(1, 3) = 1.
        adult = Math.max(1, count(getArguments().getString("ADULT")));
        child = count(getArguments().getString("CHILD"));
        infant = Math.min(adult, count(getArguments().getString("INFANT")));

        txtAdult = (TextView) view.findViewById(R.id.picker_adult_count);
        txtChild = (TextView) view.findViewById(R.id.picker_child_count);
        txtInfant = (TextView) view.findViewById(R.id.picker_infant_count);

        // One listener serves all six buttons and tells them apart by view id. Each button
        // proposes a change of one step, and setCounts decides whether it is kept.
        View.OnClickListener change = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.picker_adult_plus) {
                    setCounts(adult + 1, child, infant);
                } else if (id == R.id.picker_adult_minus) {
                    setCounts(adult - 1, child, infant);
                } else if (id == R.id.picker_child_plus) {
                    setCounts(adult, child + 1, infant);
                } else if (id == R.id.picker_child_minus) {
                    setCounts(adult, child - 1, infant);
                } else if (id == R.id.picker_infant_plus) {
                    setCounts(adult, child, infant + 1);
                } else if (id == R.id.picker_infant_minus) {
                    setCounts(adult, child, infant - 1);
                }
            }
        };
        int[] buttons = {R.id.picker_adult_plus, R.id.picker_adult_minus, R.id.picker_child_plus,
                R.id.picker_child_minus, R.id.picker_infant_plus, R.id.picker_infant_minus};
        for (int id : buttons) {
            view.findViewById(id).setOnClickListener(change);
        }

        view.findViewById(R.id.picker_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendResult();
            }
        });
        showCounts();
        return view;
    }

    /**
     * Takes the new counts only when they keep the rules; otherwise nothing changes.
     */
    void setCounts(int a, int c, int i) {
        // A proposal that breaks any rule is dropped whole. For example, with 2 adults and 2
        // infants, adult minus proposes a=1 and i=2; since i > a it is rejected, so an infant must
        // be removed first. With 7 adults and 2 children, child plus gives 7 + 10 > 9 and is also
        // ignored.
        if (a < 1 || c < 0 || i < 0 || a + c > MAX_SEATS || i > a) {
            return;
        }
        adult = a;
        child = c;
        infant = i;
        showCounts();
    }

    private void showCounts() {
        txtAdult.setText(String.valueOf(adult));
        txtChild.setText(String.valueOf(child));
        txtInfant.setText(String.valueOf(infant));
    }

    /**
     * Null input throws NullPointerException and non-numeric text throws NumberFormatException;
     * both are RuntimeExceptions and give 0. Negative numbers are raised to 0.
     */
    private static int count(String value) {
        try {
            return Math.max(0, Integer.parseInt(value.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void sendResult() {
        // Without a target fragment the counts are not delivered, but the dialog still closes.
        if (getTargetFragment() != null) {
            Intent i = new Intent();
            i.putExtra("ADULT", String.valueOf(adult));
            i.putExtra("CHILD", String.valueOf(child));
            i.putExtra("INFANT", String.valueOf(infant));
            getTargetFragment().onActivityResult(1, Activity.RESULT_OK, i);
        }
        dismiss();
    }
}
