/*
 * Shows one promotion's route and passenger count, and on search fetches a signature before
 * opening the date picker. onCreateView parses the PROMO_DETAIL JSON argument into a
 * PromoTransaction and stores its campaign type. dataSetup then reads the stored login's username
 * and token and fills static views and static promo fields. The search button logs an analytics
 * event and calls requestSignature, and the presenter's reply arrives on the Otto bus at
 * onSignatureReceive. That method saves the signature and low-fare calendar flag and calls
 * selectDate, which starts SearchDatePickerActivity. The passenger picker returns its counts
 * through onActivityResult.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Picker.CustomPassengerPicker;
import com.app.tbd.ui.Activity.Picker.SearchDatePickerActivity;
import com.app.tbd.ui.Model.JSON.PromoTransaction;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.SignatureReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.SearchFlightRequest;
import com.app.tbd.ui.Model.Request.SignatureRequest;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.DropDownItem;
import com.app.tbd.utils.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

public class PromoSearchFlightFragment extends BaseFragment{

    /**
     * Static, so the layout inflated last is shared by every instance of this fragment.
     */
    static View view;
    /**
     * Read once, when the class loads.
     */
    private static String MIXPANEL_TOKEN = AnalyticsApplication.getMixPanelToken();

    @Inject
    BookingPresenter presenter;
    @Inject
    Bus bus;

    MixpanelAPI mixPanel;

    SharedPrefManager pref;

    /**
     * These views are static because the static triggerPromoInfo writes to them; onCreateView
     * assigns them on each inflate.
     */
    static TextView promoDepart, promoDepartCode,promoArrival, promoArrivalCode,txtPassengerQty,promoPassengerQty;
    static LinearLayout promotionSearchFlight;
    /**
     * Flight type of the current promotion, set by triggerPromoInfo and sent to the date picker as
     * PROMO_TYPE.
     */
    public static String promoType;

    @Bind(R.id.btnSearchFlight)
    Button btnSearchFlight;
    @Bind(R.id.btnPromoPassengerQty)
    LinearLayout btnPromoPassengerQty;

    private FirebaseAnalytics mFirebaseAnalytics;

    public static PromoSearchFlightFragment newInstance(Bundle fragmentArguments) {
        PromoSearchFlightFragment fragment = new PromoSearchFlightFragment();
        fragment.setArguments(fragmentArguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onResume, which uses presenter and bus.
        MainApplication.component(getActivity()).inject(this);
        RealmObjectController.clearCachedResult(getActivity());

        mixPanel = MixpanelAPI.getInstance(getActivity(), MIXPANEL_TOKEN);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // Resets static flags that an earlier instance may have left set; triggerPromoInfo later
        // turns blockCalendar and promotion2 on.
        oneWay = false;
        blockCalendar = false;
        promotion2 = false;
        fixedGrid = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.search_flight_promo, container, false);
        ButterKnife.bind(this, view);
        pref = new SharedPrefManager(getActivity());

        // The argument holds a PromoTransaction serialized as JSON.
        String promoInfo = this.getArguments().getString("PROMO_DETAIL");
        promoTransaction = new Gson().fromJson(promoInfo, PromoTransaction.class);
        // The promotion's campaign is the one its search reports, here and on the date picker.
        if (promoTransaction.getCampaignType() != null) {
            pref.setCampaignType(promoTransaction.getCampaignType());
        }

        promotionSearchFlight = (LinearLayout) view.findViewById(R.id.promotionSearchFlight);
        promoDepart = (TextView) view.findViewById(R.id.txtPromoDepart);
        promoDepartCode = (TextView) view.findViewById(R.id.txtPromoDepartCode);
        promoArrival = (TextView) view.findViewById(R.id.txtPromoArrival);
        promoArrivalCode = (TextView) view.findViewById(R.id.txtPromoArrivalCode);
        txtPassengerQty = (TextView) view.findViewById(R.id.txtPassengerQty);
        promoPassengerQty = (TextView) view.findViewById(R.id.promoPassengerQty);

        // Must come after the findViewById calls, because triggerPromoInfo writes into these
        // static views.
        dataSetup(promoTransaction);

        btnPromoPassengerQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passengerQtyFragment();
                // onActivityResult checks this key to pick how to read the result, and the result
                // only arrives after the dialog closes.
                CURRENT_PICKER = "PASSENGER";
            }
        });

        btnSearchFlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops repeated taps from sending more than one signature request; onResume sets
                // the flag back to true.
                if (BTN_CLICK) {
                    BTN_CLICK = false;
                    AnalyticsApplication.FirebaseButtonClick("click_SelectDate_Promo ", getActivity());

                    String campaignType = pref.getCampaignType().get("CAMPAIGN_TYPE");
                    Bundle params = new Bundle();
                    // The route uses the bare codes kept in the tags, not the bracketed display
                    // text; for example, tags KUL and PEN give KUL-PEN.
                    params.putString("Route", promoDepartCode.getTag().toString() + "-" + promoArrivalCode.getTag().toString());
                    // Sums the three count strings; for example, "2", "1" and "0" give "3".
                    params.putString("No_of_Passengers", String.valueOf(Integer.parseInt(totalAdult) + Integer.parseInt(totalChild) + Integer.parseInt(totalInfant)));
                    params.putString("Campaign_Type", removeWhiteSpace(campaignType));
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params);

                    requestSignature();

                }

            }
        });

        return view;
    }

    /**
     * Sends the stored username and token, plus the promo category when the promotion has one,
     * through the presenter. The answer comes back on the bus at onSignatureReceive, so this
     * fragment must be registered, which onResume does.
     */
    public void requestSignature(){
        initiateLoading(getActivity());

        SignatureRequest signatureRequest = new SignatureRequest();
        signatureRequest.setToken(token);
        signatureRequest.setUserName(username);
        if(promoTransaction.getPromoCategoryId() != null) {
            signatureRequest.setPromoCategoryId(promoTransaction.getPromoCategoryId());
        }

        presenter.onRequestSignature(signatureRequest);
    }

    @Subscribe
    public void onSignatureReceive(SignatureReceive signatureReceive){
        dismissLoading();
        // On failure the loading indicator is dismissed and no picker opens.
        Boolean status = MainController.getRequestStatus(signatureReceive.getStatus(), signatureReceive.getMessage(), getActivity());

        if(status){
            signature = signatureReceive.getSignature();

            // promotion2 is set true by triggerPromoInfo, so the promo calendar status decides
            // here; any value other than "Y" turns the low-fare calendar off.
            if(promotion2){
                if(signatureReceive.getCalendarPromoStatus().equals("Y")){
                    calendarLowFareOn=true;
                }else{
                    calendarLowFareOn=false;
                }
            }else{
                if(signatureReceive.getCalendarNormalStatus().equals("Y")){
                    calendarLowFareOn=true;
                }else{
                    calendarLowFareOn=false;
                }
            }

            // Stored as the text "true" or "false".
            pref.setCalendarLowFare(calendarLowFareOn.toString());
            Log.e("calendarLowFareOn",Boolean.toString(calendarLowFareOn));

            // Reads the first stored profile, writes the new signature and promo fields into it,
            // and saves it back so later booking steps read them from storage.
            RealmResults<UserInfoJSON> profile = RealmObjectController.getRealmInstanceContext(getActivity()).where(UserInfoJSON.class).findAll();
            String userInfoJSON = profile.get(0).getUserInfo();
            LoginReceive loginReceive = new Gson().fromJson(userInfoJSON, LoginReceive.class);

            loginReceive.setSignature(signature);

            if (promoTransaction.getPromoCategoryId() != null) {
                loginReceive.setPromoCategoryId(promoTransaction.getPromoCategoryId());
                loginReceive.SubProgramCode=(promoTransaction.SubProgramCode);
            }else{
                loginReceive.setPromoCategoryId(null);
                loginReceive.SubProgramCode=(null);
            }

            loginReceive.setSignature(signature);
            String userInfo = new Gson().toJson(loginReceive);
            RealmObjectController.saveUserInformation(getActivity(), userInfo);
            selectDate();
        }else{
            dismissLoading();
        }
    }

    /**
     * Packs the search state into extras for SearchDatePickerActivity. In promo mode it sends the
     * travel period, the block flag, the route codes, the promo type and the lowest fare;
     * otherwise it sends only the two flags. When fixedGrid is true, the route, type and promotion
     * flag are put again, and repeated keys just overwrite with the same values. Currency and the
     * three counts are always sent as strings.
     */
    public void selectDate(){
        searchFlightRequest = new SearchFlightRequest();
        Bundle params;
        params = new Bundle();
        params.putString("SIGNATURE", signature);

        if(promotion2){
            params.putString("TRAVELLING_FROM_PERIOD", travellingPeriodFrom);
            params.putString("TRAVELLING_TO_PERIOD", travellingPeriodTo);
            params.putBoolean("BLOCK_CALENDAR", blockCalendar);
            params.putString("DEPARTURE_FROM", promoDepartCode.getTag().toString());
            params.putString("ARRIVAL_TO", promoArrivalCode.getTag().toString());
            params.putString("ARRIVAL_TO", promoArrivalCode.getTag().toString());
            params.putString("PROMO_TYPE", promoType);
            params.putString("LOWEST_FARE", lowest_fare);
            params.putString("PROMO_TYPE", promoType);
            params.putBoolean("PROMOTION", promotion2);
        }else{
            params.putBoolean("PROMOTION", promotion2);
            params.putBoolean("BLOCK_CALENDAR", blockCalendar);
        }

        if(fixedGrid){
            params.putString("PROMO_TYPE", promoType);
            params.putString("DEPARTURE_FROM", promoDepartCode.getTag().toString());
            params.putString("ARRIVAL_TO", promoArrivalCode.getTag().toString());
            params.putBoolean("PROMOTION", promotion2);
        }

        params.putString("CURRENCY", currency);
        params.putString("ADULT", totalAdult);
        params.putString("CHILD", totalChild);
        params.putString("INFANT", totalInfant);

        Intent selectDateIntent = new Intent(getActivity(), SearchDatePickerActivity.class);
        selectDateIntent.putExtras(params);
        getActivity().startActivity(selectDateIntent);
    }

    /**
     * Takes the username and token that requestSignature later sends from the first stored
     * profile, then fills the screen from the promotion.
     */
    public void dataSetup(PromoTransaction dataSend){
        RealmResults<UserInfoJSON> profile = RealmObjectController.getRealmInstanceContext(getActivity()).where(UserInfoJSON.class).findAll();
        String userInfoJSON = profile.get(0).getUserInfo();
        LoginReceive loginReceive = new Gson().fromJson(userInfoJSON, LoginReceive.class);

        username = loginReceive.getUserName();
        token = loginReceive.getToken();

        triggerPromoInfo(getActivity(),dataSend);
    }

    /**
     * Static, so it touches only static views and fields; it must run after onCreateView has
     * assigned the views. Airport codes go into the tags for later use, while the text shows them
     * in brackets; for example, code KUL is shown as "(KUL)". Setting blockCalendar and promotion2
     * to true selects the promo branch in both onSignatureReceive and selectDate.
     */
    public static void triggerPromoInfo(Activity activity, PromoTransaction dataReceive){
        AnalyticsApplication.sendScreenView("Flight search (promo) tab loaded");
        promotionSearchFlight.setVisibility(View.VISIBLE);

        // The default label matches the starting counts of one adult, no children and no infants.
        promoPassengerQty.setText(
                activity.getResources().getString(R.string.frd_search_flight_adult)
        );

        promoDepart.setText(dataReceive.getDepartText());
        promoDepartCode.setText("(" + dataReceive.getDepartureCode() + ")");
        promoDepartCode.setTag(dataReceive.getDepartureCode());

        promoArrival.setText(dataReceive.getArrivalText());
        promoArrivalCode.setText("(" + dataReceive.getArrivalCode() + ")");
        promoArrivalCode.setTag(dataReceive.getArrivalCode());

        promoType = dataReceive.getFlightType();
        currency = dataReceive.getDepartureCurrencyCode();

        Log.e("xxxxx",dataReceive.getFlightCode());
        lowest_fare = dataReceive.getPts();
        travellingPeriodFrom = dataReceive.getTravellingPeriodFrom();
        travellingPeriodTo = dataReceive.getTravellingPeriodTo();
        blockCalendar = true;

        Log.e("Travelling Period "+travellingPeriodFrom,"Travelling Period "+travellingPeriodTo);
        promotion2 = true;
    }

    /**
     * Opens the picker with the current counts and makes this fragment its target, so the picker
     * can hand the chosen counts back here.
     */
    public void passengerQtyFragment(){
        FragmentManager ft = getActivity().getSupportFragmentManager();
        CustomPassengerPicker customPassengerPicker = CustomPassengerPicker.newInstance(totalAdult, totalChild, totalInfant);
        customPassengerPicker.setTargetFragment(this, 0);
        customPassengerPicker.show(ft, "passenger_qty");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; other results are ignored.
        if (requestCode == 1) {
            DropDownItem parc = data.getParcelableExtra(CURRENT_PICKER);
            if(CURRENT_PICKER.equals("PASSENGER")){
                // get values from passenger picker
                totalAdult = data.getStringExtra("ADULT");
                totalChild = data.getStringExtra("CHILD");
                totalInfant = data.getStringExtra("INFANT");

                String adultString = getResources().getString(R.string.passenger_adult);
                String childString = getResources().getString(R.string.passenger_child);
                String infantString = getResources().getString(R.string.passenger_infant);

                String adultStringMore= getResources().getString(R.string.passenger_adult_more);
                String childStringMore = getResources().getString(R.string.passenger_child_more);
                String infantStringMore = getResources().getString(R.string.passenger_infant_more);

                String getPaxTotal;
                String passengerString = "";

                // what string going to be passed inside composed passenger text box
                if(Integer.parseInt(totalAdult) > 1){
                    getPaxTotal = totalAdult + " " + adultStringMore + ", ";

                    if(Integer.parseInt(totalChild) > 1){
                        passengerString = getPaxTotal + totalChild + " " + childStringMore + ", ";
                    } else if(Integer.parseInt(totalChild) == 1) {
                        passengerString = getPaxTotal + totalChild + " " + childString + ", ";
                    } else {
                        passengerString = getPaxTotal;
                    }

                    if(Integer.parseInt(totalInfant) > 1)
                        passengerString = passengerString + totalInfant + " " + infantStringMore + ", ";
                    else if(Integer.parseInt(totalInfant) == 1)
                        passengerString = passengerString + totalInfant + " " + infantString + ", ";

                    passengerString = cut(passengerString);
                    promoPassengerQty.setText(passengerString);
                }
                else {
                    getPaxTotal = totalAdult + " " + adultString + ", ";

                    if (Integer.parseInt(totalChild) > 1) {
                        passengerString = getPaxTotal + totalChild + " " + childStringMore + ", ";
                    } else if (Integer.parseInt(totalChild) == 1) {
                        passengerString = getPaxTotal + totalChild + " " + childString + ", ";
                    } else {
                        passengerString = getPaxTotal;
                    }

                    if(Integer.parseInt(totalInfant) > 1)
                        passengerString = passengerString + totalInfant + " " + infantStringMore + ", ";
                    else if(Integer.parseInt(totalInfant) == 1)
                        passengerString = passengerString + totalInfant + " " + infantString + ", ";

                    passengerString = cut(passengerString);
                    promoPassengerQty.setText(passengerString);
                }
            }
        }
    }


    /**
     * Drops the last two characters, the ", " that every composed passenger string ends with.
     * Input shorter than two characters would throw StringIndexOutOfBoundsException.
     */
    public String cut(String text)
    {
        return text.substring(0, text.length()-2);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Registering here lets onSignatureReceive be called. Resetting BTN_CLICK re-enables
        // search after the user returns from the date picker.
        bus.register(this);

        calendarLowFareOn=false;
        BTN_CLICK = true;

    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // While unregistered, Otto does not deliver a signature reply to this fragment.
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Sends Mixpanel's queued events before the fragment goes away.
        mixPanel.flush();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound button fields through the view binder.
        ButterKnife.unbind(this);
    }

    private Boolean BTN_CLICK = true;
    private String CURRENT_PICKER;
    SearchFlightRequest searchFlightRequest = new SearchFlightRequest();

    private String signature;

    String username, token;

    /**
     * Static promo state written by triggerPromoInfo and read by selectDate; all instances share
     * it.
     */
    static String currency;
    static ArrayList<DropDownItem> arrivalFlight = new ArrayList<>();
    static ArrayList<DropDownItem> flightMarket =  new ArrayList<>();

    /**
     * The counts stay as strings and are parsed with Integer.parseInt wherever they are compared
     * or added.
     */
    String totalAdult = "1", totalChild = "0", totalInfant = "0"; // total pax used for request

    static Boolean oneWay=false;
    static Boolean blockCalendar=false;

    /**
     * True once triggerPromoInfo has loaded a promotion; it marks the screen as being in promo
     * mode.
     */
    public static Boolean promotion2 =false;
    PromoTransaction promoTransaction;

    Boolean calendarLowFareOn = false;

    static Boolean fixedGrid=false;
    static String lowest_fare, travellingPeriodFrom, travellingPeriodTo;

}
