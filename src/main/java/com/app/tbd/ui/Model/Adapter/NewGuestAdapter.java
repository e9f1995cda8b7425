/*
 * Lists guests in guest_child rows, each showing a name line, a type and a check icon. One check
 * state is kept for the whole adapter. A tap while nothing is checked marks the tapped row,
 * records its position and passes that position and the full guest list to
 * NewGuestFragment.itemClick. A tap while a row is checked clears the state without calling the
 * fragment.
 */
package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.util.Log;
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
import com.app.tbd.ui.Activity.Profile.RedemptionNamelist.NewGuestFragment;
import com.app.tbd.ui.Model.JSON.GuestDetails;

import java.util.ArrayList;
import java.util.List;

public class NewGuestAdapter extends BaseAdapter {
    private final Activity context;
    private final List<GuestDetails> guests;
    private NewGuestFragment fragment;
    /**
     * statusImage and checkedPosition are shared by all rows. A checkedPosition of -1 means no row
     * is checked, and only one position is recorded at a time.
     */
    private String statusImage = "NOT_CLICK";
    private int checkedPosition = -1;

    public NewGuestAdapter(Activity context, ArrayList<GuestDetails> guests, NewGuestFragment fragment) {
        this.context = context;
        this.guests = guests;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return guests == null ? 0 : guests.size();
    }

    @Override
    public Object getItem(int position) {
        return guests == null ? null : guests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.guest_child, parent, false);
            vh = new ViewHolder();
            ButterKnife.bind(vh, view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reads the adapter-wide flag rather than the row's own state, so the next
                // tap after a check clears it, whichever row receives that tap.
                if (statusImage.equals("NOT_CLICK")) {
                    vh.ff_check.setImageResource(R.drawable.checked);
                    statusImage = "CLICKED";
                    checkedPosition = position;
                    Log.e("Image Status", statusImage);
                    fragment.itemClick(position, guests);

                } else if (statusImage.equals("CLICKED")) {
                    vh.ff_check.setImageResource(R.drawable.tnc_circle);
                    statusImage = "NOT_CLICK";
                    checkedPosition = -1;
                    Log.e("Image Status", statusImage);
                }

            }
        });

        // Title, first name and last name are joined with single spaces, and any null part prints
        // as "null".
        vh.ff_name.setText(guests.get(position).getTitle() + " " + guests.get(position).getFirstName() + " " + guests.get(position).getLastName());
        vh.ff_type.setText(guests.get(position).getType());
        // Each bind sets the icon from checkedPosition, so a reused view never keeps another
        // guest's check.
        vh.ff_check.setImageResource(position == checkedPosition ? R.drawable.checked : R.drawable.tnc_circle);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.ff_check)
        ImageView ff_check;
        @Bind(R.id.ff_name)
        TextView ff_name;
        @Bind(R.id.ff_type)
        TextView ff_type;
        @Bind(R.id.item)
        LinearLayout item;
    }
}
