/*
 * Shows the result of a flight booking payment from a PaymentStatusReceive JSON passed in the
 * fragment arguments, and refreshes the user's point balance. onCreateView binds the views and
 * fills them in dataSetup, which also fires analytics events. If a logged-in user is stored in
 * Realm, it then asks the presenter for the current point balance. That answer reaches
 * onFlightSummaryBigPointReceive, either from the Otto bus while the fragment is resumed or from a
 * cached result replayed in onResume. The handler writes the new balance into the stored user info
 * and into the host activity's tab.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.Gtm.GtmManager;
import com.app.tbd.ui.Model.Gtm.NewOrder;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.PaymentStatusReceive;
import com.app.tbd.ui.Model.Receive.TBD.FlightSummaryBigPointReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.TBD.FlightSummaryBigPointRequest;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightItinenaryFragment extends BaseFragment {

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set to true in dataSetup when the payment status holds a second journey.
     */
    private Boolean returnFlight = false;
    AppEventsLogger logger;
    /**
     * Kept from onCreate so the bus handler can cast the host to FlightItinenaryActivity.
     */
    Activity act;
    SharedPrefManager pref;
    /**
     * Intent extra key, set to true when the back-to-home button opens the home page.
     */
    public static final String FromItinenary = "FromItinenary";
    /**
     * The bundle must carry "FLIGHT_SUMMARY" (payment status JSON), "str_approx_amount" and the
     * int "buyPoint", all of which dataSetup reads.
     */
    public static FlightItinenaryFragment newInstance(Bundle b) {
        FlightItinenaryFragment frag = new FlightItinenaryFragment();
        frag.setArguments(b);
        return frag;
    }

    @Bind(R.id.txtDepartCode)
    TextView txtDepartCode;
    @Bind(R.id.txtArrivalCode)
    TextView txtArrivalCode;
    @Bind(R.id.txtDepartDate)
    TextView txtDepartDate;
    @Bind(R.id.txtDepartTime)
    TextView txtDepartTime;
    @Bind(R.id.returnDateLayout)
    LinearLayout returnDateLayout;
    @Bind(R.id.txtReturnDate)
    TextView txtReturnDate;
    @Bind(R.id.txtReturnDateTime)
    TextView txtReturnDateTime;
    @Bind(R.id.txtDepartCarrierCode)
    TextView txtDepartCarrierCode;
    @Bind(R.id.txtReturnCarrierCode)
    TextView txtReturnCarrierCode;
    @Bind(R.id.txtPassengerQty)
    TextView txtPassengerQty;
    @Bind(R.id.summary_redeemed)
    TextView summary_redeemed;
    @Bind(R.id.summary_paid)
    TextView summary_paid;
    @Bind(R.id.summary_total)
    TextView summary_total;
    @Bind(R.id.contact_email)
    TextView contact_email;
    @Bind(R.id.txtbooking_num)
    TextView txtbooking_num;
    @Bind(R.id.txtBookingStatus)
    TextView txtBookingStatus;
    @Bind(R.id.divider)
    LinearLayout divider;
    @Bind(R.id.plane_icon)
    ImageView plane_icon;
    @Bind(R.id.BacktoHome)
    LinearLayout BacktoHome;

    @Bind(R.id.returnFlight)
    TextView returnFlighttext;
    @Bind(R.id.textView459)
    TextView textView459;
    @Bind(R.id.contact_email_address)
    TextView contact_email_address;

    @Bind(R.id.lfi_amount)
    LinearLayout lfi_amount;
    @Bind(R.id.li_approx_amount)
    TextView li_approx_amount;
    @Bind(R.id.total_worth)
    TextView total_worth;

    @Bind(R.id.li_buyPoint_2)
    TextView li_buyPoint_2;

    @Bind(R.id.li_layout_approx)
    LinearLayout li_layout_approx;

    @Inject
    Bus bus;
    @Inject
    ProfilePresenter presenter;


    /**
     * The cached result is cleared before anything else. Otherwise a "GetBigPoint" result left
     * from an earlier screen would be replayed by the first onResume. Injection must also finish
     * before onResume uses bus and presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RealmObjectController.clearCachedResult(getActivity());

        MainApplication.component(getActivity()).inject(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        logger = AppEventsLogger.newLogger(getContext());
        act = getActivity();
    }
    /**
     * ButterKnife.bind must run before dataSetup and initHandler, because both write into the
     * bound views. The point request is sent only when at least one UserInfoJSON row exists, using
     * the first row. The Realm is closed once that row's JSON has been read into a plain object.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_itinenary_layout,container,false);
        ButterKnife.bind(this,view);
        pref = new SharedPrefManager(getActivity());

        dataSetup();
        initHandler();
        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        RealmResults<UserInfoJSON> results = realm.where(UserInfoJSON.class).findAll();
        if (results.size() > 0) {
            Gson gson = new Gson();
            LoginReceive loginReceive = gson.fromJson(results.get(0).getUserInfo(), LoginReceive.class);
            loadBigPointData(loginReceive);
        }
        realm.close();
        return view;
    }
    /**
     * Passenger count is the sum of the adult, child and infant strings. For example, "2", "1" and
     * "0" give 3 and the label "Travellers", while a total of 1 gives "Traveller".
     * Integer.parseInt throws on a non-numeric count.
     */
    public void dataSetup(){
        Bundle b = getArguments();
        String flight_sum = b.getString("FLIGHT_SUMMARY");
        String str_approx_amount = b.getString("str_approx_amount");
        int local_points = b.getInt("buyPoint");

        Gson gson = new Gson();
        PaymentStatusReceive pym_rec = gson.fromJson(flight_sum, PaymentStatusReceive.class);
        String recordslocator = pym_rec.getRecordLocator();

        String departureStation = pym_rec.getJourney().get(0).getSegment().get(0).getDepartureStation();
        String std = pym_rec.getJourney().get(0).getSegment().get(0).getSTD();
            String sta = "";
            String arrivalStation = "";
        String adt = pym_rec.getAdult();
        String chd = pym_rec.getChild();
        String inf = pym_rec.getInfant();

        int adult = Integer.parseInt(adt);
        int child = Integer.parseInt(chd);
        int infant = Integer.parseInt(inf);

        int passenger = adult+child+infant;
        txtPassengerQty.setText(Integer.toString(passenger));
        textView459.setText("Traveller"+( (passenger  > 1) ? "s" :""));

                // multi-leg
                if (pym_rec.getJourney().get(0).getSegment().size() > 1){
                    // With several segments in the first journey, arrival and STA come from its
                    // last segment. For a journey with segments KUL→SIN and SIN→HKG, the arrival
                    // shown is HKG, while departure and STD always come from segment 0.
                    int last = pym_rec.getJourney().get(0).getSegment().size()-1;
                    arrivalStation = pym_rec.getJourney().get(0).getSegment().get(last).getArrivalStation();
                    sta = pym_rec.getJourney().get(0).getSegment().get(last).getSTA();
                }else{
                    arrivalStation = pym_rec.getJourney().get(0).getSegment().get(0).getArrivalStation();
                    sta =  pym_rec.getJourney().get(0).getSegment().get(0).getSTA();
                }

        String strMessage =  getString(R.string.email_message);
            // The email address stays hidden unless the booking reaches the success branch below.
            contact_email_address.setVisibility(View.GONE);
        // Only the exact strings "Need Payment" and "Pending" count as unpaid. Any other status is
        // treated as paid: that branch sends the "Redeem" analytics event, logs a "purchase" event
        // and shows the first contact's email address.
        if(pym_rec.getBookingStatus().equals("Need Payment")){
            txtBookingStatus.setText(getString(R.string.need_payment));
            txtBookingStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.need_payment));
            contact_email.setText(strMessage);
        }else if(pym_rec.getBookingStatus().equals("Pending")){
            txtBookingStatus.setText(getString(R.string.pending_payment));
            txtBookingStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.need_payment));
            contact_email.setText(strMessage);
        }else{
            mixPanelSendEvent(pym_rec,arrivalStation,departureStation,passenger);
            txtBookingStatus.setText(getString(R.string.success_payment));
            txtBookingStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.green_me));
            strMessage =  getString(R.string.email_message2);
            contact_email.setText(strMessage);
                contact_email_address.setVisibility(View.VISIBLE);
                contact_email_address.setText(pym_rec.getContact().get(0).getEmailAddress());
            logger.logEvent("purchase");
        }

        txtDepartCarrierCode.setText(pym_rec.getJourney().get(0).getSegment().get(0).getCarrierCode()+" "+pym_rec.getJourney().get(0).getSegment().get(0).getFlightNumber());
        txtbooking_num.setText(recordslocator);
        txtDepartCode.setText(departureStation);
        txtArrivalCode.setText(arrivalStation);

        String str_points = getString(R.string.pts);

        // totMoney decides whether the cash row is shown. totalFlightWorth adds the booking's
        // total points to the "buyPoint" argument.
        float totMoney = Float.parseFloat(pym_rec.getTotalAmount());

        int totalFlightWorth = (Integer.parseInt(pym_rec.getTotalPoints()) + local_points);

        // The cash row is hidden when the total amount parses to exactly zero. Otherwise the
        // approximate-amount row is hidden when the "str_approx_amount" text already contains
        // "myr" in any letter case.
        if(totMoney == (float) 0 ) lfi_amount.setVisibility(View.GONE);
        else{
            lfi_amount.setVisibility(View.VISIBLE);
            li_buyPoint_2.setText(changeThousand(String.valueOf(local_points)));
            li_approx_amount.setText(str_approx_amount);
            li_layout_approx.setVisibility(str_approx_amount.toLowerCase().contains("myr".toLowerCase()) ? View.GONE : View.VISIBLE);
        }

        // Worth is points × 0.01 MYR at two decimals. For example, 12345 points gives 123.45,
        // shown as "worth 123.45 MYR".
        double ret = 0.01 * Integer.valueOf(totalFlightWorth);
        DecimalFormat df = new DecimalFormat("#0.00");
        String result = df.format(ret);

        String str_worth = "worth "+result+" MYR";
        total_worth.setText(str_worth);

        summary_redeemed.setText(changeThousand(String.valueOf(totalFlightWorth))+" "+str_points);
        summary_paid.setText(pym_rec.getTotalAmount()+" MYR");
        // summary_total shows the transaction number, not an amount.
        summary_total.setText(pym_rec.getTransactionNumber());
        txtDepartDate.setText(parseStringDate(std));
        txtDepartTime.setText(gfun.parseStringDateToTime(std)+" - "+gfun.parseStringDateToTime(sta));
        // A second journey is treated as the return flight. Its date, start time and carrier come
        // from its first segment, and its end time from its last segment. With only one journey,
        // the return row and divider are hidden and the one-way icon is used.
        if(pym_rec.getJourney().size() > 1){
            returnFlight = true;
            plane_icon.setImageResource(R.drawable.plane_icon);
            String std_ = pym_rec.getJourney().get(1).getSegment().get(0).getSTD();
            returnFlighttext.setText("Return Trip /");

            String  sta_ = "";

                if (pym_rec.getJourney().get(1).getSegment().size() > 1){
                    sta_ = pym_rec.getJourney().get(1).getSegment().get(pym_rec.getJourney().get(1).getSegment().size()-1).getSTA();
                }else{
                    sta_ = pym_rec.getJourney().get(1).getSegment().get(0).getSTA();
                }

            txtReturnDate.setText(parseStringDate(std_));
            txtReturnDateTime.setText(gfun.parseStringDateToTime(std_)+" - "+gfun.parseStringDateToTime(sta_));

            txtReturnCarrierCode.setText(pym_rec.getJourney().get(1).getSegment().get(0).getCarrierCode()+" "+pym_rec.getJourney().get(1).getSegment().get(0).getFlightNumber());
        }else{
            returnDateLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            plane_icon.setImageResource(R.mipmap.icon_flight_depart);
            returnFlighttext.setText("One Way Trip /");
        }
        // Runs for every booking status, unlike mixPanelSendEvent, which runs only in the paid
        // branch.
        fireBaseEvent(pym_rec);
    }
    /**
     * Clicking BacktoHome opens the home page with FromItinenary set to true on the intent.
     */
    void initHandler(){
        BacktoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gfun.redirect(aAct, gfun.Page.HomeActivity, new gfun.OnSetupIntent() {
                    @Override
                    public void onSetup(Intent intent) {
                        intent.putExtra(FromItinenary, true);
                    }
                });
            }
        });
    }
    /**
     * Only sends the request. The token and user name come from the stored login, and the answer
     * is handled in onFlightSummaryBigPointReceive.
     */
    public void loadBigPointData(LoginReceive loginReceive){
        FlightSummaryBigPointRequest bpr = new FlightSummaryBigPointRequest();
        bpr.setToken(loginReceive.getToken());
        bpr.setUserName(loginReceive.getUserName());
        presenter.onRequestBigPointFS(bpr);
    }

    /**
     * Acts only when MainController.getRequestStatus accepts the status and message. It expects at
     * least one stored UserInfoJSON row and takes the first. The Realm is closed before saving,
     * because the LoginReceive was deserialized from a string and does not depend on it. The host
     * activity must be a FlightItinenaryActivity for the final cast to succeed.
     */
    @Subscribe
    public void onFlightSummaryBigPointReceive(FlightSummaryBigPointReceive rec){
        Boolean retVal = MainController.getRequestStatus(
                rec.getStatus(),
                rec.getMessage(),
                getActivity()
        );
        if(retVal){
            Log.e("TESTHERE","D");
            Gson gson = new Gson();
            Realm realm = RealmObjectController.getRealmInstance(getActivity());
            RealmResults<UserInfoJSON> results = realm.where(UserInfoJSON.class).findAll();
            //refresh user info
            UserInfoJSON userInfoJSON = results.get(0);
            Gson gson_ = new Gson();
            LoginReceive loginReceive = gson_.fromJson(userInfoJSON.getUserInfo(), LoginReceive.class);
            realm.close();
            //update the value
            loginReceive.setBigPoint(rec.getAvailablePts());
            String strLoginReceive = gson.toJson(loginReceive);

            //store again
            RealmObjectController.saveUserInformation(getActivity(),strLoginReceive);

            ((FlightItinenaryActivity)act).refreshTab(rec.getAvailablePts());
        }
    }

    /**
     * Builds the "Redeem" event properties from the payment status and the values computed in
     * dataSetup. The passenger count is sent as a string. If a put throws JSONException, the stack
     * trace is printed and the event is still sent with the properties added so far.
     */
    public void mixPanelSendEvent(PaymentStatusReceive pym_rec,String arrivalStation,String departureStation,int passenger){

        JSONObject props = new JSONObject();
        try {
            props.put("Currency", pym_rec.getCurrencyCode());
            props.put("Amount", pym_rec.getTotalAmount());
            props.put("Points", pym_rec.getTotalPoints());
            props.put("TransactionID", pym_rec.getTransactionNumber());
            props.put("Passengers", String.valueOf(passenger));
            props.put("Origin", departureStation);
            props.put("Destination", arrivalStation);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AnalyticsApplication.sendEvent("Redeem", props);
    }

    /**
     * Converts a "yyyy-MM-dd'T'HH:mm:ss" timestamp to "dd MMM yyyy" in upper case, for example a
     * month abbreviation such as "Mar" becomes "MAR". Month names follow the default locale. When
     * parsing fails, the empty string is returned.
     */
    @Override
    public String parseStringDate(String strdate){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat newformat = new SimpleDateFormat("dd MMM yyyy");
        Date dt;
        String nCal = "";
        try {
            dt = formatter.parse(strdate);
             nCal = newformat.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nCal.toString().toUpperCase();
    }
    /**
     * A null total amount is stored as "NILL". The order is updated with cash, points and record
     * locator through setOrder before sentC is called with the FirebaseAnalytics instance created
     * in onCreate.
     */
    public void fireBaseEvent(PaymentStatusReceive pym_rec){
        String cash = pym_rec.getTotalAmount();
        NewOrder order = GtmManager.getOrder(getActivity());
        order.cash = cash == null ? "NILL":cash;
        order.point =  pym_rec.getTotalPoints();
        order.PNR =  pym_rec.getRecordLocator();
        GtmManager.setOrder(getActivity(),order);
        GtmManager.sentC(getActivity(),mFirebaseAnalytics);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * The bus is registered here, then a cached result is replayed through the same handler when
     * its cached API is "GetBigPoint". This lets a stored point response update the screen even if
     * it did not arrive over the bus while this fragment was listening.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        bus.register(this);

        //check if need refresh
        RealmResults<CachedResult> cachedRealm = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());
        if(cachedRealm.size() > 0){
            Gson gson = new Gson();
            if(cachedRealm.get(0).getCachedAPI()!= null &&
                    cachedRealm.get(0).getCachedAPI().equals("GetBigPoint")  ){
                onFlightSummaryBigPointReceive(gson.fromJson(cachedRealm.get(0).getCachedResult(), FlightSummaryBigPointReceive.class));
            }
        }
    }

    /**
     * Mirrors onResume. Otto throws if an object is unregistered without being registered, so the
     * two calls must stay paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        bus.unregister(this);
    }
    /**
     * After unbind the bound view fields are null, so nothing may touch them once the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
