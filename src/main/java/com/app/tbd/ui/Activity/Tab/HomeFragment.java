/*
 * Builds the home list in onCreateView. The campaign answer stored in Realm is flattened into
 * MultiPromo rows for MultiPromoAdapter, and a vertical LinearLayout footer receives the menu
 * built by showMenu. A menu tap either starts a screen directly or sends a request through the
 * presenter, and the answers come back on the Otto bus, which is registered only between onResume
 * and onPause. The tier answer opens the tier screen alone. The online-store screen needs two
 * answers, so eStorePartners and eStoreNotes hold whichever arrives first until openEStores sees
 * both; it then clears them for the next tap.
 */
package com.app.tbd.ui.Activity.Tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.MultiCampaign.MultiCampaignActivity;
import com.app.tbd.ui.Activity.Tab.estore.BigEStoreListActivity;
import com.app.tbd.ui.Activity.Tab.estore.BigEStoreListFragment;
import com.app.tbd.ui.Activity.Tab.flight.RedirectAAAct;
import com.app.tbd.ui.Activity.Tab.flight.RedirectKiwiAct;
import com.app.tbd.ui.Activity.Tab.ourshop.RedirectOurShopAct;
import com.app.tbd.ui.Activity.Tab.room.RedirectAAGAct;
import com.app.tbd.ui.Activity.Tab.room.RedirectABNBAct;
import com.app.tbd.ui.Activity.Tab.vidi.RedirectVidiAct;
import com.app.tbd.ui.Model.Adapter.HomeMenuAdapter;
import com.app.tbd.ui.Model.Adapter.MultiPromoAdapter;
import com.app.tbd.ui.Model.JSON.MultiPromo;
import com.app.tbd.ui.Model.Receive.EStorePartnerListReceive;
import com.app.tbd.ui.Model.Receive.EStoreThingsNoteReceive;
import com.app.tbd.ui.Model.Receive.MultiCampaignReceive;
import com.app.tbd.ui.Model.Receive.Receipt;
import com.app.tbd.ui.Model.Receive.TierInfoReceive;
import com.app.tbd.ui.Model.Request.EStorePartnerListRequest;
import com.app.tbd.ui.Model.Request.ThingsNoteRequest;
import com.app.tbd.ui.Model.Request.TierInfoRequest;
import com.app.tbd.ui.Presenter.HomePresenter;
import com.app.tbd.ui.Realm.MultiCampaignJSON;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Home screen: the campaigns saved at start, PromoList categories first and then the incoming
 * ones; a tap on a category opens its promotions. Below them, the menu of the member's other
 * screens.
 */
public class HomeFragment extends BaseFragment {

    @Inject
    HomePresenter presenter;
    @Inject
    Bus bus;

    /**
     * Found in onCreateView before showCampaigns and showMenu use them.
     */
    ListView promoList;
    TextView mainHeader;
    LinearLayout homeMenu;

