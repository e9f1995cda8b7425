/*
 * Supplies rows for a list of store partners to an AdapterView. Each new row is inflated from
 * big_estore_list_item and gets a card layout, chosen by SDK level, inserted into its ic_store
 * container. The holder is cached in the row's tag and reused for recycled rows. Binding shows the
 * partner's logo, name and subtitle, and sends taps on tv_shop to the registered OnClickListener
 * together with that row's item.
 */
package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.ui.Model.Receive.EStorePartnerListReceive;
import com.app.tbd.utils.gfun;

import java.util.ArrayList;
import java.util.List;

public class BigEStoreAdapter extends BaseAdapter {

    private Activity activity;

    private List<EStorePartnerListReceive.Data> items;
    private OnClickListener onClickListener;

    public BigEStoreAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public EStorePartnerListReceive.Data getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        MyViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.big_estore_list_item, parent, false);
            View estore_card = null;
            // Lollipop and later get big_estore_list_card_1 and older versions
            // big_estore_list_card_2; the card is added only once, when the row is first created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                estore_card = LayoutInflater.from(activity).inflate(R.layout.big_estore_list_card_1, parent, false);
            } else {
                estore_card = LayoutInflater.from(activity).inflate(R.layout.big_estore_list_card_2, parent, false);
            }
            LinearLayout ic_store = (LinearLayout) convertView.findViewById(R.id.ic_store);
            ic_store.addView(estore_card);

            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already contains its card and holder, so only the data is bound
            // again.
            holder = (MyViewHolder) convertView.getTag();
        }
        final EStorePartnerListReceive.Data item = items.get(position);

        gfun.setImagePicasso(activity, holder.imageView, item.Logo);
        holder.tv_title.setText(item.Name);
        holder.tv_description.setText(item.SubTitle);
        // A new listener is set on each bind, so a recycled row reports its current item rather
        // than the one it first showed.
        holder.tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the rows exist still gets taps;
                // with none set, a tap does nothing.
                if (onClickListener!=null)
                    onClickListener.onClick(v, item);
            }
        });
        return convertView;
    }

    public void setItems(List<EStorePartnerListReceive.Data> items) {
        // Stored by reference, then the AdapterView is told to redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View view, EStorePartnerListReceive.Data data);
    }

    public class MyViewHolder {
        ImageView imageView;
        TextView tv_title, tv_description, tv_shop;

        public MyViewHolder(View v) {
            bindView(v);
        }

        void bindView(View v) {
            imageView = (ImageView) v.findViewById(R.id.imageView);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_description = (TextView) v.findViewById(R.id.tv_description);
            tv_shop = (TextView) v.findViewById(R.id.tv_shop);
        }
    }
}
