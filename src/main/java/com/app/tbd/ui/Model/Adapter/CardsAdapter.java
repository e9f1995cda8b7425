/*
 * Shows saved credit cards in a RecyclerView for the payment step and keeps one highlighted
 * choice. The public field selected holds the chosen holder. The first holder bound while selected
 * is null becomes selected automatically, and a tap on any row moves the tick and highlight to
 * that row. Both paths pass the holder's card to paymentFragment.selectCard, and a tap also calls
 * closeDialog.
 */
package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.PaymentFragment;
import com.app.tbd.ui.Model.Receive.CreditCardListReceive;
import com.app.tbd.utils.gfun;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.MyViewHolder> {

    /**
     * Null until the first bind; it refers to a holder, not to an adapter position.
     */
    public MyViewHolder selected = null;
    Activity activity;
    PaymentFragment paymentFragment;

    List<CreditCardListReceive.CreditCardList> cards;

    public CardsAdapter(Activity activity, PaymentFragment paymentFragment, List<CreditCardListReceive.CreditCardList> cards) {
        this.activity = activity;
        this.paymentFragment = paymentFragment;
        this.cards = cards;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.saved_mycards, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CreditCardListReceive.CreditCardList card = cards.get(position);
        // The card number and expiry date are reformatted by gfun helpers before they are shown.
        String lcsi_card_number = gfun.formatCardNumber(card.getCardNumber());
        String lcsi_card_expiry = gfun.reformatDate(card.getExpirationDate());
        holder.lcsi_card_number.setText(lcsi_card_number);
        holder.lcsi_card_holder_name.setText(card.getCardHolderName());
        holder.lcsi_card_expiry.setText(lcsi_card_expiry);
        holder.lcsi_description.setText(card.getDescription());
        // Lower-cased so the match ignores case: "MasterCard Gold" becomes "mastercard gold",
        // which contains "master", so it is hidden; any description without "visa" or "master"
        // stays visible.
        String description = card.getDescription().toLowerCase();
        String[] cardtype = new String[] { "visa", "master"};
        if (description.indexOf(cardtype[0]) != -1 || description.indexOf(cardtype[1]) != -1) {
            holder.lcsi_description.setVisibility(View.GONE);
        } else {
            holder.lcsi_description.setVisibility(View.VISIBLE);
        }
        // Glide loads the card's image into the type icon, with full disk caching.
        Glide.with(activity).load(card.getImage()).crossFade().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.lcsi_card_type_img);
        // Stored on the holder so the tap handler reports the card that is bound now.
        holder.card = card;

        // Runs only while nothing is selected, so only the first bind preselects a card; it uses
        // card_background_2, while later taps use checkout_background.
        if (selected == null) {
            selected = holder;
            selected.lcsi_tick.setVisibility(View.VISIBLE);
            selected.lcsi_container.setBackground(activity.getResources().getDrawable(R.drawable.card_background_2));
            paymentFragment.selectCard(selected.card);
        }

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lcsi_card_number, lcsi_card_holder_name, lcsi_card_expiry , lcsi_description;
        public ImageView lcsi_card_type_img, lcsi_tick;
        public CreditCardListReceive.CreditCardList card;
        LinearLayout lcsi_container;

        public MyViewHolder(View v) {
            super(v);
            bindView(v);
        }

        void bindView(View v) {
            lcsi_card_number = (TextView) v.findViewById(R.id.lcsi_card_number);
            lcsi_card_holder_name = (TextView) v.findViewById(R.id.lcsi_card_holder_name);
            lcsi_card_expiry = (TextView) v.findViewById(R.id.lcsi_card_expiry);
            lcsi_description = (TextView) v.findViewById(R.id.lcsi_description);
            lcsi_card_type_img = (ImageView) v.findViewById(R.id.lcsi_card_type_img);
            lcsi_tick = (ImageView) v.findViewById(R.id.lcsi_tick);
            lcsi_container = (LinearLayout) v.findViewById(R.id.lcsi_container);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previously selected row loses its tick and gets the black background
                    // before the tapped row is highlighted.
                    if(selected!=null){
                        selected.lcsi_tick.setVisibility(View.GONE);
                        selected.lcsi_container.setBackground(activity.getResources().getDrawable(R.drawable.checkout_background_black));
                    }
                    selected = MyViewHolder.this;
                    selected.lcsi_tick.setVisibility(View.VISIBLE);
                    selected.lcsi_container.setBackground(activity.getResources().getDrawable(R.drawable.checkout_background));
                    paymentFragment.selectCard(selected.card);
                    // The fragment is given the card before closeDialog is called.
                    paymentFragment.closeDialog();
                }
            });
        }
    }


}
