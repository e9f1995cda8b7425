/*
 * Decodes the card list JSON from its arguments and copies each card into creditCardList, then
 * shows the cards through BigPayListAdapter, or shows the empty-state text when there are none.
 * Tapping a card sends a details request through the injected ProfilePresenter, using the user
 * name and token from the arguments and the card's virtual number, while the loading indicator is
 * up. The reply arrives on the Otto bus at onCreditCardDetailsReceive, which on success opens
 * BigPayDetailsActivity with the reply as JSON. The bus is registered only between onResume and
 * onPause, and onResume also hands a cached CreditCardDetails reply from Realm to the same
 * handler.
 */
package com.app.tbd.ui.Activity.Profile.BigPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.CreditCardListDetail;
import com.app.tbd.ui.Model.Receive.CreditCardDetailsReceive;
import com.app.tbd.ui.Model.Receive.CreditCardListReceive;
import com.app.tbd.ui.Model.Request.CreditCardDetailsRequest;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Lists the user's BIG Pay cards and opens the details of the selected card.
 */
public class BigPayListFragment extends BaseFragment {

    private String cardList;
    private String bigPoint;
    /**
     * Set to the tapped card's description, then sent on as the details screen's title extra.
     */
    private String cardName;
    /**
     * username and token come from the arguments and are copied into every details request.
     */
    private String username;
    private String token;
    private CreditCardListReceive creditCardListReceive;
    private SharedPrefManager pref;
    @Inject
    ProfilePresenter presenter;
    @Inject
    Bus bus;
    Activity act;
    BigPayListAdapter adapter;
    @Bind(R.id.no_card_available)
    TextView no_card_available;
    @Bind(R.id.credit_card_list)
    ListView credit_card_list;
    /**
     * Shared with the adapter by reference; insertList appends to it and never clears it.
     */
    ArrayList<CreditCardListDetail> creditCardList = new ArrayList<>();

    public static BigPayListFragment newInstance(Bundle bundle_property) {
        final BigPayListFragment fragment = new BigPayListFragment();
        fragment.setArguments(bundle_property);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache is emptied here, so onResume only finds replies stored after this screen was
        // created.
        RealmObjectController.clearCachedResult(getActivity());
        act = getActivity();
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.credit_card, container, false);
        ButterKnife.bind(BigPayListFragment.this, rootView);
        dataSetup();
        return rootView;
    }

    public void dataSetup() {
        pref = new SharedPrefManager(act);
        Bundle bundle = getArguments();
        cardList = bundle.getString("BIG_PAY_LIST");
        username = bundle.getString("USERNAME");
        token = bundle.getString("TOKEN");
        bigPoint = bundle.getString("BIG_POINT");
        creditCardListReceive = new Gson().fromJson(cardList, CreditCardListReceive.class);
        Log.e("HELLO", "++++++" + creditCardListReceive.getCreditCardList());
        // Because the check happens here, setData only runs when there is at least one card;
        // otherwise the list is hidden and the empty-state text is shown.
        if (creditCardListReceive.getCreditCardList().size() > 0) {
            setData(creditCardListReceive);
        } else {
            credit_card_list.setVisibility(View.GONE);
            no_card_available.setVisibility(View.VISIBLE);
        }
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // getItemAtPosition returns the adapter's getItem, which is the
                // CreditCardListDetail at that index in creditCardList.
                CreditCardListDetail card_list = (CreditCardListDetail) credit_card_list.getItemAtPosition(position);
                Log.e("TESTINGGGGG", "___" + card_list.getVirtualNo());
                // The card's description is passed as the name, and it ends up as the title of the
                // details screen.
                getCardDetails(card_list.getVirtualNo(), card_list.getDescription());
            }
        });
    }

    /**
     * Fills creditCardList first, then sets the visibility of the list and the empty-state text
     * and attaches a new adapter over that list.
     */
    public void setData(CreditCardListReceive card_credit_list) {
        insertList(card_credit_list);
        if (card_credit_list.getCreditCardList().size() == 0) {
            credit_card_list.setVisibility(View.GONE);
            no_card_available.setVisibility(View.VISIBLE);
        } else {
            credit_card_list.setVisibility(View.VISIBLE);
            no_card_available.setVisibility(View.GONE);
            adapter = new BigPayListAdapter(act, creditCardList, BigPayListFragment.this);
            credit_card_list.setAdapter(adapter);
        }
        // Reads the first card only for logging, and dataSetup calls this method only when the
        // list holds at least one card.
        CreditCardListDetail card_list = (CreditCardListDetail) credit_card_list.getItemAtPosition(0);
        Log.e("TEST..TEST", "___" + card_list.getVirtualNo());
    }

    /**
     * Copies the image, number, description and virtual number of each received card into new
     * detail objects appended to creditCardList, so a reply with three cards adds three rows.
     */
    public void insertList(CreditCardListReceive card_first_list) {
        int valueSize = card_first_list.getCreditCardList().size();
        for (int index = 0; index < valueSize; index++) {
            CreditCardListDetail detail = new CreditCardListDetail();
            detail.setImage(card_first_list.getCreditCardList().get(index).getImage());
            detail.setCardNumber(card_first_list.getCreditCardList().get(index).getCardNumber());
            detail.setDescription(card_first_list.getCreditCardList().get(index).getDescription());
            detail.setVirtualNo(card_first_list.getCreditCardList().get(index).getVirtualNo());
            creditCardList.add(detail);
        }
    }

    public void getCardDetails(String virtual_no, String card_name) {
        cardName = card_name;
        // The indicator stays up until a reply is handled or the screen resumes, and either one
        // dismisses it.
        initiateLoading( getActivity() );
        CreditCardDetailsRequest request = new CreditCardDetailsRequest();
        request.setUserName(username);
        request.setToken(token);
        request.setVirtualNo(virtual_no);
        presenter.onCreditCardDetailsRequest(request);
    }

    @Subscribe
    public void onCreditCardDetailsReceive(CreditCardDetailsReceive cardDetailsReceive) {
        dismissLoading();
        // MainController.getRequestStatus judges the reply's status and message, and only a true
        // result opens the details screen.
        Boolean status = Boolean.valueOf(MainController.getRequestStatus(cardDetailsReceive.getStatus(), cardDetailsReceive.getMessage(), getActivity()));
        if (status) {
            // The whole reply is serialised so BigPayDetailsFragment can parse it back into the
            // same class.
            String data = new Gson().toJson(cardDetailsReceive);
            Intent intent = new Intent(getActivity(), BigPayDetailsActivity.class);
            intent.putExtra("CREDIT_CARD_DETAILS", data);
            intent.putExtra("BIG_POINT", bigPoint);
            intent.putExtra("CARD_NAME", cardName);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Registration runs before the cache check, and replies sent on the bus while the screen
        // was paused were not delivered here.
        bus.register(this);
        // Clears any indicator left over from a request made before the pause.
        dismissLoading();

        // Replay a card details response that arrived while this screen was paused
        RealmResults<CachedResult> results = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());

        // Only the first cached entry is examined, and only when its API tag is CreditCardDetails.
        if (results.size() > 0) {
            Gson gson = new Gson();
            if (results.get(0).getCachedAPI() != null &&
                    results.get(0).getCachedAPI().equals("CreditCardDetails")) {
                CreditCardDetailsReceive object = gson.fromJson(results.get(0).getCachedResult(),
                        CreditCardDetailsReceive.class);
                onCreditCardDetailsReceive(object);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // From here on, bus events skip this fragment until the next onResume.
        bus.unregister(this);
    }

}
