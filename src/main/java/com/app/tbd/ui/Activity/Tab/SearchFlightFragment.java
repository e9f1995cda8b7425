/*
 * Runs the flight search tab. The user picks a departure station, an arrival station and passenger
 * counts, and the search button fetches a fresh signature before opening the date picker with
 * everything chosen. Station lists are built from route JSON with duplicates removed, and picker
 * dialogs report back through onActivityResult, where CURRENT_PICKER tells which picker answered.
 * The signature reply arrives through the event bus, so it is only handled between onResume and
 * onPause. Chosen stations are saved to two recent-search stores, many fields are static and
 * shared by every instance, and a fixed-grid promotion in the arguments fills both stations at
 * creation and overrides the route sent to the date picker.
 */
package com.app.tbd.ui.Activity.Tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import com.app.tbd.ui.Activity.Picker.SelectionListFragment;
import com.app.tbd.ui.Model.Gtm.A.Station;
import com.app.tbd.ui.Model.JSON.PromoTransaction;
import com.app.tbd.ui.Model.JSON.RecentSearch;
import com.app.tbd.ui.Model.JSON.RecentSearchArrival;
import com.app.tbd.ui.Model.JSON.RecentSearchClass;
import com.app.tbd.ui.Model.JSON.RecentSearchList;
import com.app.tbd.ui.Model.JSON.RecentSearchListArrival;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.SignatureReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.SearchFlightRequest;
import com.app.tbd.ui.Model.Request.SignatureRequest;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.AbLogger;
import com.app.tbd.utils.DropDownItem;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFlightFragment extends BaseFragment{

    //Mix Panel
    private static String MIXPANEL_TOKEN = AnalyticsApplication.getMixPanelToken();
    /**
     * Mixpanel client created in onCreate; onDestroy flushes its queued events.
     */
    MixpanelAPI mixPanel;

    //GA
    private FirebaseAnalytics mFirebaseAnalytics;

    //injection variables
    @Inject Bus bus;
    /**
     * Sends the signature request; the reply is received by onSignatureReceive through bus.
     */
    @Inject BookingPresenter presenter;
    /**
     * Created in onCreateView; it supplies the balance point and stores the campaign type and the
     * calendar flag.
     */
    SharedPrefManager pref;

    //bound views
    @Bind(R.id.btnSearchFlight) Button btnSearchFlight;
    @Bind(R.id.txtDepartureFlight) TextView txtDepartureFlight;
    @Bind(R.id.txtArrivalFlight) TextView txtArrivalFlight;
    @Bind(R.id.btnDepartClick) LinearLayout btnDepartClick;
    @Bind(R.id.btnReturnClick) LinearLayout btnReturnClick;
    @Bind(R.id.passengerQty) LinearLayout passengerQty;


    /**
     * Static, so it refers to the passenger label of the most recently created view; triggerFGInfo
     * and the passenger result both write to it.
     */
    static TextView txtPassengerQty;
    /**
     * Guards the search button against a second tap while a search is starting. A failed
     * validate() or signature request, and onResume(), set it back to true.
     */
    private Boolean BTN_CLICK = true;

    /**
     * Set from a successful signature reply and passed to the date picker as SIGNATURE; it is null
     * until the first reply.
     */
    private String signature;
    /**
     * username and token are read from the stored user record in dataSetup and sent with each
     * signature request.
     */
    String username;
    String token;

    //picker variables
    private String ARRIVAL_FLIGHT,DEPARTURE_FLIGHT, DEPARTURE_FLIGHT_DATE, ARRIVAL_FLIGHT_DATE, CURRENT_PICKER;
    Boolean swap;

    /**
     * Static lists rebuilt by the two station builders below: flightMarket holds every departure
     * station, arrivalFlight only the arrivals for one departure.
     */
    static ArrayList<DropDownItem> arrivalFlight = new ArrayList<>();
    static ArrayList<DropDownItem> flightMarket = new ArrayList<>();
    /**
     * These flags are static, so they outlive this fragment and are shared with any other
     * instance; onCreate resets blockCalendar and oneWay.
     */
    static Boolean blockCalendar = false;
    /**
     * Becomes true once a departure is picked or an arrival list is built; until then the arrival
     * button only shows the departure prompt.
     */
    static Boolean arrivalClickable = false;
    static Boolean oneWay = false;

    //promotion var
    public static final String Promo_Transaction = "Promo_Transaction";
    /**
     * Public and static; when true, selectDate sends the promotion period, type and lowest fare in
     * place of the route, and onSignatureReceive reads the promo calendar status. onCreate and
     * triggerFGInfo both set it to false.
     */
    public static Boolean promotion = false;

    //promotion type
    public static String promoType;
    /**
     * Filled in as FlightRedemption when still null at search time; a station pick also sets that
     * value, and triggerFGInfo takes it from the promotion.
     */
    private static String campaignType;
    /**
     * Taken from the picked departure station or from the promotion and passed to the date picker
     * as CURRENCY; it stays null until one of them sets it.
     */
    static String currency;
    static View view;
    SearchFlightRequest searchFlightRequest = new SearchFlightRequest();

    //passenger count
    String totalAdult = "1";
    /**
     * Passenger counts are kept as numeric strings, starting at one adult and no child or infant;
     * the passenger picker replaces them, and Integer.parseInt reads them when they are summed or
     * labelled, so they must hold digits.
     */
    String totalChild = "0";
    String totalInfant = "0";
    /**
     * Code of the picked departure station, passed to the arrival selector as its station code.
     */
    static String stationCode;

    Boolean swipe1 = false;
    Boolean swipe2 = false;

    //promotion var
    static String travellingPeriodFrom = "na";
    /**
     * The travel period, lowest fare and block flag are sent to the date picker only when
     * promotion is true.
     */
    static String travellingPeriodTo = "na";
    static String lowest_fare;
    /**
     * Set from the signature reply's calendar status and stored in preferences as the text true or
     * false; onResume resets it to false.
     */
    Boolean calendarLowFareOn = false;
    //Fixed Grid
    static Boolean fixedGrid = false;

    //Fixed Grid
    static LinearLayout promotionSearchFlight;
    /**
     * Static handles on the promotion and normal search layouts; triggerFGInfo hides the first and
     * shows the second.
     */
    static LinearLayout normalFlightSearch;

    /**
     * Balance point read from preferences in onCreateView and passed to the date picker as
     * BALANCE_POINT.
     */
    String balancePoint;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because bus and presenter are used in onResume and in the
        // search flow.
        MainApplication.component(getActivity()).inject(this);

        //clear data cached search result
        RealmObjectController.clearCachedResult(getActivity());
        // onDestroy flushes this client.
        mixPanel = MixpanelAPI.getInstance(getActivity(), MIXPANEL_TOKEN);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // The static flags are reset because an earlier instance may have left them set; promotion
        // and fixedGrid decide which values selectDate sends.
        oneWay = false;
        blockCalendar = false;
        promotion = false;

        //promo trigger
        fixedGrid = false;

    }

    /**
     * args may carry a PromoTransaction as JSON under Promo_Transaction, which onCreateView turns
     * into a fixed-grid search.
     */
    public static SearchFlightFragment newInstance(Bundle args)
    {
        SearchFlightFragment fragment = new SearchFlightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated layout is kept in the static view field as well as returned.
        view = inflater.inflate(R.layout.search_flight_new, container, false);
        ButterKnife.bind(this, view);
        pref = new SharedPrefManager(getActivity());

        promotionSearchFlight = (LinearLayout)view.findViewById(R.id.promotionSearchFlight);
        normalFlightSearch = (LinearLayout)view.findViewById(R.id.normalFlightSearch);


        // This label is not a bound field, so it is looked up by id here.
        txtPassengerQty = (TextView) view.findViewById(R.id.txtPassengerQty);

        //promotion
        FGDepart = txtDepartureFlight;
        // FGDepart and FGArrival point at the same two text views, so fixed-grid values and normal
        // picks write to the same labels and tags.
        FGArrival = txtArrivalFlight;
        balancePoint = pref.getBalancePoint().get("BALANCE_POINT");
        // insertMessage has to run before dataSetup, because dataSetup tags both fields with the
        // prompt strings it loads, and validate treats a tag still equal to its prompt as nothing
        // chosen.
        insertMessage();
        dataSetup();


        passengerQty.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // CURRENT_PICKER tells onActivityResult which extras to read when the dialog
                // answers.
                passengerQtyFragment();
                CURRENT_PICKER = "PASSENGER";
            }
        });


        //btnClickListener
        btnDepartClick.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CURRENT_PICKER = "DEPARTURE_FLIGHT";
                // Picking a new departure clears the destination, shown and chosen, because
                // arrival choices depend on the departure.
                txtArrivalFlight.setText("");
                // With the tag back at the prompt, validate rejects a search until a new arrival
                // is picked.
                txtArrivalFlight.setTag(ARRIVAL_FLIGHT);
                showCountrySelector(getActivity(), CURRENT_PICKER, "NA");
            }
        });

        //btnClickListener
        btnReturnClick.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Until a departure is picked, arrivalClickable is false, and the toast shows the
                // departure prompt text.
                if (arrivalClickable) {
                    CURRENT_PICKER = "ARRIVAL_FLIGHT";
                    showCountrySelector(getActivity(), CURRENT_PICKER, stationCode);

                }else
                {
                    Utils.toastNotification(getActivity(), DEPARTURE_FLIGHT);
                }

            }
        });

        btnSearchFlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before validation, so further taps during the signature
                // round trip fall through.
                if (BTN_CLICK) {
                    BTN_CLICK = false;

                    if (validate())
                    {

                        AnalyticsApplication.FirebaseButtonClick("click_SelectDate ", getActivity());

                        // The counts are summed as integers; for example, adult 2, child 1 and
                        // infant 0 give "3".
                        String numberOfPassenger = String.valueOf(Integer.parseInt(totalAdult) + Integer.parseInt(totalChild) + Integer.parseInt(totalInfant));
                        Bundle bundle = new Bundle();
                        // Route is the two tags joined by a dash; for example, tags AAA and BBB
                        // give AAA-BBB.
                        bundle.putString("Route",txtDepartureFlight.getTag().toString()+"-"+txtArrivalFlight.getTag().toString());
                        bundle.putString("No_of_Passengers", numberOfPassenger);
                        // The default is written to the static campaignType, so later searches
                        // keep it.
                        if(campaignType==null){
                            campaignType = "FlightRedemption";
                        }
                        pref.setCampaignType(campaignType);
                        bundle.putString("Campaign_Type", campaignType);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle);

                        // The date picker opens only after the reply reaches onSignatureReceive.
                        requestSignature();
                    }
                }
            }
        });

        //fixed grid trigger
        Bundle bundle = this.getArguments();
        // A non-empty Promo_Transaction argument switches the tab to a fixed-grid search with both
        // stations filled.
        if (bundle != null) {
            String passItem = bundle.getString(Promo_Transaction, "");
            if (!passItem.isEmpty()) {
                Gson gson = new Gson();
                PromoTransaction promoTransaction = gson.fromJson(passItem, PromoTransaction.class);
                triggerFGInfo(aAct, promoTransaction);
            }
        }

        return view;
    }

    /**
     * Shows the loading indicator, which onSignatureReceive dismisses on success and on failure;
     * username and token come from dataSetup.
     */
    public void requestSignature(){

        initiateLoading(getActivity());

        SignatureRequest signatureRequest = new SignatureRequest();
        signatureRequest.setToken(token);
        signatureRequest.setUserName(username);

        presenter.onRequestSignature(signatureRequest);
    }

    @Subscribe
    public void onSignatureReceive(SignatureReceive signatureReceive) {

        // getRequestStatus decides success from the reply's status and message.
        Boolean success = MainController.getRequestStatus(signatureReceive.getStatus(), signatureReceive.getMessage(), getActivity());
        if (success)
        {
            signature = signatureReceive.getSignature();

            //promotion
            if (promotion){
                // Only the text Y turns the calendar flag on; any other status gives false, and
                // the promo status is read only in promotion mode.
                if (signatureReceive.getCalendarPromoStatus().equals("Y")){
                    calendarLowFareOn = true;
                }else{
                    calendarLowFareOn = false;
                }
            }else{
                if (signatureReceive.getCalendarNormalStatus().equals("Y")){
                    calendarLowFareOn = true;
                }else{
                    calendarLowFareOn = false;
                }
            }

            pref.setCalendarLowFare(calendarLowFareOn.toString());

            //get user info from realm storage
            Realm realm = RealmObjectController.getRealmInstanceContext(getActivity());
            // Reads the first stored user record, the same one dataSetup reads.
            RealmResults<UserInfoJSON> editResult = realm.where(UserInfoJSON.class).findAll();
            realm.close();

            Gson gsonBalancePoint = new Gson();
            LoginReceive loginReceive;
            loginReceive = gsonBalancePoint.fromJson(editResult.get(0).getUserInfo(), LoginReceive.class);

            //replace signature
            loginReceive.setSignature(signature);
            loginReceive.setPromoCategoryId(null);
            loginReceive.SubProgramCode = null;
            Gson gson = new Gson();
            String paramJSON = gson.toJson(loginReceive);


            RealmObjectController.saveUserInformation(getActivity(), paramJSON);

            dismissLoading();

            // Loading is dismissed before the date picker starts; BTN_CLICK stays false until
            // onResume.
            selectDate();

        }else{
            // A failed reply turns the search button back on.
            BTN_CLICK = true;
            dismissLoading();
        }



    }

    /**
     * Packs the search state into extras for SearchDatePickerActivity.
     */
    public void selectDate(){

        searchFlightRequest = new SearchFlightRequest();
        Bundle bundle = new Bundle();
        bundle.putString("SIGNATURE", signature);

        // Promotion mode sends the travel period, type and lowest fare but no route, while the
        // normal branch sends the route from the two tags.
        if (promotion){
            bundle.putString("TRAVELLING_FROM_PERIOD", travellingPeriodFrom);
            bundle.putString("TRAVELLING_TO_PERIOD", travellingPeriodTo);
            bundle.putBoolean("BLOCK_CALENDAR", blockCalendar);
            bundle.putString("PROMO_TYPE", promoType);
            bundle.putString("LOWEST_FARE", lowest_fare);
            bundle.putBoolean("PROMOTION", promotion);

        }else {
            bundle.putString("DEPARTURE_FROM", txtDepartureFlight.getTag().toString());
            bundle.putString("ARRIVAL_TO", txtArrivalFlight.getTag().toString());
            bundle.putBoolean("BLOCK_CALENDAR", blockCalendar);
            bundle.putBoolean("PROMOTION", promotion);

        }

        //pass through promotion trigger
        if (fixedGrid){
            bundle.putString("PROMO_TYPE", promoType);
            bundle.putString("DEPARTURE_FROM", FGDepart.getTag().toString());
            bundle.putString("ARRIVAL_TO", FGArrival.getTag().toString());
            bundle.putBoolean("PROMOTION", promotion);
        }

        // Currency, counts and balance point are sent in every mode.
        bundle.putString("CURRENCY", currency);
        bundle.putString("ADULT", totalAdult);
        bundle.putString("CHILD", totalChild);
        bundle.putString("INFANT", totalInfant);
        bundle.putString("BALANCE_POINT", balancePoint);

        Intent intent = new Intent(getActivity(), SearchDatePickerActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * The prompt strings double as placeholder tags and as alert and toast text, so validate and
     * the arrival button depend on them.
     */
    public void insertMessage(){
        DEPARTURE_FLIGHT = getString(R.string.alert_search_flight_depart);
        ARRIVAL_FLIGHT = getString(R.string.alert_search_flight_destination);
        DEPARTURE_FLIGHT_DATE = getString(R.string.alert_select_date_depart);
        ARRIVAL_FLIGHT_DATE = getString(R.string.alert_select_date_return);
    }

    /**
     * Returns false while either tag still equals its prompt, showing that prompt; a picked
     * station's tag holds its code instead. Departure is checked first, so only one alert appears.
     */
    public Boolean validate(){
        String departFlight = txtDepartureFlight.getTag().toString();
        String returnFlight = txtArrivalFlight.getTag().toString();

        // Set back to true on each failed check, so a failed validation leaves the search button
        // usable.
        if (departFlight.equals(DEPARTURE_FLIGHT)){
            BTN_CLICK = true;
            popupAlert(DEPARTURE_FLIGHT);
            return false;
        }

        if (returnFlight.equals(ARRIVAL_FLIGHT)){
            BTN_CLICK = true;
            popupAlert(ARRIVAL_FLIGHT);
            return false;
        }



        return true;
    }

    /**
     * Loads the credentials for the signature request, resets both tags to the prompts and
     * rebuilds the departure station list.
     */
    public void dataSetup(){

        //get user info
        Realm realm = RealmObjectController.getRealmInstanceContext(getActivity());
        RealmResults<UserInfoJSON> editResult = realm.where(UserInfoJSON.class).findAll();
        Gson gsonBalancePoint = new Gson();
        // The login JSON in the first stored UserInfoJSON record supplies username and token.
        LoginReceive loginReceive = gsonBalancePoint.fromJson(editResult.get(0).getUserInfo(), LoginReceive.class);
        realm.close();
        username = loginReceive.getUserName();
        token = loginReceive.getToken();

        txtDepartureFlight.setTag(DEPARTURE_FLIGHT);
        txtArrivalFlight.setTag(ARRIVAL_FLIGHT);

        // Fills the static flightMarket list.
        initiateFlightStation(getActivity());
    }

    //Fixed Grid
    static TextView FGDepart, FGArrival;
    /**
     * Fills the search from a promotion: it shows the normal layout, writes "name / code" labels
     * with code tags on both stations, and takes the type, currency and campaign from the
     * promotion.
     */
    public void triggerFGInfo(Activity activity, PromoTransaction promoTransaction){
        AnalyticsApplication.sendScreenView("Flight search (fixed grid) tab loaded");
        promotionSearchFlight.setVisibility(View.GONE);
        normalFlightSearch.setVisibility(View.VISIBLE);
        // Resets the passenger label to the adult text; the count fields keep their values.
        txtPassengerQty.setText(activity.getResources().getString(R.string.frd_search_flight_adult));

        FGDepart.setText(promoTransaction.getDepartText()+ " / " + promoTransaction.getDepartureCode());
        FGDepart.setTag(promoTransaction.getDepartureCode());
        FGArrival.setText(promoTransaction.getArrivalText() + " / " + promoTransaction.getArrivalCode());
        FGArrival.setTag(promoTransaction.getArrivalCode());
        promoType = promoTransaction.getFlightType();
        currency = promoTransaction.getDepartureCurrencyCode();
        campaignType = promoTransaction.getCampaignType();
        // With promotion false, selectDate takes the normal branch, and fixedGrid then replaces
        // its route with the promotion's tags.
        promotion = false;
        fixedGrid = true;
    }


    /**
     * Opens the passenger dialog preloaded with the current counts, with this fragment as its
     * target, so its answer can reach onActivityResult.
     */
    public void passengerQtyFragment() {

        FragmentManager fm = getActivity().getSupportFragmentManager();

        CustomPassengerPicker customPassengerPicker = CustomPassengerPicker.newInstance(totalAdult, totalChild, totalInfant);
        customPassengerPicker.setTargetFragment(this, 0);
        customPassengerPicker.show(fm, "passenger_qty");
    }

    public void showCountrySelector(Activity act, String currentPicker, String stationCode) {
        // Does nothing when act is null, and any exception while showing the dialog is printed and
        // dropped; the fragment manager comes from getActivity(), not from act.
        if (act != null) {
            try {
                FragmentManager fm = getActivity().getSupportFragmentManager();

                //support library
                final SelectionListFragment selectionListFragment = SelectionListFragment.newInstance(currentPicker, stationCode, true);
                selectionListFragment.setTargetFragment(this, 0);
                selectionListFragment.show(fm, "countryListDialogFragment");


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the departure list. Each route with both station names non-empty gives one key made
     * of name, code, country and currency joined by "/-". Equal keys collapse to the first one
     * seen, and each remaining key becomes one item.
     */
    public static ArrayList<DropDownItem> initiateFlightStation(Activity activity) {
        flightMarket = new ArrayList<>();
        DropDownItem d;
        JSONArray ja = getFlight(activity);
        List<String> list = new ArrayList<>();
        String[] split;
        String departureCurrency = "-";
        String departureCountryName = "-";
        String departureStation =  "-";
        String departureStationName = "-";

        Set<String> unique = new LinkedHashSet<String>();
        for (int i = 0; i < ja.length(); i++) {
            JSONObject jo = (JSONObject) ja.opt(i);

            if(!jo.optString("DepartureStationName").equals("") && !jo.optString("ArrivalStationName").equals("")){
                departureStationName = jo.optString("DepartureStationName");
                departureStation = jo.optString("DepartureStation");
                departureCountryName = jo.optString("DepartureCountryName");
                departureCurrency = jo.optString("DepartureStationCurrencyCode");

                // For example, a route with name N, code C, country K and currency R gives
                // "N/-C/-K/-R"; two routes out of the same station give the same key, and only the
                // first is kept.
                list.add(departureStationName + "/-" + departureStation + "/-" + departureCountryName + "/-" + departureCurrency);
            }
        }

        //remove duplicates while keeping order
        unique.addAll(list);

        list.clear();

        list.addAll(unique);

        for (int i = 0; i  < list.size(); i++) {
            // Splitting on "/-" returns the four fields in the order they were joined, as long as
            // no field contains "/-".
            split = list.get(i).toString().split("/-");

            d = new DropDownItem();

            departureStationName = split[0];
            departureStation = split[1];
            departureCountryName = split[2];
            departureCurrency = split[3];


            d.setText(departureStationName + " / " + departureStation);
            // The shown text is "N / C", and the code, read by Station.parse after a departure
            // pick, is "C/K/R/N".
            d.setCode(departureStation + "/" + departureCountryName + "/" + departureCurrency + "/" + departureStationName);
            d.setTag("FLIGHT");

            flightMarket.add(d);
        }



        // The loading indicator is dismissed here as well.
        dismissLoading();
        return flightMarket;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Only requestCode 1 is handled; the picked item arrives under the CURRENT_PICKER key, so
        // CURRENT_PICKER must still name the picker that was opened.
        if (requestCode == 1)
        {
            DropDownItem item = data.getParcelableExtra(CURRENT_PICKER);
            if (CURRENT_PICKER.equals("DEPARTURE_FLIGHT")) {

                // Departure item codes are code/country/currency/name, as built in
                // initiateFlightStation.
                Station station = Station.parse(item.getCode());
                txtDepartureFlight.setText(item.getText());
                campaignType = "FlightRedemption";
                stationCode = station.code;
                currency = station.currency;
                txtDepartureFlight.setTag(station.code);
                // stationCode feeds the arrival selector, and arrivalClickable unlocks the arrival
                // button.
                arrivalClickable = true;
                swipe1 = true;
                AbLogger.e("departureCountryName", station.country);
                // Records the departure in the departure recent-search store.
                addToRecentSearch(station.code, station.name, station.country, station.currency, "DEPART");

            }
            else if (CURRENT_PICKER.equals("ARRIVAL_FLIGHT"))
            {
                // Arrival item codes, from initiateArrivalStation, put the arrival code first and
                // then the name, so parse2 reads them.
                Station station = Station.parse2(item.getCode());
                txtArrivalFlight.setText(item.getText());
                txtArrivalFlight.setTag(station.code);
                swipe2 = true;
                swap = true;
                campaignType = "FlightRedemption";

                AbLogger.e("arrivalCountryName", station.country);
                addToRecentSearchReturn(station.code, station.name, station.country, station.currency, "ARRIVAL");
            }else if (CURRENT_PICKER.equals("PASSENGER"))
            {
                // Counts come back as strings and replace the current ones.
                totalAdult = data.getStringExtra("ADULT");
                totalChild = data.getStringExtra("CHILD");
                totalInfant = data.getStringExtra("INFANT");

                String adult = getResources().getString(R.string.passenger_adult);
                String child = getResources().getString(R.string.passenger_child);
                String infant = getResources().getString(R.string.passenger_infant);
                String adultMore = getResources().getString(R.string.passenger_adult_more);
                String childMore = getResources().getString(R.string.passenger_child_more);
                String infantMore = getResources().getString(R.string.passenger_infant_more);


                // A count above one uses the plural string, exactly one uses the singular, and
                // zero is left out; adults are listed in both branches. For example, adult 2,
                // child 1 and infant 0 give "2 <adult plural>, 1 <child>, ", and cut drops the
                // last ", ".
                if (Integer.parseInt(totalAdult) > 1  )
                {
                    String a = totalAdult + " " + adultMore + ", ";

                    if (Integer.parseInt(totalChild) > 1 )
                    {
                        a += totalChild + " " + childMore + ", ";
                    }else if (Integer.parseInt(totalChild) == 1 ) {
                        a += totalChild + " "+ child + ", ";
                    }

                    if (Integer.parseInt(totalInfant) > 1 )
                    {
                        a += totalInfant + " " + infantMore + ", ";
                    }else if (Integer.parseInt(totalInfant) == 1 ){
                        a += totalInfant + " "+ infant + ", ";
                    }

                    a = cut(a);
                    txtPassengerQty.setText(a);

                }else
                {
                    // An adult count of one or less uses the singular adult string; the child and
                    // infant parts work as in the branch above.
                    String a = totalAdult + " " + adult + ", ";

                    if (Integer.parseInt(totalChild) > 1 )
                    {
                        a += totalChild + " " + childMore + ", ";
                    }
                    else if (Integer.parseInt(totalChild) == 1 )
                    {
                        a += totalChild + " "+ child + ", ";
                    }

                    if (Integer.parseInt(totalInfant) > 1 )
                    {
                        a += totalInfant + " " + infantMore + ", ";
                    }
                    else if (Integer.parseInt(totalInfant) == 1 )
                    {
                        a += totalInfant + " "+ infant + ", ";
                    }
                    a = cut(a);
                    txtPassengerQty.setText(a);
                }
            }

        }
    }

    /**
     * Appends an arrival station to the recent-search JSON stored in the first RecentSearchArrival
     * record, and skips codes already listed.
     */
    public void addToRecentSearchReturn(String code, String name, String countryName, String currency,String  type){
        Gson gson = new Gson();
        Realm realm = RealmObjectController.getRealmInstanceContext(getActivity());
        RealmResults<RecentSearchArrival> editResult = realm.where(RecentSearchArrival.class).findAll();
        realm.close();

        RecentSearchListArrival recentSearchListArrival = new RecentSearchListArrival();
        if (editResult.size() > 0){
            recentSearchListArrival = new Gson().fromJson(editResult.get(0).getRecentSearch(), RecentSearchListArrival.class);
            boolean noDuplicate = false;
            for (int i=0;i < recentSearchListArrival.getRecentSearchList().size(); i++){
                // noDuplicate turns true when the code is already listed, and then nothing is
                // saved.
                if (code.equals(recentSearchListArrival.getRecentSearchList().get(i).getDepartureCode())){
                    noDuplicate = true;
                    break;
                }
            }
            if (!noDuplicate) {
                //keep at most five entries
                if (recentSearchListArrival.getRecentSearchList().size() > 4) {
                    // For example, with five entries the oldest, at index 0, is removed before the
                    // new one is added, leaving five.
                    recentSearchListArrival.getRecentSearchList().remove(0);
                }
                RecentSearchClass recentSearchClass = new RecentSearchClass();
                // The arrival is stored in the departure-named fields, and type ARRIVAL marks it.
                recentSearchClass.setDepartureCode(code);
                recentSearchClass.setDepartureName(name);
                recentSearchClass.setDepartureCountry(countryName);
                recentSearchClass.setDepartureCurrency(currency);
                recentSearchClass.setType(type);
                recentSearchListArrival.getRecentSearchList().add(recentSearchClass);
                String recentSearch = gson.toJson(recentSearchListArrival);
                RealmObjectController.saveRecentSearchArrival(getActivity(), recentSearch);

            }
        }else {
            // With no stored record, a new list holding only this station is saved.
            List<RecentSearchClass> recentSearchLists = new ArrayList<>();
            RecentSearchClass recentSearchClass = new RecentSearchClass();
            recentSearchClass.setDepartureCode(code);
            recentSearchClass.setDepartureName(name);
            recentSearchClass.setDepartureCountry(countryName);
            recentSearchClass.setDepartureCurrency(currency);
            recentSearchClass.setType(type);
            recentSearchLists.add(recentSearchClass);
            recentSearchListArrival.setRecentSearchList(recentSearchLists);
            String recentSearch = gson.toJson(recentSearchListArrival);
            RealmObjectController.saveRecentSearchArrival(getActivity(), recentSearch);

        }
    }


    /**
     * Follows the same flow as addToRecentSearchReturn for departures, but uses the RecentSearch
     * store and getRealmInstance instead of the context variant.
     */
    public void addToRecentSearch(String code, String name, String countryName, String currency,String  type){
        Gson gson = new Gson();
        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        RealmResults<RecentSearch> editResult = realm.where(RecentSearch.class).findAll();
        realm.close();

        RecentSearchList recentSearchList = new RecentSearchList();
        if (editResult.size() > 0){
            recentSearchList = new Gson().fromJson(editResult.get(0).getRecentSearch(), RecentSearchList.class);
            boolean noDuplicate = false;
            for (int i=0;i < recentSearchList.getRecentSearchList().size(); i++){
                if (code.equals(recentSearchList.getRecentSearchList().get(i).getDepartureCode())){
                    noDuplicate = true;
                    break;
                }
            }
            if (!noDuplicate) {
                //keep at most five entries
                if (recentSearchList.getRecentSearchList().size() > 4) {
                    recentSearchList.getRecentSearchList().remove(0);
                }
                RecentSearchClass recentSearchClass = new RecentSearchClass();
                recentSearchClass.setDepartureCode(code);
                recentSearchClass.setDepartureName(name);
                recentSearchClass.setDepartureCountry(countryName);
                recentSearchClass.setDepartureCurrency(currency);
                recentSearchClass.setType(type);
                recentSearchList.getRecentSearchList().add(recentSearchClass);
                String recentSearch = gson.toJson(recentSearchList);
                RealmObjectController.saveRecentSearch(getActivity(), recentSearch);

            }
        }else {
            List<RecentSearchClass> recentSearchLists = new ArrayList<>();
            RecentSearchClass recentSearchClass = new RecentSearchClass();
            recentSearchClass.setDepartureCode(code);
            recentSearchClass.setDepartureName(name);
            recentSearchClass.setDepartureCountry(countryName);
            recentSearchClass.setDepartureCurrency(currency);
            recentSearchClass.setType(type);
            recentSearchLists.add(recentSearchClass);
            recentSearchList.setRecentSearchList(recentSearchLists);
            String recentSearch = gson.toJson(recentSearchList);
            RealmObjectController.saveRecentSearch(getActivity(), recentSearch);

        }
    }




    /**
     * Builds the arrival list for one departure. Routes are sorted by arrival name and reduced to
     * unique six-field keys, and a route is kept when its DepartureStation equals the
     * departureStationName argument.
     */
    public static ArrayList<DropDownItem> initiateArrivalStation(Activity act, String departureStationName)
    {
        arrivalFlight = new ArrayList<>();
        DropDownItem d;
        JSONArray ja = getFlight(act);
        JSONArray ja2 = new JSONArray();
        List<JSONObject> jsonList = new ArrayList<>();

        for (int i = 0 ; i < ja.length(); i++) {
            try {
                jsonList.add(ja.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //sort by arrival station name
        Collections.sort(jsonList, new Comparator<JSONObject>() {

            @Override
            public int compare(JSONObject a, JSONObject b)
            {
                String valA = "";
                String valB = "";


                try {
                    // If either name is missing, get throws and valB is left empty, so the pair
                    // compares as equal or with b first.
                    valA = (String) a.get("ArrivalStationName");
                    valB = (String) b.get("ArrivalStationName");
                }
                catch (JSONException e)
                {
                    valB = "";
                }

                return valA.compareTo(valB);
            }
        });


        // Copies the sorted routes into ja2 in order.
        for (int i = 0; i < ja.length(); i++) {
            ja2.put(jsonList.get(i));
        }

        List<String> list = new ArrayList<>();
        String[] split;
        String arrivalsCountryName = "-";
        String arrivalsName = "-";
        String arrivalsStation = "-";
        String departureCurrency = "-";
        String departureCountryName = "-";
        String departureStationName1 = "-";


        Set<String> unique = new LinkedHashSet<String>();
        for (int i = 0; i < ja2.length(); i++) {
            JSONObject jo = (JSONObject) ja2.opt(i);

            if(!jo.optString("DepartureStationName").equals("") && !jo.optString("ArrivalStationName").equals("")){

                arrivalsCountryName = jo.optString("ArrivalCountryName");
                // The local names do not match their contents: arrivalsStation holds
                // DepartureStation, departureCurrency holds the arrival currency, and
                // departureStationName1 holds the ArrivalStation code.
                arrivalsStation = jo.optString("DepartureStation");
                departureCountryName = jo.optString("DepartureCountryName");
                departureCurrency = jo.optString("ArrivalStationCurrencyCode");
                arrivalsName = jo.optString("ArrivalStationName");
                departureStationName1 = jo.optString("ArrivalStation");


                // The key fields, in order, are arrival country, departure code, departure
                // country, arrival currency, arrival name and arrival code.
                list.add(arrivalsCountryName + "/-" + arrivalsStation + "/-" + departureCountryName + "/-" + departureCurrency + "/-" + arrivalsName + "/-" + departureStationName1);

            }
        }

        //remove duplicates while keeping order
        unique.addAll(list);

        list.clear();

        list.addAll(unique);

        for (int i = 0; i  < list.size(); i++)
        {
            split = list.get(i).toString().split("/-");


            arrivalsCountryName = split[0];
            arrivalsStation     = split[1];
            departureCountryName       = split[2];
            departureCurrency         = split[3];
            arrivalsName        = split[4];
            departureStationName1       = split[5];

            AbLogger.e("xxxx", arrivalsCountryName + "/" + departureStationName1 + "/" + arrivalsName + "/" + departureCountryName + "/" + departureCurrency);

            d = new DropDownItem();


            // A route is kept only when its departure code equals the argument and differs from
            // the arrival name; its text is "arrival name / arrival code", and its code is
            // "arrival code/arrival name/arrival country/arrival currency".
            if (departureStationName.equals(arrivalsStation)&& !arrivalsStation.equals(arrivalsName))
            {
                d.setText(arrivalsName + " / " + departureStationName1);
                d.setCode(departureStationName1 + "/" + arrivalsName + "/" + arrivalsCountryName + "/" + departureCurrency);
                d.setTag("ARRIVAL_STATION");

                arrivalFlight.add(d);

                AbLogger.e("xxxx", departureStationName1 + "/" + arrivalsName + "/" + departureCountryName + "/" + departureCurrency);

            }

        }
        // Set to true even when no route matched.
        arrivalClickable = true;
        return arrivalFlight;

    }

    public String cut(String a){
        // Drops the last two characters, the ", " that ends every label part; each label has at
        // least the adult part, so the text is never shorter than two characters.
        return a.substring(0 , a.length() - 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on bus lets signature replies reach onSignatureReceive, and BTN_CLICK is set
        // back so the button works after returning from the date picker.
        presenter.onResume();
        bus.register(this);
        calendarLowFareOn = false;
        BTN_CLICK = true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        presenter.onPause();
        // Once unregistered, a reply arriving while the fragment is paused is not delivered to it.
        bus.unregister(this);

    }

    @Override
    public void onDestroy()
    {
        mixPanel.flush();
        super.onDestroy();

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // ButterKnife.unbind sets the six bound fields back to null.
        ButterKnife.unbind(this);
    }
}
