/*
 * Fills a LinearLayout with summary rows built from PointConversionReceive.labels items, each row
 * laid out from peh_summary_item. It overrides createViewHolder and onDataSetup from ALLAdapter,
 * which is given the activity, the container and the layout. A null item becomes a spacer row. An
 * item whose isTitle is null or "false" (in any case) fills the second label pair. Any other
 * isTitle value fills the first label pair, so exactly one pair is visible for a non-null item.
 */
package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.ui.Model.Receive.PointConversionReceive;

import java.util.ArrayList;

/**
 * Peh Summary Adapter
 */
public class PehSummaryAdapter extends ALLAdapter<PointConversionReceive.labels, PehSummaryAdapter.VH> {

    /**
     * Finds each child view once per row view, so onDataSetup can show, hide and fill them without
     * searching again.
     */
    class VH extends ALLAdapter.ViewHolder {
        View v_space;
        View v_label_1;
        View v_label_2;

        TextView tv_11;
        TextView tv_12;
        TextView tv_21;
        TextView tv_22;

        public VH(View view) {
            super(view);
            v_label_1 = view.findViewById(R.id.v_label_1);
            v_label_2 = view.findViewById(R.id.v_label_2);
            v_space = view.findViewById(R.id.v_space);
            tv_11 = (TextView) view.findViewById(R.id.tv_11);
            tv_12 = (TextView) view.findViewById(R.id.tv_12);
            tv_21 = (TextView) view.findViewById(R.id.tv_21);
            tv_22 = (TextView) view.findViewById(R.id.tv_22);
        }
    }

    @Override
    public VH createViewHolder(View view) {
        return new VH(view);
    }

    public PehSummaryAdapter(Activity a, LinearLayout lv) {
        super(a, lv, R.layout.peh_summary_item);
        // Starts with an empty list, so the adapter holds zero rows rather than a null list until
        // items are set.
        setItems(new ArrayList<PointConversionReceive.labels>());
    }

    @Override
    public void onDataSetup(VH vh, PointConversionReceive.labels p, int i) {
        // The spacer is hidden by default; only the null-item branch shows it again.
        vh.v_space.setVisibility(View.GONE);

        if (p == null) {
            vh.v_label_1.setVisibility(View.GONE);
            vh.v_label_2.setVisibility(View.GONE);
            vh.v_space.setVisibility(View.VISIBLE);
        } else {
            // The comparison ignores case, so "FALSE" gives a plain row, while "true" or any other
            // text gives a title row.
            if (p.isTitle == null || p.isTitle.equalsIgnoreCase("false")) {
                vh.v_label_1.setVisibility(View.GONE);
                vh.v_label_2.setVisibility(View.VISIBLE);
                // A null name or value is shown as empty text instead of "null".
                vh.tv_21.setText(p.name == null ? "" : p.name);
                vh.tv_22.setText(p.value == null ? "" : p.value);
            } else {
                vh.v_label_1.setVisibility(View.VISIBLE);
                vh.v_label_2.setVisibility(View.GONE);
                vh.tv_11.setText(p.name == null ? "" : p.name);
                vh.tv_12.setText(p.value == null ? "" : p.value);
            }
        }
    }
}
