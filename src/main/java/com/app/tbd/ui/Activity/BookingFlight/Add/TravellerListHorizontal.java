package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.app.Activity;
import android.content.ClipData;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.ui.Model.JSON.TravellerAddon;
import com.app.tbd.ui.Model.JSON.TravellerInfo;

import java.util.ArrayList;

/**
 * The passengers of one journey tab in a horizontal row. An offer dragged onto a passenger (see
 * TouchClass) adds its SSR code to that passenger's list for this tab; tapping a passenger opens
 * the fragment's sheet of what he has. The lists are indexed [tab][passenger] and shared with the
 * fragment, which reads them back through getAdapterObj.
 */
public class TravellerListHorizontal extends RecyclerView.Adapter<TravellerListHorizontal.ViewHolder> {

    private final BaggageFragment fragment;
    private final View page;
    private final Activity activity;
    private final TravellerInfo travellerInfo;
    private final int tab;
    private final int maxPerPassenger;
    private ArrayList<ArrayList<TravellerAddon>> addons;

    /**
     * maxPerPassenger is how many codes one passenger may hold on this tab; a drop onto a full
     * passenger replaces his last code.
     */
    public TravellerListHorizontal(BaggageFragment fragment, View page, Activity activity, TravellerInfo travellerInfo,
                                   int tab, ArrayList<ArrayList<TravellerAddon>> addons, int maxPerPassenger) {
        this.fragment = fragment;
        this.page = page;
        this.activity = activity;
        this.travellerInfo = travellerInfo;
        this.tab = tab;
        this.addons = addons;
        this.maxPerPassenger = maxPerPassenger;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        ViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.traveller_name);
            count = (TextView) v.findViewById(R.id.traveller_addon_count);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.traveller_horizontal_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TravellerAddon traveller = addons.get(tab).get(position);
        holder.name.setText(traveller.getTravellerName());
        holder.count.setText(String.valueOf(traveller.getSsrListPerPassenger().size()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showBottomFlipper(activity, page, travellerInfo, addons, tab, holder.getAdapterPosition());
            }
        });

        holder.itemView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DROP) {
                    ClipData data = event.getClipData();
                    if (data != null && data.getItemCount() > 0) {
                        addCode(holder.getAdapterPosition(), data.getItemAt(0).getText().toString());
                    }
                }
                return true;
            }
        });
    }

    /**
     * Adds a code to a passenger of this tab, replacing his last one when he is full.
     */
    void addCode(int passenger, String code) {
        if (passenger < 0) {
            return;
        }
        ArrayList<String> codes = addons.get(tab).get(passenger).getSsrListPerPassenger();
        if (maxPerPassenger > 0 && codes.size() >= maxPerPassenger) {
            codes.remove(codes.size() - 1);
        }
        codes.add(code);
        notifyItemChanged(passenger);
    }

    @Override
    public int getItemCount() {
        return addons.size() > tab ? addons.get(tab).size() : 0;
    }

    public ArrayList<ArrayList<TravellerAddon>> getAdapterObj() {
        return addons;
    }

    public void customNotify(ArrayList<ArrayList<TravellerAddon>> list) {
        this.addons = list;
        notifyDataSetChanged();
    }
}