    /** The online stores' two answers, kept until both have arrived. */
    EStorePartnerListReceive eStorePartners;
    /**
     * Null means not yet arrived; requestEStores and openEStores both reset the pair.
     */
    EStoreThingsNoteReceive eStoreNotes;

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
        // The menu follows the campaigns, at the end of their list.
        homeMenu = new LinearLayout(getActivity());
        homeMenu.setOrientation(LinearLayout.VERTICAL);
        // Not selectable, so the footer is not treated as a list row. It is added before
        // showCampaigns sets the adapter, which older ListView versions require.
        promoList.addFooterView(homeMenu, null, false);
        showCampaigns();
        showMenu();
        return rootView;
    }

    /** The campaign answer the splash screen stored, or null when none is stored. */
    public static MultiCampaignReceive storedCampaign(Context context) {
        // Reads every stored MultiCampaignJSON row but parses only the first, which holds the
        // answer as JSON text.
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
        // Stays null when nothing is stored. The adapter then gets an empty list and a null
        // darkside, and the header keeps the layout's text.
        String darkside = null;
        if (campaign != null) {
            mainHeader.setText(campaign.getMainHeader());
            darkside = campaign.getDarkside();
            if (campaign.getPromoList() != null) {
                for (MultiCampaignReceive.PromoList item : campaign.getPromoList()) {
                    MultiPromo promo = new MultiPromo();
                    // The category tag tells the two kinds apart in one list. PromoList rows carry
                    // a name and details; incoming rows take their id as category code and leave
                    // the name and details unset.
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
     * The menu: tier information, the receipt while the stored one is on, the online stores and
     * each partner's redirect.
     */
    void showMenu() {
        // init receives the entries in the order they are added here; the adapter was given
        // homeMenu as its container.
        List<HomeMenuAdapter.Menu> menus = new ArrayList<>();
        menus.add(new HomeMenuAdapter.Menu("MembershipStatus", getString(R.string.tier_info), R.drawable.menu_tier,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed in onTierInfoReceive.
                        initiateLoading(getActivity());
                        TierInfoRequest request = new TierInfoRequest();
                        request.setLanguageCode(pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE"));
                        presenter.onTierInfo(request);
                    }
                }));
        Receipt receipt = new Gson().fromJson(pref.getReceipt().get("RECEIPT"), Receipt.class);
        // The receipt entry appears only when the stored receipt status is Y, in either letter
        // case.
        if (receipt.getReceiptStatus().equalsIgnoreCase("Y")) {
            menus.add(new HomeMenuAdapter.Menu(null, "Snap & Earn", R.drawable.menu_receipt, open(BigReceiptActivity.class)));
        }
        menus.add(new HomeMenuAdapter.Menu(null, getString(R.string.e_store), R.drawable.menu_estore,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No screen opens here; the store list opens once both of its answers have
                        // come back.
                        requestEStores();
                    }
                }, HomeMenuAdapter.RedirectType.Multi));
        menus.add(new HomeMenuAdapter.Menu(null, getString(R.string.book_flights), R.drawable.menu_kiwi,
                open(RedirectKiwiAct.class), HomeMenuAdapter.RedirectType.Single));
        menus.add(new HomeMenuAdapter.Menu(null, getString(R.string.menu_airline), R.drawable.menu_aa,
                open(RedirectAAAct.class), HomeMenuAdapter.RedirectType.Single));
        menus.add(new HomeMenuAdapter.Menu(null, "OURSHOP", R.drawable.menu_our_shop,
                open(RedirectOurShopAct.class), HomeMenuAdapter.RedirectType.Single));
        menus.add(new HomeMenuAdapter.Menu(null, getString(R.string.menu_8), R.drawable.menu_aag,
                open(RedirectAAGAct.class), HomeMenuAdapter.RedirectType.Single));
        menus.add(new HomeMenuAdapter.Menu(null, "airbnb.com", R.drawable.menu_abnb,
                open(RedirectABNBAct.class), HomeMenuAdapter.RedirectType.Single));
        menus.add(new HomeMenuAdapter.Menu(null, getString(R.string.menu_9), R.drawable.menu_vidi,
                open(RedirectVidiAct.class), HomeMenuAdapter.RedirectType.Single));
        new HomeMenuAdapter(getActivity(), homeMenu).init(menus);
    }

    View.OnClickListener open(final Class<?> screen) {
        // Each tap builds a fresh intent, with no extras, for the captured screen class.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        };
    }

    @Subscribe
    public void onTierInfoReceive(TierInfoReceive receive) {
        dismissLoading();
        // On success, the tier screen gets the logged-in member's tier code and the whole answer
        // as JSON.
        if (MainController.getRequestStatus(receive.getStatus(), receive.getMessage(), getActivity())) {
            Intent intent = new Intent(getActivity(), TierAct.class);
            intent.putExtra("TIER_CODE", aAct.loginReceive.getTierCode());
            intent.putExtra("TIER_INFO", new Gson().toJson(receive));
            startActivity(intent);
        }
    }

    /** Asks for the online stores and the notes shown before leaving for one. */
    void requestEStores() {
        initiateLoading(getActivity());
        // Clearing first stops an answer left over from an earlier tap from pairing with an answer
        // to this request.
        eStorePartners = null;
        eStoreNotes = null;
        String country = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE");
        // Both requests are asked for the saved country code and the saved short language code.
        String language = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");
        EStorePartnerListRequest partners = new EStorePartnerListRequest();
        partners.countryCode = country;
        partners.languageCode = language;
        // The two requests go out back to back, and their answers can come back in either order.
        presenter.onEStorePartnerList(partners);
        ThingsNoteRequest notes = new ThingsNoteRequest();
        notes.CountryCode = country;
        notes.LanguageCode = language;
        presenter.onThingsNote(notes);
    }

    @Subscribe
    public void onEStorePartnerListReceive(EStorePartnerListReceive receive) {
        // Each handler stores its answer and lets openEStores decide whether the pair is complete.
        eStorePartners = receive;
        openEStores();
    }

    @Subscribe
    public void onEStoreThingsNoteReceive(EStoreThingsNoteReceive receive) {
        eStoreNotes = receive;
        openEStores();
    }

    /** Once both answers are in, opens the online stores with them if both succeeded. */
    void openEStores() {
        // With the partners in and the notes still null, this returns and the loading dialog
        // stays; the notes answer then completes the pair and gets past this check.
        if (eStorePartners == null || eStoreNotes == null) {
            return;
        }
        dismissLoading();
        // Both must succeed. The check stops at the first failure, so a failed partner list leaves
        // the notes status unchecked.
        if (MainController.getRequestStatus(eStorePartners.Status, eStorePartners.Message, getActivity())
                && MainController.getRequestStatus(eStoreNotes.Status, eStoreNotes.Message, getActivity())) {
            Intent intent = new Intent(getActivity(), BigEStoreListActivity.class);
            // Both answers go as JSON under the key names the store list fragment defines.
            intent.putExtra(BigEStoreListFragment.EStorePartnerListReceive, new Gson().toJson(eStorePartners));
            intent.putExtra(BigEStoreListFragment.EStoreThingsNoteReceive, new Gson().toJson(eStoreNotes));
            startActivity(intent);
        }
        // Cleared on success and failure alike, so the next tap starts a fresh pair.
        eStorePartners = null;
        eStoreNotes = null;
    }

    /**
     * Opens the promotions of the tapped category. PromoList rows come first in the list, so the
     * position is also the category's index in the stored PromoList.
     */
    public void goToPromoDetails(String promoCategory, String categoryName, int position) {
        // Only the category name and its position travel in the intent.
        Intent intent = new Intent(getActivity(), MultiCampaignActivity.class);
        intent.putExtra("PROMO_CATEGORY", categoryName);
        intent.putExtra("PROMO_POSITION", position);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed and paused alongside the bus registration.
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
