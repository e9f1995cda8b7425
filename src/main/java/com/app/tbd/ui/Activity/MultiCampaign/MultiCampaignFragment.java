/*
 * Shows one category of the campaign stored by HomeFragment as a horizontal card list.
 * showPromotions finds the category at PROMO_POSITION and sets its description. Each of its
 * Details entries is turned into a Promo through a JSON object, and the Promos, with the
 * campaign's default airport, go to MyAdapter. The adapter is added to the view tree as a
 * scroll-changed listener in showPromotions and removed again in onDestroyView. The bus is
 * registered only between onResume and onPause, and the presenter gets the same two lifecycle
 * calls.
 */
package com.app.tbd.ui.Activity.MultiCampaign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Tab.HomeFragment;
import com.app.tbd.ui.Activity.Tab.MyAdapter;
import com.app.tbd.ui.Model.JSON.Promo;
import com.app.tbd.ui.Model.Receive.MultiCampaignReceive;
import com.app.tbd.ui.Presenter.HomePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The promotions of one stored campaign category (extra PROMO_POSITION, its index in PromoList),
 * as cards whose redeem button opens the flight search for that route.
 */
public class MultiCampaignFragment extends BaseFragment {

    @Inject
    HomePresenter presenter;
    @Inject
    Bus bus;

    RecyclerView promotionList;
    TextView description;

    public static MultiCampaignFragment newInstance(Bundle args) {
        MultiCampaignFragment fragment = new MultiCampaignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.multi_campaign_layout, container, false);
        promotionList = (RecyclerView) rootView.findViewById(R.id.multi_campaign_list);
        description = (TextView) rootView.findViewById(R.id.multi_campaign_description);
        // Horizontal and not reversed, so the cards scroll sideways in category order.
        promotionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        showPromotions();
        return rootView;
    }

    void showPromotions() {
        ArrayList<Promo> promos = new ArrayList<>();
        // Stays null when no campaign is stored, and MyAdapter receives it that way.
        String departureCode = null;
        MultiCampaignReceive campaign = HomeFragment.storedCampaign(getActivity());
        // -1 when there are no arguments or no PROMO_POSITION, which fails the range check below
        // and leaves the list empty.
        int position = getArguments() == null ? -1 : getArguments().getInt("PROMO_POSITION", -1);
        if (campaign != null) {
            departureCode = campaign.getDefault_Airport();
            List<MultiCampaignReceive.PromoList> categories = campaign.getPromoList();
            // The index must lie in [0, size): with three categories, position 3 lists nothing and
            // the description keeps its layout text.
            if (categories != null && position >= 0 && position < categories.size()) {
                MultiCampaignReceive.PromoList category = categories.get(position);
                description.setText(category.getDescription());
                // A category without details still shows its description but no cards.
                if (category.getDetails() != null) {
                    for (MultiCampaignReceive.Details details : category.getDetails()) {
                        promos.add(toPromo(details));
                    }
                }
            }
        }
        // The adapter is set even with no promos, so the RecyclerView always has one.
        MyAdapter adapter = new MyAdapter(promos, getActivity(), departureCode, FirebaseAnalytics.getInstance(getActivity()));
        promotionList.setAdapter(adapter);
        // The view tree observer holds this listener until onDestroyView removes it.
        promotionList.getViewTreeObserver().addOnScrollChangedListener(adapter);
    }

    /** The card of one route of the category, under the names the Promo model reads. */
    static Promo toPromo(MultiCampaignReceive.Details details) {
        // The destination fills both ArrivalStation and FlightArrivalText, and the departure name
        // fills FlightDepartText; Gson maps each property to the Promo field of that name.
        JsonObject json = new JsonObject();
        json.addProperty("ArrivalStation", details.getDestination());
        json.addProperty("FlightArrivalText", details.getDestination());
        json.addProperty("CountryName", details.getCountryName());
        json.addProperty("FlightType", details.getFlightType());
        json.addProperty("BeforeDiscount", details.getPointBefore());
        json.addProperty("AfterDiscount", details.getPoint());
        json.addProperty("FlightDepartText", details.getDeparture());
        json.addProperty("DepartCode", details.getDepartureCityCode());
        json.addProperty("ArrivalStationCode", details.getDestinationCityCode());
        json.addProperty("PromotionImage", details.getImage());
        return new Gson().fromJson(json, Promo.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Registered in onResume and unregistered in onPause, so the bus calls are always paired
        // and events reach this fragment only while it is resumed.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The instanceof check also skips a null adapter; the listener is removed before
        // super.onDestroyView tears the view down.
        if (promotionList.getAdapter() instanceof MyAdapter) {
            promotionList.getViewTreeObserver().removeOnScrollChangedListener((MyAdapter) promotionList.getAdapter());
        }
        super.onDestroyView();
    }
}
