/*
 * Shows one card's details by decoding the CreditCardDetailsReceive JSON that the list screen puts
 * in the CREDIT_CARD_DETAILS argument. onCreateView binds the layout's views with ButterKnife,
 * fills them through setData, and makes the manage row open an external member page in the
 * browser. The card number and expiry pass through inherited reformatting helpers before display,
 * and the card image goes through the inherited displayImage.
 */
package com.app.tbd.ui.Activity.Profile.BigPay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.Receive.CreditCardDetailsReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;

public class BigPayDetailsFragment extends BaseFragment {

    private String bigPoint;
    private String cardDetails;
    /**
     * Parsed from cardDetails in setData, then read for the number, description, holder name,
     * expiry and image.
     */
    private CreditCardDetailsReceive creditCardDetailsReceive;
    private SharedPrefManager pref;
    Activity act;
    @Bind(R.id.card_details_icon)
    ImageView card_details_icon;
    @Bind(R.id.card_details_number)
    TextView card_details_number;
    @Bind(R.id.card_details_description)
    TextView card_details_description;
    @Bind(R.id.card_details_expiry)
    TextView card_details_expiry;
    @Bind(R.id.card_details_cvv)
    TextView card_details_cvv;
    @Bind(R.id.card_details_holder_name)
    TextView card_details_holder_name;
    @Bind(R.id.manage_pay)
    LinearLayout manage_pay;
    private String cardName;

    public static BigPayDetailsFragment newInstance(Bundle bundle_property) {
        final BigPayDetailsFragment fragment = new BigPayDetailsFragment();
        fragment.setArguments(bundle_property);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empties the Realm store of cached API replies each time this screen is created.
        RealmObjectController.clearCachedResult(getActivity());
        // Kept for setData, which runs from onCreateView after onCreate has already set it.
        act = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.credit_card_details, container, false);
        // Binding has to happen before setData, because setData writes straight into the bound
        // views.
        ButterKnife.bind(BigPayDetailsFragment.this, rootView);
        setData();
        manage_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the member page in whatever app handles ACTION_VIEW for that address,
                // leaving this screen on the back stack.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://member.airline.example/big-click.aspx"));
                startActivity(browserIntent);
            }
        });
        return rootView;
    }

    public void setData() {
        pref = new SharedPrefManager(act);
        Bundle bundle = getArguments();
        // The JSON here is written by BigPayListFragment with Gson.toJson, so it parses back into
        // the same class.
        cardDetails = bundle.getString("CREDIT_CARD_DETAILS");
        cardName = bundle.getString("CARD_NAME");
        bigPoint = bundle.getString("BIG_POINT");
        creditCardDetailsReceive = new Gson().fromJson(cardDetails, CreditCardDetailsReceive.class);
        String card_number = reformatCardNo(creditCardDetailsReceive.getCardNumber());
        card_details_number.setText(card_number);
        card_details_description.setText(creditCardDetailsReceive.getDescription());
        card_details_cvv.setText("100");
        card_details_holder_name.setText(creditCardDetailsReceive.getCardHolderName());
        String expiry = reformatDate(creditCardDetailsReceive.getExpirationDate());
        card_details_expiry.setText(expiry);
        displayImage(act, card_details_icon, creditCardDetailsReceive.getImage());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
