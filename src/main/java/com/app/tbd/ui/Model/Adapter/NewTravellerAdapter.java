/*
 * Shows saved guests as rows of title, names and type, and lets one row at a time be checked,
 * reporting each new check to the add-traveller fragment. getView reuses a recycled row and its
 * tagged holder, attaches a new click listener on each call, and draws the check icon from
 * checkedPosition. A click on an unchecked row records it, calls fragment.itemClick with the
 * position and the whole list, then calls notifyDataSetChanged. The list then redraws, so the row
 * that was checked before shows the empty circle again.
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
import com.app.tbd.ui.Activity.BookingFlight.TravellerInfo.AddNewTravellerFragment;
import com.app.tbd.ui.Model.JSON.GuestDetails;

import java.util.ArrayList;
import java.util.List;

public class NewTravellerAdapter extends BaseAdapter {
    private final Activity context;
    /**
     * Holds the caller's list object itself rather than a copy, so later changes to it show up
     * after the next redraw.
     */
    private final List<GuestDetails> guests;
    private AddNewTravellerFragment fragment;
    /**
     * The one checked row, or -1. A click on another row checks it instead; a click on the checked
     * row unchecks it and does not call the fragment.
     */
    private int checkedPosition = -1;

    public NewTravellerAdapter(Activity context, ArrayList<GuestDetails> guests, AddNewTravellerFragment fragment) {

        this.context = context;
        this.guests = guests;
        this.fragment = fragment;
    }


    @Override
    public int getCount() {
        return guests == null ? 0 : guests.size();
    }

    @Override
    public Object getItem(int i) {
        return guests == null ? null : guests.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are inflated and bound only when there is no recycled view; otherwise the holder
        // comes back from the view's tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.guest_child, parent, false);

            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final ViewHolder clickHolder = holder;
        // The listener is replaced on every call, so a recycled row acts on the position it now
        // shows, not the one it showed before.
        holder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (checkedPosition != position) {
                    clickHolder.ff_check.setImageResource(R.drawable.checked);
                    // checkedPosition is set before itemClick and the redraw, so the redraw draws
                    // this row as checked.
                    checkedPosition = position;
                    Log.e("Image Status", "CLICKED");
                    fragment.itemClick(position, guests);
                    notifyDataSetChanged();

                } else {
                    // Unchecking changes only this row's icon and does not redraw the list,
                    // because no other row can be checked at that moment.
                    clickHolder.ff_check.setImageResource(R.drawable.tnc_circle);
                    checkedPosition = -1;
                    Log.e("Image Status", "NOT_CLICK");

                }
            }

        });

        // A null title or name part shows as the text "null".
        String name = guests.get(position).getTitle() + " " + guests.get(position).getFirstName() + " " + guests.get(position).getLastName();

        holder.ff_name.setText(name);
        holder.ff_type.setText(guests.get(position).getType());
        // A recycled row shows its own guest's state, not the last one's.
        holder.ff_check.setImageResource(position == checkedPosition ? R.drawable.checked : R.drawable.tnc_circle);


        return convertView;
    }


}
