/*
 * Shows a scrollable month calendar where the user picks a departure date and, optionally, a
 * return date for a route, then searches flights and opens the results screen. onCreateView reads
 * the route, passenger counts and promotion limits from the arguments and the logged-in user from
 * Realm. It then sets the CAdapter date range and, when the CLF flag is on, requests departure and
 * return low fares for each month the user sees. The adapter calls None, OneWay and Return as
 * dates are tapped; these update the header views, dateList, oneWay and resetToDepart, and store
 * the chosen dates as view tags in yyyy-MM-dd form. The search button validates the choice, logs
 * analytics and sends a search request; bus handlers take the signature, low-fare and search
 * responses while the fragment is resumed, and onResume replays a cached signature or search
 * response.
 */
package com.app.tbd.ui.Activity.Picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.BookingFlight.FlightListActivity;
import com.app.tbd.ui.Calendar2.CAdapter;
import com.app.tbd.ui.Calendar2.CData;
import com.app.tbd.ui.Model.Gtm.A.Passenger;
import com.app.tbd.ui.Model.Gtm.GtmManager;
import com.app.tbd.ui.Model.Gtm.NewOrder;
import com.app.tbd.ui.Model.JSON.DepartureLowest;
import com.app.tbd.ui.Model.JSON.LowFareCached;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.LowFareReceive;
import com.app.tbd.ui.Model.Receive.LowFareReturnReceive;
import com.app.tbd.ui.Model.Receive.SearchFlightReceive;
import com.app.tbd.ui.Model.Receive.SignatureReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.LowFareRequest;
import com.app.tbd.ui.Model.Request.LowFareReturnRequest;
import com.app.tbd.ui.Model.Request.SearchFlightRequest;
import com.app.tbd.ui.Model.Request.SignatureRequest;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dev.dworks.libs.astickyheader.SimpleSectionedListAdapter;

