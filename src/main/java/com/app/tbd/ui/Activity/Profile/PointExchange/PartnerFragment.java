/*
 * Shows the partners offered for point exchange, split across three tabs. onCreateView binds the
 * views and calls dataSetup, which builds the adapter, wires the tab clicks, shows a loading
 * indicator and sends a partner-list request through the presenter. The reply arrives on the Otto
 * bus in onReceive, which only runs while the fragment is registered between onResume and onPause.
 * onReceive sorts the products into three lists by partner type and shows the list whose tab
 * underline is visible. Tab clicks switch the underline and the adapter data, and tapping a row
 * opens AddPartnerActivity for that product.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.Receive.ListPartnerReceive;
import com.app.tbd.ui.Model.Request.ListPartnerRequest;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own click listener, so one onClick serves all three tabs and tells them apart by
 * view id.
 */
public class PartnerFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.header)
    LinearLayout header;
    SharedPrefManager pref;
    String LanguageCode;
    String countryCode;

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.tab1)
    LinearLayout tab1;
    @Bind(R.id.tab1_line)
    View tab1_line;
    @Bind(R.id.tab2)
    LinearLayout tab2;
    @Bind(R.id.tab2_line)
    View tab2_line;
    @Bind(R.id.tab3)
    LinearLayout tab3;
    @Bind(R.id.tab3_line)
    View tab3_line;
    /**
     * dataSetup reads the IsEmpty flag from these arguments without a null check, so a non-null
     * bundle is required; a missing key reads as false.
     */
    public static PartnerFragment newInstance(Bundle argument) {
        PartnerFragment fragment = new PartnerFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Inject
    ProfilePresenter presenter;

    @Inject
    Bus bus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter and bus before onCreateView, where dataSetup already uses the presenter.
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.peh_partner, container, false);
        // Binding has to come before dataSetup, which touches header, listView and the tab views.
        ButterKnife.bind(this, view);
        dataSetup();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Registering only while resumed means a reply posted after onPause is not delivered here,
        // and the loading indicator stays up until a later reply.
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
        super.onDestroyView();
        butterknife.ButterKnife.unbind(this);
    }

    PartnerAdapter adapter;

    /**
     * The per-tab product lists; onReceive replaces them wholesale. They start empty, so a tab
     * click before the reply shows an empty list.
     */
    List<ListPartnerReceive.products> products1;
    List<ListPartnerReceive.products> products2;
    List<ListPartnerReceive.products> products3;
    private void dataSetup() {

        // When the caller passes IsEmpty as true, the header is made visible; otherwise it keeps
        // the visibility set by the layout.
        if (getArguments().getBoolean("IsEmpty")) {
            header.setVisibility(View.VISIBLE);
        }

        adapter = new PartnerAdapter(getContext());
        listView.setAdapter(adapter);

        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);

        products1 = new ArrayList<>();
        products2 = new ArrayList<>();
        products3 = new ArrayList<>();
        // The indicator is dismissed in onReceive whether or not the request succeeded.
        initiateLoading(getActivity());

        pref = new SharedPrefManager(getActivity());
        LanguageCode = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE").toLowerCase();
        countryCode = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE").toLowerCase();

        ListPartnerRequest request = new ListPartnerRequest();
        // The lower-cased codes are joined as language-country, e.g. saved EN and MY give en-my,
        // while a language of tt is swapped for th first, giving th-my.
        if (LanguageCode.equalsIgnoreCase("tt"))
            LanguageCode = "th";
        request.langCode = LanguageCode + "-" + countryCode;
        // Nothing is returned here; the answer comes back later as a ListPartnerReceive event to
        // onReceive.
        presenter.onRequest(request);
    }


    /**
     * Shows the clicked tab's underline, hides the other two and gives that tab's list to the
     * adapter. onReceive later reads which underline is visible to find the active tab.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tab1:
                tab1_line.setVisibility(View.VISIBLE);
                tab2_line.setVisibility(View.GONE);
                tab3_line.setVisibility(View.GONE);
                adapter.setData(products1);
                break;
            case R.id.tab2:
                tab1_line.setVisibility(View.GONE);
                tab2_line.setVisibility(View.VISIBLE);
                tab3_line.setVisibility(View.GONE);
                adapter.setData(products2);
                break;
            case R.id.tab3:
                tab1_line.setVisibility(View.GONE);
                tab2_line.setVisibility(View.GONE);
                tab3_line.setVisibility(View.VISIBLE);
                adapter.setData(products3);
                break;
        }
    }

    @Subscribe
    public void onReceive(ListPartnerReceive obj) {
        // The success check is made on the reply's Status and Message. On failure, the stored
        // lists and the adapter stay unchanged, and only the loading indicator is closed.
        Boolean status = MainController.getRequestStatus(obj.Status, obj.Message, getActivity());
        if (status) {
            // These locals shadow the fields, so the new sort is built separately and only swapped
            // into the fields once complete.
            List<ListPartnerReceive.products> products1 = new ArrayList<>();
            List<ListPartnerReceive.products> products2 = new ArrayList<>();
            List<ListPartnerReceive.products> products3 = new ArrayList<>();
            obj.init();
            for (ListPartnerReceive.Partners partners:obj.Partners) {
                // A partner with no types goes to tab 1. A partner with several types is added
                // once per type, e.g. loyalty plus bank puts its products in both tab 1 and tab 2.
                if (partners.types.size() == 0)
                    products1.addAll(partners.products);
                for (ListPartnerReceive.types type:partners.types) {
                    // Codes are compared in lower case, so Bank and BANK both go to tab 2; every
                    // code other than loyalty or bank falls to tab 3.
                    switch (type.code.toLowerCase()){
                        case "loyalty":
                            products1.addAll(partners.products);
                            break;
                        case "bank":
                            products2.addAll(partners.products);
                            break;
                        default:
                            products3.addAll(partners.products);
                            break;
                    }
                }
            }
            this.products1 = products1;
            this.products2 = products2;
            this.products3 = products3;

            // The active tab is recognised by its visible underline; if neither tab 1 nor tab 2
            // shows one, tab 3's list is used.
            if (tab1_line.getVisibility() == View.VISIBLE)
                adapter.setData(products1);
            else if (tab2_line.getVisibility() == View.VISIBLE)
                adapter.setData(products2);
            else
                adapter.setData(products3);
            adapter.notifyDataSetChanged();
        }
        dismissLoading();
    }

    /**
     * Intent extra key under which a row's product id is passed to AddPartnerActivity.
     */
    public static final String ProductId = "ProductId";

    public class PartnerAdapter<T extends ListPartnerReceive.products> extends BAdapter<T> {

        public PartnerAdapter(Context c) {
            super(c, R.layout.peh_acc_v3);
        }

        /**
         * Looks up the logo and name views on each bind, loads the logo through gfun.setImage and
         * shows the partner's name. It then sets a listener that captures this row's item,
         * replacing any listener left from an earlier binding of the same view.
         */
        @Override
        public void bindView(final T item, View convertView) {
            ImageView partner_logo = (ImageView) convertView.findViewById(R.id.partner_logo);
            TextView partner_name = (TextView) convertView.findViewById(R.id.partner_name);
            gfun.setImage(context, partner_logo, item.logo);
            partner_name.setText(item.Partners.name);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent newIntent = new Intent(context, AddPartnerActivity.class);
                    newIntent.putExtra(ProductId, item.id);
                    context.startActivity(newIntent);
                }
            });
        }
    }

}
