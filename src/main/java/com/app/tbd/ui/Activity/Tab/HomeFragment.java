package com.app.tbd.ui.Activity.Tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.MultiCampaign.MultiCampaignActivity;
import com.app.tbd.ui.Model.Adapter.MultiPromoAdapter;
import com.app.tbd.ui.Model.JSON.MultiPromo;
import com.app.tbd.ui.Model.Receive.MultiCampaignReceive;
import com.app.tbd.ui.Presenter.HomePresenter;
import com.app.tbd.ui.Realm.MultiCampaignJSON;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Home screen: the campaigns saved at start, PromoList categories first and then the incoming
 * ones; a tap on a category opens its promotions.
 */
public class HomeFragment extends BaseFragment {

    @Inject
    HomePresenter presenter;
    @Inject
    Bus bus;

    ListView promoList;
    TextView mainHeader;

    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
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
        View rootView = inflater.inflate(R.layout.home_layout, container, false);
        promoList = (ListView) rootView.findViewById(R.id.home_promo_list);
        mainHeader = (TextView) rootView.findViewById(R.id.home_main_header);
        showCampaigns();
        return rootView;
    }

    /** The campaign answer the splash screen stored, or null when none is stored. */
    public static MultiCampaignReceive storedCampaign(Context context) {
        RealmResults<MultiCampaignJSON> rows = RealmObjectController.getRealmInstance(context)
                .where(MultiCampaignJSON.class).findAll();
        if (rows.size() == 0) {
            return null;
        }
        return new Gson().fromJson(rows.get(0).getMultiCampaignReceive(), MultiCampaignReceive.class);
    }

    void showCampaigns() {
        MultiCampaignReceive campaign = storedCampaign(getActivity());
        ArrayList<MultiPromo> promos = new ArrayList<>();
        String darkside = null;
        if (campaign != null) {
            mainHeader.setText(campaign.getMainHeader());
            darkside = campaign.getDarkside();
            if (campaign.getPromoList() != null) {
                for (MultiCampaignReceive.PromoList item : campaign.getPromoList()) {
                    MultiPromo promo = new MultiPromo();
                    promo.setPromoCategory("PromoList");
                    promo.setCategoryName(item.getCategoryName());
                    promo.setCategoryCode(item.getCategoryCode());
                    promo.setDescription(item.getDescription());
                    promo.setTravelPeriodFrom(item.getTravelPeriodFrom());
                    promo.setTravelPeriodTo(item.getTravelPeriodTo());
                    promo.setActivationFrom(item.getActivationFrom());
                    promo.setActivationTo(item.getActivationTo());
                    promo.setBanner(item.getBanner());
                    promo.setDetailsx(item.getDetailsx());
                    promo.setCountdownType(item.getCountdownType());
                    promo.setCountdown(item.getCountdown());
                    promo.setLogo(item.getLogo());
                    promos.add(promo);
                }
            }
            if (campaign.getIncomingPromo() != null) {
                for (MultiCampaignReceive.IncomingPromo item : campaign.getIncomingPromo()) {
                    MultiPromo promo = new MultiPromo();
                    promo.setPromoCategory("IncomingPromo");
                    promo.setCategoryCode(item.getId());
                    promo.setDescription(item.getDescription());
                    promo.setTravelPeriodFrom(item.getTravelPeriodFrom());
                    promo.setTravelPeriodTo(item.getTravelPeriodTo());
                    promo.setActivationFrom(item.getActivationFrom());
                    promo.setActivationTo(item.getActivationTo());
                    promo.setBanner(item.getBanner());
                    promo.setCountdownType(item.getCountdownType());
                    promo.setCountdown(item.getCountdown());
                    promo.setLogo(item.getLogo());
                    promos.add(promo);
                }
            }
        }
        String language = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");
        promoList.setAdapter(new MultiPromoAdapter(getActivity(), promos, this, language, darkside));
    }

    /**
     * Opens the promotions of the tapped category. PromoList rows come first in the list, so the
     * position is also the category's index in the stored PromoList.
     */
    public void goToPromoDetails(String promoCategory, String categoryName, int position) {
        Intent intent = new Intent(getActivity(), MultiCampaignActivity.class);
        intent.putExtra("PROMO_CATEGORY", categoryName);
        intent.putExtra("PROMO_POSITION", position);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        bus.unregister(this);
    }
}