import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchDatePickerFragment extends BaseFragment implements CAdapter.Event{
    /**
     * Read when the instance is created and used once in onCreate to get the Mixpanel instance.
     */
    private String MIXPANEL_TOKEN = AnalyticsApplication.getMixPanelToken();
    private FirebaseAnalytics mFirebaseAnalytics;
    private MixpanelAPI mixPanel;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.departureDateCalendarBlock) LinearLayout departureDateCalendarBlock;
    @Bind(R.id.returnDateCalendarBlock) LinearLayout returnDateCalendarBlock;
    @Bind(R.id.txtDepart) TextView txtDepart;
    @Bind(R.id.txtReturn) TextView txtReturn;
    @Bind(R.id.txtDepartDate) TextView txtDepartDate;
    @Bind(R.id.txtReturnDate) TextView txtReturnDate;
    @Bind(R.id.txtSelectDepartDate) TextView txtSelectDepartDate;
    @Bind(R.id.btnSearch) Button btnSearch;
    @Bind(R.id.txtDepartDateNormalSize)TextView txtDepartDateNormalSize;
    @Bind(R.id.searchDateSelectionTab)LinearLayout searchDateSelectionTab;
    @Bind(R.id.txtSelectReturnDate)TextView txtSelectReturnDate;
    @Bind(R.id.txtReturnDateNormalSize)TextView txtReturnDateNormalSize;
    @Bind(R.id.promotionTitle)TextView promotionTitle;
    @Bind(R.id.selectReturnIndicator)ImageView selectReturnIndicator;
    @Bind(R.id.selectDepartIndicator)ImageView selectDepartIndicator;
    @Bind(R.id.triangleLayout)LinearLayout triangleLayout;
    @Bind(R.id.triangleRelative)RelativeLayout triangleRelative;
    @Bind(R.id.triangle1)LinearLayout triangle1;
    @Bind(R.id.divider)LinearLayout divider;

    @Inject BookingPresenter presenter;
    @Inject Bus bus;
    SharedPrefManager pref;
    SearchFlightRequest searchFlightRequest = new SearchFlightRequest();

    private String currency;
    private String adult;
    private String child;
    private String infant;
    private String signature;
    private String token;
    private String username;
    /**
     * Set only from the promotion arguments; when true, the calendar covers just the promotion
     * travel period instead of four years from today.
     */
    private Boolean blockCalendar = false;
    /**
     * Set by the date callbacks. It decides which analytics event the search button logs, whether
     * searchFlight adds a return leg, the points threshold and the ONE_WAY extra.
     */
    private Boolean oneWay = true;
    private String departStation;
    private String arrivalStation;
    private String travellingPeriodTo;
    private String travellingPeriodFrom;
    private Date fromDate;
    private Date toDate;
    private String nonStaticPromoType;
    public String lowestPoint;

    /**
     * Holds the last dates recorded by Return and OneWay, oldest first, never more than two,
     * because a full list drops index 0 before adding. Return compares the two entries to decide
     * what a new tap means.
     */
    List<String> dateList;

    public Boolean promotion;
    public String promotionPeriod;

    private Boolean BTN_CLICK = true;
    String flightList;

    /**
     * Taken from the login's points value. It stays 0 if that value cannot be parsed, which puts
     * any search under the warning threshold.
     */
    int userPoints = 0;

    public Integer staticDisplayMonth;
    public Integer staticDisplayYear;

    public Boolean typeState = false;
    public Boolean scrollIdle = true;
    public Boolean firstMonth = true;
    /**
     * Used by Return: true once a return date is showing, so the next Return tap starts a new
     * departure instead of replacing the return date.
     */
    public Boolean resetToDepart = false;

    String select_date_msg_insufficient_point,select_date_msg_back_home,select_date_msg_explore;

    Boolean lowFareReturn = false;
    Boolean lowFareDepart = false;

    /**
     * The latest return and departure low-fare results. Each handler replaces only its own field
     * and passes both to the adapter, so one response does not drop the other leg's data from that
     * call.
     */
    LowFareCached lowFareCachedReturn = new LowFareCached();
    LowFareCached lowFareCached = new LowFareCached();
    /**
     * Prompt text kept as the departure tag until a date is picked; validate treats a tag equal to
     * it as no departure chosen.
     */
    String DEPARTURE_FLIGHT_DATE;
    private String campaignType;
    Activity act;
    CAdapter adp;
    private ArrayList<SimpleSectionedListAdapter.Section> sections =
            new ArrayList<>();

    /**
     * Created only when CLF is true, in onCreateView. loadLowFare reads it without a null check,
     * so low fares may only be requested on that path. It holds "year month" keys of months
     * already requested.
     */
    HashSet<String> hset;

    @Override
    public void onCreate(Bundle state) {
        // presenter, bus and pref become usable only after the inject and SharedPrefManager lines.
        // act keeps the host activity for analytics calls made later from click handlers.
        super.onCreate(state);
        RealmObjectController.clearCachedResult(getActivity());
        MainApplication.component(getActivity()).inject(this);
        pref = new SharedPrefManager(getActivity());
        mixPanel = MixpanelAPI.getInstance(this.getActivity(), MIXPANEL_TOKEN);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getActivity());
        act = this.getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The arguments must carry the keys onCreateView reads: DEPARTURE_FROM, ARRIVAL_TO, SIGNATURE,
     * CURRENCY, ADULT, CHILD, INFANT and PROMOTION, plus the period, block flag, promo type and
     * lowest fare when PROMOTION is true.
     */
    public static SearchDatePickerFragment newInstance(Bundle args) {
        SearchDatePickerFragment fragment = new SearchDatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.calendar_picker_layout_new, container, false);
        ButterKnife.bind(this, rootView);
        // The low-fare preference is stored as a string. parseBoolean gives false for null or
        // anything other than "true", which turns off both the first fare requests and the scroll
        // listener.
        final Boolean CLF = Boolean.parseBoolean(pref.getLowFare().get("CLF"));
        adp = new CAdapter(aAct, this,CLF);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager MyLayoutManager = new LinearLayoutManager(aAct);
        MyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adp);
        recyclerView.setLayoutManager(MyLayoutManager);
        if (CLF) {
            hset = new HashSet<>();
            // When scrolling comes to rest (state 0 is idle), fares are requested for every
            // visible row; each row is one month, read as CData Year and Month. For example, if
            // rows 3 to 4 are showing, two months are requested, and hset drops any month already
            // asked for.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == 0) {
                        int first = MyLayoutManager.findFirstVisibleItemPosition();
                        int last = MyLayoutManager.findLastVisibleItemPosition();
                        for (int u = first; u<=last; u++) {
                            CData monthData = adp.getItem(u);
                            if (monthData != null)
                                loadLowFare(monthData.Year, monthData.Month);
                        }
                    }
                }
            });
        }

        resetToDepart = false;
        // The 2 is only an initial capacity; the pick callbacks keep the list at two entries or
        // fewer.
        dateList = new ArrayList<String>(2);
        DEPARTURE_FLIGHT_DATE = getResources().getString(R.string.alert_select_date_depart);
        // Until a date is picked, the departure tag holds the prompt text and the return tag holds
        // "Return_Date". searchFlight, validate and the analytics code all read dates from these
        // tags, not from the displayed text.
        txtDepartDate.setTag(DEPARTURE_FLIGHT_DATE);
        txtReturnDate.setTag("Return_Date");

        Bundle flights = getArguments();
        departStation = flights.getString("DEPARTURE_FROM");
        arrivalStation = flights.getString("ARRIVAL_TO");
        signature = flights.getString("SIGNATURE");
        txtDepart.setText(departStation + " - " + arrivalStation);
        txtReturn.setText(arrivalStation + " - " + departStation);
        currency = flights.getString("CURRENCY");
        adult = flights.getString("ADULT");
        child = flights.getString("CHILD");
        infant = flights.getString("INFANT");
        // Bundle.getBoolean returns false when the key is missing, so absent promotion data gives
        // the normal calendar.
        promotion = flights.getBoolean("PROMOTION");
        campaignType = pref.getCampaignType().get("CAMPAIGN_TYPE");
        if (promotion) {
            signature = flights.getString("SIGNATURE");
            blockCalendar = flights.getBoolean("BLOCK_CALENDAR");
            travellingPeriodTo = flights.getString("TRAVELLING_TO_PERIOD");
            travellingPeriodFrom = flights.getString("TRAVELLING_FROM_PERIOD");
            nonStaticPromoType = flights.getString("PROMO_TYPE");
            lowestPoint = flights.getString("LOWEST_FARE");
            // Both period strings must match the "yyyy-MM-dd HH:mm:ss" pattern; convertToDate
            // returns null otherwise, and convertPromotionDate then has no date to format.
            fromDate = convertToDate(travellingPeriodFrom);
            toDate = convertToDate(travellingPeriodTo);
            promotionPeriod = convertPromotionDate(fromDate) + " - " + convertPromotionDate(toDate);
            promotionTitle.setVisibility(View.VISIBLE);
            promotionTitle.setText(getString(R.string.select_date_promo_text) + " " + promotionPeriod + " / " + getString(R.string.select_date_promo_departure));
            promotionTitle.setSelected(true);
            triangleRelative.setBackgroundResource(R.color.grey);
            // Removing the layout transition stops the tab from animating the many visibility
            // changes that the pick callbacks make.
            searchDateSelectionTab.setLayoutTransition(null);
        } else {
            promotionTitle.setVisibility(View.GONE);
            Log.e("campaignType", "s" + campaignType);
            triangleRelative.setBackgroundResource(R.color.white);
        }

        // setCompoundDrawables draws a drawable only if its bounds are set, so the bounds are set
        // to the intrinsic size before the same drawable is placed on both prompts.
        Drawable selectDate = ContextCompat.getDrawable(getActivity(), R.drawable.select_date_indicator);
        // Set bounds of drawable
        selectDate.setBounds(0, 0, selectDate.getIntrinsicWidth(), selectDate.getIntrinsicHeight());
        txtSelectDepartDate.setCompoundDrawables(selectDate, null, null, null);
        txtSelectReturnDate.setCompoundDrawables(selectDate, null, null, null);

        // Expects at least one stored user record, since get(0) on empty results throws. The
        // username and token read here go into every request this fragment sends.
        RealmResults<UserInfoJSON> userInfo = RealmObjectController.getRealmInstanceContext(getActivity()).where(UserInfoJSON.class).findAll();
        Gson gson = new Gson();
        LoginReceive login = gson.fromJson(userInfo.get(0).getUserInfo(), LoginReceive.class);
        username = login.getUserName();
        token = login.getToken();
        try {
            // Integer.valueOf throws on a null or non-numeric value; the error is only logged and
            // userPoints stays 0.
            userPoints = Integer.valueOf(login.getBigPoint());
        } catch (Exception e){
            Log.e("Date picker",e.getMessage());
        }

        // The default calendar range is from now to four years ahead.
        Date now = new Date();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 4);
        // For a blocked promotion, the period end moves one day later before adp.init, and toDate
        // keeps that shifted value afterwards.
        if (blockCalendar) {
            final Calendar cal = Calendar.getInstance();
            cal.setTime(toDate);
            cal.add(Calendar.DATE, 1);


            toDate = cal.getTime();
            Log.e("toDate", toDate.toString());
            adp.init(fromDate, toDate);
            // Must run after adp.init, because it reads adapter items 0 and 1, which depend on the
            // range just set.
            TriggerLowFare(CLF);
        }else{
            adp.init(now,c.getTime());
            TriggerLowFare(CLF);
        }

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate()) {
                    // Sums the three counts, so "2", "1" and "0" give "3". parseInt throws if any
                    // count is missing or not numeric.
                    String pax = String.valueOf(Integer.parseInt(adult) + Integer.parseInt(child) + Integer.parseInt(infant));
                    if (oneWay) {
                        AnalyticsApplication.FirebaseButtonClick("click_OneWayTrip", act);
                        Bundle bundle = new Bundle();
                        bundle.putString("Route", departStation + "-" + arrivalStation);
                        bundle.putString("Departure_Date", txtDepartDate.getTag().toString());
                        bundle.putString("Return_Date", "-");
                        bundle.putString("Trip_Type", "OneWay");
                        bundle.putString("No_of_Passengers", pax);
                        bundle.putString("Campaign_Type", removeWhiteSpace(campaignType));
                        mFirebaseAnalytics.logEvent("view_search_results", bundle);
                    } else {
                        AnalyticsApplication.FirebaseButtonClick("click_ReturnTrip", act);
                        Bundle bundle = new Bundle();
                        bundle.putString("Route", departStation + "-" + arrivalStation);
                        bundle.putString("Departure_Date", txtDepartDate.getTag().toString());
                        bundle.putString("Return_Date", txtReturnDate.getTag().toString());
                        bundle.putString("Trip_Type", "Return");
                        bundle.putString("No_of_Passengers", pax);
                        bundle.putString("Campaign_Type", removeWhiteSpace(campaignType));
                        mFirebaseAnalytics.logEvent("view_search_results", bundle);
                    }
                    // Sends the request; the answer arrives later in onSearchFlightReceive, which
                    // starts the results screen.
                    searchFlight();
                }
            }
        });

        return rootView;
    }

    /**
     * Requests fares for the first two calendar months when the screen opens, because the scroll
     * listener only fires after the user scrolls. A null item, when the range has fewer rows, is
     * skipped.
     */
    void TriggerLowFare(boolean CLF){
        if (CLF) {
            for (int u = 0; u<=1; u++) {
                CData monthData = adp.getItem(u);
                if (monthData != null)
                    loadLowFare(monthData.Year, monthData.Month);
            }
        }
    }

    /**
     * Puts the header into the one-way state, with the tapped date as departure and the return tab
     * highlighted for the next tap. Unlike OneWay, it leaves dateList and resetToDepart unchanged.
     */
    @Override
    public void None(String date) {
        String formattedDate = convertDate2(date);
        selectDepartIndicator.setVisibility(View.GONE);
        selectReturnIndicator.setVisibility(View.VISIBLE);
        txtDepartDate.setText(formattedDate);
        txtDepartDate.setVisibility(View.VISIBLE);
        txtDepartDate.setTag(date);
        txtReturnDate.setVisibility(View.GONE);
        btnSearch.setText(getResources().getString(R.string.select_date_one_way));
        txtDepartDateNormalSize.setVisibility(View.VISIBLE);
        txtSelectDepartDate.setVisibility(View.GONE);
        searchDateSelectionTab.setWeightSum(2);
        returnDateCalendarBlock.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        triangle1.setVisibility(View.VISIBLE);
        triangleLayout.setWeightSum(2);
        txtSelectReturnDate.setVisibility(View.VISIBLE);
        txtReturnDateNormalSize.setVisibility(View.GONE);
        promotionTitle.setText(getString(R.string.select_date_promo_text) + " " + promotionPeriod + " / " + getString(R.string.select_date_promo_return));
        promotionTitle.setSelected(true);
        returnDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
        departureDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.search_date_unfocus_tab));
        triangleLayout.setVisibility(View.VISIBLE);
        oneWay = true;
    }

    @Override
    public void Return(String date) {
        String formattedDate = convertDate2(date);
        // When two dates are already held, the oldest is dropped first, so the list always
        // compares the previous tap with this one.
        if(dateList.size() == 2){
            dateList.remove(0);
            dateList.add(date);
        } else {
            dateList.add(date);
        }

        if(dateList.size() == 2) {
            // Both entries are yyyy-MM-dd strings with zero-padded fields, so string order equals
            // date order. If the earlier tap is later than this one, this tap becomes the new
            // departure and the trip goes back to one way. Equal dates fall through to the
            // branches below.
            if (dateList.get(0).compareTo(dateList.get(1)) > 0) {
                resetToDepart = false;
                selectDepartIndicator.setVisibility(View.GONE);
                selectReturnIndicator.setVisibility(View.VISIBLE);
                txtDepartDate.setText(formattedDate);
                txtDepartDate.setVisibility(View.VISIBLE);
                txtDepartDate.setTag(date);
                txtReturnDate.setVisibility(View.GONE);
                btnSearch.setText(getResources().getString(R.string.select_date_one_way));
                txtDepartDateNormalSize.setVisibility(View.VISIBLE);
                txtSelectDepartDate.setVisibility(View.GONE);
                searchDateSelectionTab.setWeightSum(2);
                txtSelectReturnDate.setVisibility(View.VISIBLE);
                txtReturnDateNormalSize.setVisibility(View.GONE);
                returnDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
                departureDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.search_date_unfocus_tab));
                oneWay = true;
            } else if (resetToDepart) {
                resetToDepart = false;
                selectDepartIndicator.setVisibility(View.GONE);
                selectReturnIndicator.setVisibility(View.VISIBLE);
                txtDepartDate.setText(formattedDate);
                txtDepartDate.setVisibility(View.VISIBLE);
                txtDepartDate.setTag(date);
                txtReturnDate.setVisibility(View.GONE);
                btnSearch.setText(getResources().getString(R.string.select_date_one_way));
                txtDepartDateNormalSize.setVisibility(View.VISIBLE);
                txtSelectDepartDate.setVisibility(View.GONE);
                returnDateCalendarBlock.setVisibility(View.VISIBLE);
                searchDateSelectionTab.setWeightSum(2);
                divider.setVisibility(View.VISIBLE);
                triangle1.setVisibility(View.VISIBLE);
                triangleLayout.setWeightSum(2);
                txtSelectReturnDate.setVisibility(View.VISIBLE);
                txtReturnDateNormalSize.setVisibility(View.GONE);
                promotionTitle.setText(getString(R.string.select_date_promo_text) + " " + promotionPeriod + " / " + getString(R.string.select_date_promo_return));
                promotionTitle.setSelected(true);
                returnDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
                departureDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.search_date_unfocus_tab));
                oneWay = true;
            } else {
                resetToDepart = true;
                selectReturnIndicator.setVisibility(View.GONE);
                txtReturnDate.setText(formattedDate);
                txtReturnDate.setVisibility(View.VISIBLE);
                txtReturnDate.setTag(date);
                searchDateSelectionTab.setWeightSum(2);
                returnDateCalendarBlock.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                triangle1.setVisibility(View.VISIBLE);
                triangleLayout.setWeightSum(2);
                txtSelectReturnDate.setVisibility(View.GONE);
                txtReturnDateNormalSize.setVisibility(View.VISIBLE);
                txtDepartDateNormalSize.setVisibility(View.VISIBLE);
                txtSelectDepartDate.setVisibility(View.GONE);
                promotionTitle.setText(getString(R.string.select_date_promo_text) + " " + promotionPeriod + " / " + getString(R.string.select_date_promo_departure));
                promotionTitle.setSelected(true);
                returnDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
                departureDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
                triangleLayout.setVisibility(View.GONE);
                oneWay = false;
                btnSearch.setText(getResources().getString(R.string.random_search));
            }
        } else{
            resetToDepart = true;
            selectReturnIndicator.setVisibility(View.GONE);
            txtReturnDate.setText(formattedDate);
            txtReturnDate.setVisibility(View.VISIBLE);
            txtReturnDate.setTag(date);
            searchDateSelectionTab.setWeightSum(2);
            returnDateCalendarBlock.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            triangle1.setVisibility(View.VISIBLE);
            triangleLayout.setWeightSum(2);
            txtSelectReturnDate.setVisibility(View.GONE);
            txtReturnDateNormalSize.setVisibility(View.VISIBLE);
            txtDepartDateNormalSize.setVisibility(View.VISIBLE);
            txtSelectDepartDate.setVisibility(View.GONE);
            promotionTitle.setText(getString(R.string.select_date_promo_text) + " " + promotionPeriod + " / " + getString(R.string.select_date_promo_departure));
            promotionTitle.setSelected(true);
            returnDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
            departureDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
            triangleLayout.setVisibility(View.GONE);
            oneWay = false;
            btnSearch.setText(getResources().getString(R.string.random_search));
        }
    }

    @Override
    public void OneWay(String date) {
        String formattedDate = convertDate2(date);
        resetToDepart = false;
        Log.e("xx",">1");
        if(dateList.size() == 2){
            dateList.remove(0);
            dateList.add(date);
        } else {
            dateList.add(date);
        }
        selectDepartIndicator.setVisibility(View.GONE);
        selectReturnIndicator.setVisibility(View.VISIBLE);
        txtDepartDate.setText(formattedDate);
        txtDepartDate.setVisibility(View.VISIBLE);
        txtReturnDate.setVisibility(View.GONE);
        txtDepartDate.setTag(date);
        btnSearch.setText(getResources().getString(R.string.select_date_one_way));
        txtDepartDateNormalSize.setVisibility(View.VISIBLE);
        txtSelectDepartDate.setVisibility(View.GONE);
        searchDateSelectionTab.setWeightSum(2);
        returnDateCalendarBlock.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        triangle1.setVisibility(View.VISIBLE);
        triangleLayout.setWeightSum(2);
        txtSelectReturnDate.setVisibility(View.VISIBLE);
        txtReturnDateNormalSize.setVisibility(View.GONE);
        oneWay = true;
        promotionTitle.setText(getString(R.string.select_date_promo_text) + " " + promotionPeriod + " / " + getString(R.string.select_date_promo_return));
        promotionTitle.setSelected(true);
        returnDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
        departureDateCalendarBlock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.search_date_unfocus_tab));
        triangleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Passes once the departure tag no longer equals the prompt text; the return tag is not
     * checked, because a one-way trip needs no return date. On failure it shows the prompt as an
     * alert.
     */
    public Boolean validate() {
        Boolean VALIDATE_FIELD = false;
        if (txtDepartDate.getTag().toString().equals(DEPARTURE_FLIGHT_DATE)) {
            popupAlert(DEPARTURE_FLIGHT_DATE);
        } else {
            VALIDATE_FIELD = true;
        }

        return VALIDATE_FIELD;
    }

    public void mixPanelSendEvent(){
        // A missing or non-numeric count throws NumberFormatException.
        int pax = Integer.parseInt(adult) + Integer.parseInt(child) + Integer.parseInt(infant);

        JSONObject props = new JSONObject();
        try {
            props.put("Origin", departStation);
            props.put("Destination", arrivalStation);
            // For a one-way search, searchFlight has already reset the return tag, so EndDate is
            // sent as "Return_Date".
            props.put("StartDate", txtDepartDate.getTag().toString());
            props.put("EndDate", txtReturnDate.getTag().toString());
            props.put("Passengers", String.valueOf(pax));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsApplication.sendEvent("Search Flight",props);
    }

    @Subscribe
    public void onSignatureReceive(SignatureReceive signature){
        Boolean res = Boolean.valueOf(MainController.getRequestStatus(signature.getStatus(), signature.getMessage(),getActivity()));
        if (res) {
            this.signature = signature.getSignature();
            RealmResults<UserInfoJSON> userInfo = RealmObjectController.getRealmInstanceContext(getActivity()).where(UserInfoJSON.class).findAll();
            Gson gson = new Gson();
            LoginReceive login = gson.fromJson(userInfo.get(0).getUserInfo(), LoginReceive.class);
            login.setSignature(signature.getSignature());
            String userInformation = new Gson().toJson(login);
            // The signature is saved before searchFlight, because searchFlight reads
            // this.signature for the request.
            RealmObjectController.saveUserInformation(getActivity(), userInformation);

            searchFlight();
        } else {
            dismissLoading();
        }
    }

    /**
     * Requests departure fares, then return fares, for one calendar month, once per month for the
     * life of the view.
     */
    public void loadLowFare(int year, int month){
        String buffer = year+" "+month;

        // The key is the year and month joined by a space. It is added before any request goes
        // out, so a month whose request fails is not asked for again.
        if (hset.contains(buffer)) {
            return;
        }
        hset.add(buffer);
        // GregorianCalendar months are 0-based: month 1 is February. The start is the 1st; adding
        // one month and taking away one day gives the 28th, or the 29th in a leap year.
        GregorianCalendar gc = new GregorianCalendar(year, month, 1);
        gc.set(Calendar.MONTH, month);
        gc.set(Calendar.DAY_OF_MONTH, 1);

        Date beginAD = gc.getTime();
        gc.add(Calendar.MONTH, 1);
        gc.add(Calendar.DAY_OF_MONTH, -1);
        Date endAD = gc.getTime();

        String Pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(Pattern);

        Log.e("monthEnd",endAD.toString());
        String dateEnd = sdf.format(endAD);
        String dateBegin = sdf.format(beginAD);



        LowFareRequest lowFareRequests = new LowFareRequest();
        lowFareRequests.setUserName(username);
        lowFareRequests.setToken(token);
        lowFareRequests.setSignature(signature);
        lowFareRequests.setCurrencyCode(currency);
        lowFareRequests.setDepartureStation(departStation);
        lowFareRequests.setArrivalStation(arrivalStation);
        lowFareRequests.setToDate(dateEnd);
        lowFareRequests.setFromDate(dateBegin);
        lowFareRequests.setChild(child);
        lowFareRequests.setInfant(infant);
        lowFareRequests.setAdult(adult);
        // "0" marks the departure-leg request. loadReturn sends the same month range with the
        // stations swapped and "1".
        lowFareRequests.setReturn("0");
        presenter.onLowFareRequest(lowFareRequests);

        loadReturn(dateEnd,dateBegin,departStation,arrivalStation);

    }

    public void loadReturn(String dateEnd, String dateBegin, String departure, String arrival){
        // The request is tagged with type "RETURN"; its answer comes to onLowFareReturnReceive.
        LowFareReturnRequest lowFareReturnRequests = new LowFareReturnRequest();
        lowFareReturnRequests.setUserName(username);
        lowFareReturnRequests.setToken(token);
        lowFareReturnRequests.setSignature(signature);
        lowFareReturnRequests.setCurrencyCode(currency);
        // Return leg: stations are swapped
        lowFareReturnRequests.setDepartureStation(arrival);
        lowFareReturnRequests.setArrivalStation(departure);
        lowFareReturnRequests.setToDate(dateEnd);
        lowFareReturnRequests.setFromDate(dateBegin);
        lowFareReturnRequests.setChild(child);
        lowFareReturnRequests.setInfant(infant);
        lowFareReturnRequests.setAdult(adult);
        lowFareReturnRequests.setType("RETURN");
        lowFareReturnRequests.setReturn("1");
        presenter.onLowFareReturnRequest(lowFareReturnRequests);
    }

    @Subscribe
    public void onLowFareReturnReceive (LowFareReturnReceive returnReceive){
        if (returnReceive.getStatus().equals("OK")){
            lowFareReturn = true;
            List<DepartureLowest> returnLowest = new ArrayList<>();

            for(int i = 0; i < returnReceive.getLowFare().size(); i++){
                DepartureLowest departureLowest = new DepartureLowest();
                departureLowest.setDepartureDate(returnReceive.getLowFare().get(i).getDepartureDate());
                departureLowest.setLowFare(returnReceive.getLowFare().get(i).getLowFare());
                returnLowest.add(departureLowest);
            }

            String year = null, month = null;
            // The cached year and month come from the first entry whose fare is not "NoFlight".
            // Splitting a yyyy-MM-dd date on "-" gives year, month and day, in that order.
            for(int i = 0; i < returnReceive.getLowFare().size(); i++){

                if(!returnReceive.getLowFare().get(i).getLowFare().equals("NoFlight")){
                    String indexX = returnReceive.getLowFare().get(i).getDepartureDate();
                    String split[] = indexX.split("-");
                    year = split[0];
                    month = split[1];
                    break;
                }
            }
            // Every entry had "NoFlight", so the first entry's date is used. An "OK" answer with
            // an empty list would make get(0) throw here.
            if (month == null){
                String indexX = returnReceive.getLowFare().get(0).getDepartureDate();
                String split[] = indexX.split("-");
                year = split[0];
                month = split[1];
            }

            lowFareCachedReturn = new LowFareCached();
            lowFareCachedReturn.setYear(year);
            lowFareCachedReturn.setMonth(month);
            lowFareCachedReturn.setType("RETURN");
            lowFareCachedReturn.setDepartureLowesetList(returnLowest);

            // Sends the new return data together with the last departure data, so the adapter gets
            // both legs in each call.
            adp.notifyCalendarAdapter(lowFareCached,lowFareCachedReturn);
        }
    }

    @Subscribe
    public void onLowFareReceive (LowFareReceive lowFareReceive){
        if (lowFareReceive.getStatus().equals("OK")) {
            lowFareDepart = true;

            List<DepartureLowest> lowest = new ArrayList<>();

            for (int i = 0; i < lowFareReceive.getLowFare().size(); i++) {
                DepartureLowest departureLowest = new DepartureLowest();
                departureLowest.setDepartureDate(lowFareReceive.getLowFare().get(i).getDepartureDate());
                departureLowest.setLowFare(lowFareReceive.getLowFare().get(i).getLowFare());
                lowest.add(departureLowest);
            }

            String year = null, month = null;
            for (int i = 0; i < lowFareReceive.getLowFare().size(); i++) {

                if (!lowFareReceive.getLowFare().get(i).getLowFare().equals("NoFlight")) {
                    String indexX = lowFareReceive.getLowFare().get(i).getDepartureDate();
                    String split[] = indexX.split("-");
                    year = split[0];
                    month = split[1];
                    break;
                }
            }
            if (month == null) {
                String indexX = lowFareReceive.getLowFare().get(0).getDepartureDate();
                String split[] = indexX.split("-");
                year = split[0];
                month = split[1];
            }


            lowFareCached = new LowFareCached();
            lowFareCached.setYear(year);
            lowFareCached.setMonth(month);
            lowFareCached.setType("DEPARTURE");
            lowFareCached.setDepartureLowesetList(lowest);

            adp.notifyCalendarAdapter(lowFareCached,lowFareCachedReturn);
        }
    }

    @Subscribe
    public void onSearchFlightReceive(SearchFlightReceive searchFlight) {
        // The loading indicator is hidden before the status check, so it also closes when the
        // search fails.
        dismissLoading();
        Boolean res = Boolean.valueOf(MainController.getRequestStatus(searchFlight.getStatus(), searchFlight.getMessage(), getActivity()));
        if (res) {
            mixPanelSendEvent();
            String status = searchFlight.getStatus();
            Log.e("Status",status);

            // The serialized response is kept in flightList for proceed to pass to the results
            // screen.
            flightList = new Gson().toJson(searchFlight);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            Date d1 = new Date();
            Date d2 = new Date();
            try {
                // The parses run in order. For a one-way trip the return tag is "Return_Date", so
                // the second parse throws, d1 is already set, and d2 keeps the current time.
                d1 = format.parse(txtDepartDate.getTag().toString());
                d2 = format.parse(txtReturnDate.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            Passenger p = new Passenger();
            p.adult = Integer.parseInt(adult);
            p.child = Integer.parseInt(child);
            p.infant = Integer.parseInt(infant);

            NewOrder order = GtmManager.getOrder(getActivity());
            order.passenger = p;
            // campaignType comes from preferences and must not be null here; replaceAll removes
            // every whitespace character.
            order.campaignType = campaignType.replaceAll("\\s", "");
            order.currency = currency;
            order.departDate = d1;
            order.returnDate = d2;
            order.originCode = departStation;
            order.destinationCode = arrivalStation;
            GtmManager.setOrder(getActivity(), order);

            select_date_msg_insufficient_point = getResources().getString(R.string.select_date_msg_insufficient_point);
            select_date_msg_back_home = getResources().getString(R.string.select_date_msg_back_home);
            select_date_msg_explore = getResources().getString(R.string.select_date_msg_explore);

            // Minimum points: 500 for one way, 1000 for return
            int requiredPoints = (oneWay)? 500 : 1000;

            // Below the threshold, a warning offers to continue anyway through proceed or to go
            // back home. For example, 700 points goes straight on for a one-way trip but shows the
            // warning for a return trip.
            if (userPoints < requiredPoints) {
                gfun.showWarning(getActivity(),
                        "Oops!",
                        select_date_msg_insufficient_point,
                        select_date_msg_explore,
                        select_date_msg_back_home,
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                proceed();
                            }
                        },
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                gfun.redirect(aAct, gfun.Page.HomeActivity);
                            }
                        });
            } else {
                proceed();
            }
        }
    }

    /**
     * Passes the stored response, the request that produced it and the trip type. It relies on
     * flightList and searchFlightRequest both being set by the last search.
     */
    void proceed() {
        Intent i = new Intent(getActivity(), FlightListActivity.class);
        i.putExtra("FLIGHT_LIST",flightList);
        i.putExtra("SEARCH_FLIGHT", new Gson().toJson(searchFlightRequest));
        i.putExtra("ONE_WAY", oneWay);
        getActivity().startActivity(i);
    }

    /**
     * Shows loading and asks the presenter for a new signature; the answer goes to
     * onSignatureReceive, which then runs searchFlight.
     */
    public void getSignature(){
        initiateLoading(getActivity());
        SignatureRequest signatureRequest = new SignatureRequest();
        signatureRequest.setToken(token);
        signatureRequest.setUserName(username);
        presenter.onRequestSignature(signatureRequest);
    }

    /**
     * Builds a fresh request each time. Leg 0 is the outbound route; leg 1, the reverse route on
     * the return date, is added only for return trips.
     */
    public void searchFlight(){
        initiateLoading(getActivity());
        searchFlightRequest = new SearchFlightRequest();
        searchFlightRequest.setUserName(username);
        searchFlightRequest.setToken(token);
        searchFlightRequest.setAdult(adult);
        searchFlightRequest.setChild(child);
        searchFlightRequest.setInfant(infant);
        searchFlightRequest.setArrivalStation0(arrivalStation);
        searchFlightRequest.setDepartureStation0(departStation);
        if (!oneWay) {
            searchFlightRequest.setArrivalStation1(departStation);
            searchFlightRequest.setDepartureStation1(arrivalStation);
            searchFlightRequest.setDepartureDate1(txtReturnDate.getTag().toString());
        } else {
            // For a one-way trip, the return tag goes back to its start value, so a return date
            // picked earlier does not reach the analytics events that read it later.
            txtReturnDate.setTag("Return_Date");
        }
        searchFlightRequest.setCurrencyCode(currency);
        searchFlightRequest.setDepartureDate0(txtDepartDate.getTag().toString());
        searchFlightRequest.setSignature(signature);
        presenter.onSearchFlight(searchFlightRequest);
    }

    /**
     * Returns null when the input is null or does not match "yyyy-MM-dd HH:mm:ss", because every
     * exception is swallowed.
     */
    public Date convertToDate(String input) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = format.parse(input);
        } catch (Exception e) {}
        return date;
    }

    public String convertDate(Date input) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM");
        String date = format.format(input);
        return date;
    }

    /**
     * Converts a yyyy-MM-dd tag into day, short month name and year, using US month names because
     * applyPattern keeps the formatter's locale. Input that cannot be parsed gives an empty
     * string.
     */
    public String convertDate2(String input) {
        String newDateStr;
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
            Date dateObj = curFormater.parse(input);
            curFormater.applyPattern("dd MMM yyyy");
            newDateStr = curFormater.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
            newDateStr = "";
        }

        return newDateStr;
    }

    public String convertPromotionDate(Date input) {
        // Unlike convertDate2, this uses the device's default locale for the month name.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
        String date = format.format(input);

        return date;
    }

    public ArrayList<SimpleSectionedListAdapter.Section> getSections() {
        return sections;
    }

    @Override public void onResume() {
        // Registering on the bus here and unregistering in onPause means the @Subscribe handlers
        // run only while the fragment is resumed.
        super.onResume();
        presenter.onResume();
        bus.register(this);
        typeState = false;
        firstMonth = true;
        if (promotion!= null) {
            if (promotion) {
                AnalyticsApplication.FirebasePageView("Calendar_Promo", act);
            } else {
                AnalyticsApplication.FirebasePageView("Calendar", act);
            }
        }
        BTN_CLICK = true;
        // Replays the first cached response, if any, through the same handler a bus event would
        // use, chosen by its API name: "GetSignature" or "GetFLightReceive".
        RealmResults <CachedResult> cachedResults = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());
        if (cachedResults.size() >0 ) {
            Gson gson = new Gson();
            if (cachedResults.get(0).getCachedAPI() != null) {
                if (cachedResults.get(0).getCachedAPI().equals("GetSignature")) {
                    SignatureReceive signatureReceive = gson.fromJson(cachedResults.get(0).getCachedResult(), SignatureReceive.class);
                    onSignatureReceive(signatureReceive);
                } else if (cachedResults.get(0).getCachedAPI().equals("GetFLightReceive")) {
                    SearchFlightReceive searchFlightReceive = gson.fromJson(cachedResults.get(0).getCachedResult(), SearchFlightReceive.class);
                    onSearchFlightReceive(searchFlightReceive);
                }
            }
        }
    }

    @Override public void onPause() {
        super.onPause();
        presenter.onPause();
        bus.unregister(this);
        Log.e("OnPause","Y");
    }

    @Override
    public void onDestroy() {
        // Sends any queued Mixpanel events before the fragment goes away.
        mixPanel.flush();
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // onPause always comes before onDestroyView, so bus handlers that touch these views have
        // stopped before unbind sets the fields to null.
        ButterKnife.unbind(this);
    }
}
