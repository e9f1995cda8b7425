/*
 * Supplies rows for the card ListView from a list of CreditCardListDetail passed in by
 * BigPayListFragment. Each getView call inflates a new row and binds a fresh holder through the
 * generated binder. It then fills the row with the card number reformatted by the fragment's
 * helper, the description, and an icon loaded by Glide.
 */
package com.app.tbd.ui.Activity.Profile.BigPay;

import android.app.Activity;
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
import com.app.tbd.ui.Model.JSON.CreditCardListDetail;
import com.app.tbd.utils.SharedPrefManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the user's BIG Pay cards, showing each card's icon, number and description.
 */
public class BigPayListAdapter extends BaseAdapter {

    private final Activity context;
    /**
     * Held by reference, so this is the fragment's own creditCardList rather than a copy.
     */
    List<CreditCardListDetail> obj;
    SharedPrefManager pref;
    /**
     * Used only to reach reformatCardNo for the number text.
     */
    BigPayListFragment fragment;
    public BigPayListAdapter(Activity context, ArrayList<CreditCardListDetail> obj, BigPayListFragment fragment) {
        this.context = context;
        this.obj = obj;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        if (obj == null)
            return 0;

        return obj.size();
    }

    @Override
    public Object getItem(int position) {
        if (obj == null)
            return null;
        return obj.get(position);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0, and the fragment's click handler looks cards up by position, so
        // it does not depend on ids.
        return 0;
    }

    static class ViewHolder {
        @Bind(R.id.card_icon)
        ImageView card_icon;
        @Bind(R.id.card_number)
        TextView card_number;
        @Bind(R.id.card_description)
        TextView card_description;
        @Bind(R.id.card_next)
        LinearLayout card_next;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        pref = new SharedPrefManager(context);
        view = LayoutInflater.from(context).inflate(R.layout.credit_card_item, parent, false);
        ViewHolder holder = new ViewHolder();
        ButterKnife.bind(holder, view);
        view.setTag(holder);

        String card_number = fragment.reformatCardNo(obj.get(position).getCardNumber());
        holder.card_number.setText(card_number);
        holder.card_description.setText(obj.get(position).getDescription());
        // Glide caches both the source and the resized image on disk, fits the image within the
        // view and fades it in.
        Glide.with(context).load(obj.get(position).getImage()).crossFade().fitCenter().diskCacheStrategy( DiskCacheStrategy.ALL).into( holder.card_icon );

        return view;
    }

}
