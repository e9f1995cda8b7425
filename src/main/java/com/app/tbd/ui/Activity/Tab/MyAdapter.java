/*
 * Binds a list of promotional flight offers to RecyclerView cards and turns a tap on a card's
 * image or redeem button into a flight search. onBindViewHolder writes the display text and also
 * stores, as view tags, the codes and texts needed later. The holder reads those tags back to
 * build a PromoTransaction, serialises it with Gson and starts SearchFlightActivity. The adapter
 * also listens for scroll changes and keeps a list of bound holders, removing each one once more
 * than 60% of its width is on screen.
 */
package com.app.tbd.ui.Activity.Tab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.Promo;
import com.app.tbd.ui.Model.JSON.PromoTransaction;
import com.app.tbd.utils.AbLogger;
import com.app.tbd.utils.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>implements
    ViewTreeObserver.OnScrollChangedListener{
    private ArrayList<Promo> arrayPromo;
    private Activity activity;
    private String selectedDepartureCode;
    SharedPrefManager pref;
    private FirebaseAnalytics mfirebase;
    /**
     * Holders are added here on each bind and removed in onScrollChanged once they are mostly
     * visible.
     */
    LinkedList<MyViewHolder> mvhs;
    /**
     * Caches a card's child views and, through their tags, the values the click handler needs.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView txtArrivalStation;
        final TextView txtArrivalStation2;
        final TextView flightType;
        final ImageView promotionImage;
        final TextView txtCurrentPtsForPromo;
        final TextView txtBeforePoints;
        final LinearLayout redeemBtn;
        Promo promo;
        View view;
        public MyViewHolder(View v) {
            super(v);
            view=v;
            txtArrivalStation = (TextView) v.findViewById(R.id.txtArrivalStation);
            txtArrivalStation2 = (TextView) v.findViewById(R.id.txtArrivalStation2);
            flightType = (TextView) v.findViewById(R.id.flightType);
            promotionImage = (ImageView) v.findViewById(R.id.txtPromotionImage);
            txtCurrentPtsForPromo = (TextView) v.findViewById(R.id.txtCurrentPtsForPromo);
            txtBeforePoints = (TextView) v.findViewById(R.id.txtBeforePoints);
            redeemBtn = (LinearLayout) v.findViewById(R.id.txtBtnRedeem);

            // The redeem button and the promotion image both call the same method, so either tap
            // gives the same result.
            redeemBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToSearchFlightActivity();
                    }
                });

              promotionImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToSearchFlightActivity();

                    }
                });
        }
        /**
         * Relies on onBindViewHolder having set every tag read here; each tag is turned into a
         * string with toString().
         */
        void goToSearchFlightActivity(){
            PromoTransaction promoTransaction = new PromoTransaction();
            // Tag mapping: the redeem button holds the arrival station code, txtBeforePoints holds
            // the departure code, txtCurrentPtsForPromo holds the depart text, txtArrivalStation
            // holds the arrival text, and flightType holds the flight type.
            promoTransaction.setArrivalCode(redeemBtn.getTag().toString());
            promoTransaction.setDepartureCode(txtBeforePoints.getTag().toString());
            promoTransaction.setDepartText(txtCurrentPtsForPromo.getTag().toString());
            promoTransaction.setArrivalText(txtArrivalStation.getTag().toString());
            promoTransaction.setFlightType(flightType.getTag().toString());
            // The flight code and campaign type are the same constants for every card, and the
            // campaign type is also saved to preferences.
            promoTransaction.setFlightCode("FG");
            promoTransaction.setCampaignType("FixedPoints");
            pref.setCampaignType("FixedPoints");
            // The currency comes from the departure code passed to the adapter, not from the
            // promo, so every card uses the same currency.
            promoTransaction.setDepartureCurrencyCode(
                BaseFragment.getCurrencyCode(activity, selectedDepartureCode)
            );

            Intent inToSearchFlightActivity = new Intent(activity, SearchFlightActivity.class);
            inToSearchFlightActivity.putExtra("Promo_Transaction",
                new Gson().toJson(promoTransaction));
            activity.startActivity(inToSearchFlightActivity);
        }
        public View getView(){return view;}
        public Promo getPromo() {
            return promo;
        }

        public void setPromo(Promo promo) {
            this.promo = promo;
        }
    }
    /**
     * The list is kept by reference rather than copied, so getItemCount reflects later changes to
     * it. selectedDepartureCode applies to every card.
     */
    public MyAdapter(ArrayList<Promo> array, Activity ctx,String selectedDepartureCode,FirebaseAnalytics mfirebase) {
        this.arrayPromo = array;
        this.activity = ctx;
        this.selectedDepartureCode=selectedDepartureCode;
        this.mfirebase=mfirebase;
        mvhs=new LinkedList<>();
    }

    /**
     * For each tracked holder whose view is at least partly on screen, compares the visible width
     * with the full width. For example, a 300 px card with 200 px showing gives 0.67 and is
     * removed, while 150 px showing gives 0.5 and stays.
     */
    @Override
    public void onScrollChanged() {
        Rect listviewRect = new Rect();
        // Removals are collected first and applied after the loop, so the list is not changed
        // while it is being indexed.
        ArrayList<MyViewHolder> delete=new ArrayList<>();
        for(int i=0;i<mvhs.size();i++){
            View listViewItem = mvhs.get(i).getView();
            Promo promo=mvhs.get(i).getPromo();
            // getLocalVisibleRect returns false when no part of the view is visible, and such
            // holders stay in the list.
            if(listViewItem.getLocalVisibleRect(listviewRect)){

                float f=Math.abs((float)listviewRect.width()/listViewItem.getWidth());
                if(f > 0.6F){
                    delete.add(mvhs.get(i));
                }
            }

        }
        for(int i=0;i<delete.size();i++){
            mvhs.remove(delete.get(i));
        }

    }

    @Override
    public  MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.home_promo_pager, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // pref is replaced by a new SharedPrefManager each time a holder is created. Holders read
        // this shared field, so it is already set before any card can be tapped.
        pref = new SharedPrefManager(activity);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The promo is stored on the holder, and the holder is tracked, before any view is filled.
        holder.setPromo(arrayPromo.get(position));
        mvhs.add(holder);
        holder.txtArrivalStation.setText(arrayPromo.get(position).getArrivalStation());
        holder.txtArrivalStation.setTag(arrayPromo.get(position).getFlightArrivalText());
        holder.txtArrivalStation2.setText(arrayPromo.get(position).getCountryName());
        holder.flightType.setText(arrayPromo.get(position).getFlightType());
        holder.flightType.setTag(arrayPromo.get(position).getFlightType());

        String mnow=activity.getString(R.string.home_now);
        String pts=activity.getString(R.string.pts);
        // After-discount points are formatted through changeThousand, while the before-discount
        // value is shown as given.
        holder.txtCurrentPtsForPromo.setText(BaseFragment.changeThousand(arrayPromo.get(position).getAfterDiscount()));
        holder.txtCurrentPtsForPromo.setTag(arrayPromo.get(position).getFlightDepartText());
        // The strike-through flag is OR-ed in, so rebinding a recycled holder keeps it set and
        // leaves the other paint flags unchanged.
        holder.txtBeforePoints.setPaintFlags(holder.txtBeforePoints.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txtBeforePoints.setText(arrayPromo.get(position).getBeforeDiscount());
        holder.txtBeforePoints.setTag(arrayPromo.get(position).getDepartCode());
        holder.redeemBtn.setTag(arrayPromo.get(position).getArrivalStationCode());

        // Try the cached image first, then fall back to a network load
        Picasso.with(activity).load(
            arrayPromo.get(position).getPromotionImage()
        ).resize(330, 200).networkPolicy(NetworkPolicy.OFFLINE).into(holder.promotionImage,
            new Callback() {
                @Override
                public void onSuccess() {
                    AbLogger.v("Picasso", "Fetch image");
                }

                @Override
                public void onError() {
                    // The retry drops both the 330x200 resize and the offline-only policy, so it
                    // can fetch from the network. It reads the list at this position when the
                    // cache miss happens, and a failure here is only logged.
                    Picasso.with(activity)
                        .load(arrayPromo.get(position).getPromotionImage())
                        .into(holder.promotionImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                AbLogger.v("Picasso", "Fetch image");
                            }

                            @Override
                            public void onError() {
                                AbLogger.v("Picasso", "Could not fetch image");
                            }
                        });
                }
            });
    }
    @Override
    public int getItemCount() {
        // Counts the list as it is at call time.
        return arrayPromo.size();
    }






}
