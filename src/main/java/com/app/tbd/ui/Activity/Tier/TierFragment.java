/*
 * Shows a signed-in user's tier screen, then drives the post-login setup chain that ends on the
 * home page. onCreateView parses the login and force-agree JSON from the arguments, fills the
 * texts and images, and wires the proceed button. Proceeding either shows the force-agree dialog,
 * whose acceptance is sent first, or goes straight to callAPI. Each reply arrives as an Otto bus
 * event that starts the next request: user photo, then inbox messages, then initial data, then
 * redirect. Replies are only received between onResume and onPause, and onResume also replays the
 * first cached API result through the same handlers.
 */
package com.app.tbd.ui.Activity.Tier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.ForceAgreeReceive;
import com.app.tbd.ui.Model.Receive.InitialLoadReceiveLogin;
import com.app.tbd.ui.Model.Receive.MessageReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Receive.UpdateForceAgreeReceive;
import com.app.tbd.ui.Model.Receive.UserPhotoReceive;
import com.app.tbd.ui.Model.Request.InitialLoadRequest;
import com.app.tbd.ui.Model.Request.LoginInfoRequest;
import com.app.tbd.ui.Model.Request.MessageRequest;
import com.app.tbd.ui.Model.Request.UpdateForceAgreeRequest;
import com.app.tbd.ui.Model.Request.UserPhotoRequest;
import com.app.tbd.ui.Presenter.LoginPresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class TierFragment extends BaseFragment{


    @Inject
    Bus bus;
    @Inject
    LoginPresenter presenter;
    private SharedPrefManager pref;
    /**
     * Opened lazily in onCreateView and closed in onDestroy; used to read the stored UserInfoJSON
     * record.
     */
    Realm realm;
    Activity act;
    @Bind(R.id.tier_backImage)
    ImageView tier_backImage;
    @Bind(R.id.tier_text1)
    TextView tier_text1;
    @Bind(R.id.tier_logo)
    ImageView tier_logo;
    @Bind(R.id.tier_text2)
    TextView tier_text2;
    @Bind(R.id.tier_text3)
    TextView tier_text3;
    @Bind(R.id.tier_proceed)
    LinearLayout tier_proceed;

    /**
     * Parsed from the LOGIN_INFO argument; loadInitialData later overwrites it with the stored
     * user record.
     */
    LoginReceive loginReceive;
    /**
     * Parsed from the FORCE_AGREE argument; supplies the dialog text in alertForceAgree.
     */
    ForceAgreeReceive forceAgreeReceive;
    MixpanelAPI mixPanel;
    /**
     * Copied from loginReceive and from preferences by setData. The token, username, customerNo,
     * country and LoginDate values feed the later requests and analytics calls.
     */
    private String name,text1, text2, url, token, tierCode,welcome, statusTier, username,customerNo, LoginDate, languageLanguageCode, country;
    private Dialog dialog;
    /**
     * Read once when the class is initialised, before any instance exists.
     */
    private static String MIXPANEL_TOKEN = AnalyticsApplication.getMixPanelToken();
    private FirebaseAnalytics mFirebaseAnalytics;

    public static TierFragment newInstance(Bundle args) {
        TierFragment fragment = new TierFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //region Override
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        act = getActivity();
        MainApplication.component(getActivity()).inject(this);
        // Removes earlier cached API results so that onResume does not replay a result cached
        // before this fragment was created.
        RealmObjectController.clearCachedResult(getActivity());
        mixPanel = MixpanelAPI.getInstance(getActivity(), MIXPANEL_TOKEN);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.tier_display, container, false);

        ButterKnife.bind(this, rootView);

        pref = new SharedPrefManager(act);
        // Kept across view recreation and only opened when absent.
        if (realm == null) realm = RealmObjectController.getRealmInstance(act);
        Bundle args = getArguments();
        // Both arguments are JSON strings, and the FIRST_TIME preference decides below whether the
        // force-agree dialog appears.
        String force = args.getString("FORCE_AGREE");
        String login = args.getString("LOGIN_INFO");
        String firstTime = pref.getFirstTime().get("FIRST_TIME");

        Gson gson = new Gson();
        forceAgreeReceive = gson.fromJson(force, ForceAgreeReceive.class);
        loginReceive = gson.fromJson(login, LoginReceive.class);
        // setData must run first because setTierData reads the fields it fills.
        setData();
        setTierData();
        tier_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a FIRST_TIME value of Y, in any case, routes through the force-agree
                // dialog. A null or any other value starts the loading indicator and callAPI
                // directly.
                if(firstTime != null) {
                    if (!firstTime.equals("") && firstTime.equalsIgnoreCase("Y")) {
                        alertForceAgree(act, forceAgreeReceive);
                    } else {
                        initiateLoading(act);
                        callAPI();
                    }
                }else{
                    initiateLoading(act);
                    callAPI();
                }
            }
        });

        return rootView;
    }

    /**
     * Copies the login fields into plain members and reads the saved language and country codes
     * from preferences; loginReceive must already be parsed.
     */
    public void setData(){
        name = loginReceive.getFirstName();
        text1 = loginReceive.getTierTextP1();
        text2 = loginReceive.getTierTextP2();
        url = loginReceive.getTierImage();
        token = loginReceive.getToken();
        tierCode = loginReceive.getTierCode();
        welcome = loginReceive.getWelcome();
        statusTier = loginReceive.getStatusTier();
        username = loginReceive.getUserName();
        customerNo = loginReceive.getCustomerNumber();
        LoginDate = loginReceive.getLoginDate();
        languageLanguageCode = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");
        country = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE");

    }

    public void setTierData(){

        // Matches tier codes T1 to T4 case-insensitively to a logo drawable; an empty, null or
        // unlisted code keeps the layout's own logo.
        if(tierCode != null && !tierCode.equals("")){
            if(tierCode.equalsIgnoreCase("T4")){
                tier_logo.setImageDrawable(ContextCompat.getDrawable(act, R.drawable.tier_red_white));
            }else if(tierCode.equalsIgnoreCase("T3")){
                tier_logo.setImageDrawable(ContextCompat.getDrawable(act, R.drawable.tier_gold_white));
            }else if(tierCode.equalsIgnoreCase("T2")){
                tier_logo.setImageDrawable(ContextCompat.getDrawable(act, R.drawable.tier_plat_white));
            }else if(tierCode.equalsIgnoreCase("T1")) {
                tier_logo.setImageDrawable(ContextCompat.getDrawable(act, R.drawable.tier_black_white));
            }
        }

        // Builds HTML so that only the name and exclamation mark render bold: welcome "Hi", name
        // "X" and status "S" give Hi, <b>X! </b> S.
        String mText = welcome + ", <b>" + name + "! </b> " + statusTier;

        tier_text1.setText(Html.fromHtml(mText));

        // Turns each </br> marker into a paragraph tag before parsing. The movement method makes
        // links in the parsed text respond to taps, shown in the link colour.
        tier_text2.setText(Html.fromHtml(text1.replaceAll("</br>", "<p>")));
        tier_text2.setLinksClickable(true);
        tier_text2.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
        tier_text2.setMovementMethod(LinkMovementMethod.getInstance());

        tier_text3.setText(Html.fromHtml(text2.replaceAll("</br>", "<p>")));
        tier_text3.setLinksClickable(true);
        tier_text3.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
        tier_text3.setMovementMethod(LinkMovementMethod.getInstance());

        // Loads the tier background from the login's image URL. It shows the placeholder until the
        // image is ready, caches on disk, and displays a thumbnail at 0.6 of full size first.
        Glide.with(act)
                .load(url)
                .dontAnimate()
                .placeholder(ContextCompat.getDrawable(act, R.drawable.overlay_placeholder))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(.6f)
                .into(tier_backImage);

    }

    /**
     * Shows the force-agree details in a full-width dialog. Tapping the agree_yes view dismisses
     * it and sends the acceptance with the stored token. Closing the dialog any other way sends no
     * request.
     */
    public void alertForceAgree(Activity activity, ForceAgreeReceive get) {

        AnalyticsApplication.FirebasePageView("TnC ", activity);
        Log.e("Test6", "Here!!");

        LayoutInflater inflater = LayoutInflater.from(activity);
        View alertLayout = inflater.inflate(R.layout.force_agree, null);

        // The agree_yes view acts as the accept control wired below.
        TextView title = (TextView) alertLayout.findViewById(R.id.agree_yes);

        TextView content = (TextView) alertLayout.findViewById(R.id.agree_content);
        content.setText(Html.fromHtml(get.getDetails().replaceAll("</br>", "<p>")));
        content.setLinksClickable(true);
        content.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
        content.setMovementMethod(LinkMovementMethod.getInstance());

        dialog = new Dialog(activity, R.style.DialogThemePush);
        dialog.setContentView(alertLayout);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#80000000")));
        // Copies the current window attributes first, so only the width changes when they are
        // reapplied.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                updateForceAgree(token);
            }
        });

    }


    public void updateForceAgree(String token) {

        // The loading indicator stays up through the whole chain until a failed reply or
        // loadingSuccess dismisses it.
        initiateLoading(act);
        UpdateForceAgreeRequest request = new UpdateForceAgreeRequest();
        request.setToken(token);
        presenter.onUpdateForceAgree(request);
    }

    /**
     * Reply to updateForceAgree, also called directly by onResume for a cached UpdateForceAgree
     * result. Success continues with callAPI; failure only hides the loading indicator.
     */
    @Subscribe
    public void onSuccessUpdateForceAgreeRequest(UpdateForceAgreeReceive receive){

        String status = receive.getStatus();

        if (Boolean.valueOf(MainController.getRequestStatus(status, "", getActivity()))) {

            callAPI();

        } else {
            dismissLoading();
        }

    }

    /**
     * Starts two requests at once, the user photo and the login info, then records the login in
     * Mixpanel and Firebase. In this class the photo reply continues the chain, through
     * onRequestUserPhotoSuccess.
     */
    public void callAPI() {

        UserPhotoRequest request = new UserPhotoRequest();
        request.setToken(token);
        request.setUserName(username);
        presenter.onRequestUserPhoto(request);

        // The customer number is sent as Bsid, and the username as the email.
        String FIRSTTIMELOGIN = pref.getFirstTimeLogin().get("Y");

        LoginInfoRequest request2 = new LoginInfoRequest();
        request2.setEmail(username);
        request2.setCountry(country);
        request2.setBsid(customerNo);
        presenter.onGetLoginInfo(request2);

        // Ties later Mixpanel events to the customer number.
        mixPanel.identify(this.customerNo);

        setUserProperty();
        // LoginDate needs at least 11 characters, with the year at 0-3, the month at 5-6, the day
        // from 8 to the end of the date part, and the time from 11 onward. Otherwise substring or
        // parseInt throws. Parsing drops leading zeros, so month 03 and day 05 become 3 and 5 in
        // LOGIN_DATE, written day/month/year.
        String dateString = LoginDate.substring(0, 10);
        String timeString = LoginDate.substring(11);
        int selectedYear = Integer.parseInt(dateString.substring(0, 4));
        int selectedMonth = Integer.parseInt(dateString.substring(5, 7));
        int selectedDay = Integer.parseInt(dateString.substring(8));

        String LOGIN_DATE = selectedDay + "/" + selectedMonth + "/" + selectedYear;

        // A stored flag of N marks a returning user, who gets profile properties and a login
        // event. Any other value, including null, is handled as a first login: $created is added,
        // New_Login is logged and the flag is set to N, so later calls take this branch.
        if (FIRSTTIMELOGIN != null && FIRSTTIMELOGIN.equals("N") ) {

            try {

                mixPanel.getPeople().identify(this.customerNo);
                JSONObject props = new JSONObject();
                props.put("$name", this.customerNo);
                props.put("$email", this.username);
                props.put("$ip", this.country);
                props.put("Last Login", LOGIN_DATE + ", " + timeString);
                props.put("bigShotID", this.customerNo);


                mixPanel.getPeople().set(props);
                mixPanel.track("User login", props);

                Bundle params = new Bundle();
                params.putString("BIG_ID", this.customerNo);
                mFirebaseAnalytics.logEvent("login", params);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {

            try {

                mixPanel.getPeople().identify(this.customerNo);
                JSONObject props = new JSONObject();
                props.put("bigShotID", this.customerNo);
                props.put("$name", this.customerNo);
                props.put("$email", this.username);
                props.put("$ip", this.country);
                props.put("Last Login", LOGIN_DATE + ", " + timeString);
                props.put("$created", LoginDate);

                mixPanel.getPeople().set(props);
                mixPanel.track("User login", props);

                Bundle params = new Bundle();
                params.putString("BIG_ID", this.customerNo);
                mFirebaseAnalytics.logEvent("New_Login", params);

                pref.setFirstTimeLogin("N");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the first stored UserInfoJSON row, so at least one row must exist. On success it
     * writes the returned photo URL into that record, saves it back and requests the inbox
     * messages. The local loginReceive shadows the field, which stays unchanged here.
     */
    @Subscribe
    public void onRequestUserPhotoSuccess(UserPhotoReceive receive) {

        RealmResults<UserInfoJSON> userInfoResults = realm.where(UserInfoJSON.class).findAll();

        Gson gson2 = new Gson();
        LoginReceive loginReceive = gson2.fromJson(userInfoResults.get(0).getUserInfo(), LoginReceive.class);

        String status = receive.getStatus();
        String message = receive.getMessage();

        if (Boolean.valueOf(MainController.getRequestStatus(status, message, act))) {

            loginReceive.setProfile_URL(receive.getURL());

            Gson gson = new Gson();
            String json = gson.toJson(loginReceive);

            RealmObjectController.saveUserInformation(act, json);
            // Uses the token, country and language captured by setData.
            getAllMessages(token, country, languageLanguageCode);

        } else {
            dismissLoading();
        }

    }

    public void getAllMessages(String token, String countryCode, String languageLanguageCode) {

        MessageRequest request = new MessageRequest();
        request.setToken(token);
        request.setCountryCode(countryCode);
        request.setLanguageCode(languageLanguageCode);
        presenter.onRequestMessage(request);

    }

    /**
     * Clears the stored inbox before checking the status, so a failed reply still leaves the inbox
     * empty. On success each message is saved with its delivered date reformatted by stringDate.
     * Then the initial data load starts and the login flags and username are stored.
     */
    @Subscribe
    public void onMessageReceive(MessageReceive receive) {

        RealmInboxNotification.clearNotificationInbox(act);

        String status = receive.getStatus();
        String message = receive.getMessage();

        if (Boolean.valueOf(MainController.getRequestStatus(status, message, act))) {

            int size = receive.getAllMessage().size();
            for (int i = 0; i < size; i++) {

                String mDelivered = stringDate(receive.getAllMessage().get(i).getDeliveredDate());

                saveNotificationInbox(act,
                        receive.getAllMessage().get(i).getMessage(),
                        receive.getAllMessage().get(i).getTitle(),
                        mDelivered,
                        receive.getAllMessage().get(i).getBody(),
                        receive.getAllMessage().get(i).getStatus(),
                        receive.getAllMessage().get(i).getMessageID());
            }

            // The stored hard-coded language value is passed as the country code, and
            // loadInitialData needs it to be at least two characters long.
            String countryCode = pref.getHardCodeLanguage().get("HARD_CODE_LANGUAGE");
            loadInitialData(countryCode);

            // These run after loadInitialData has read the login status, so that call saw the
            // status stored before this point.
            pref.setLoginStatus("Y");
            pref.setPromoStatus("No");
            pref.setUsername(username);

        } else {
            dismissLoading();
        }

    }

    /**
     * Sends the initial-load request with the stored user record's customer number and username
     * when the saved login status is Y and a record exists. Otherwise both stay empty strings. The
     * local username shadows the field.
     */
    public void loadInitialData(String countryCode) {

        String  customerNumber = "";
        String username = "";

        String isLogin = pref.getLoginStatus().get("ISLOGIN");

        if (isLogin != null) {
            if (isLogin.equals("Y")) {

                RealmResults<UserInfoJSON> realmResults = realm.where(UserInfoJSON.class).findAll();
                if (realmResults.size() > 0) {

                    Gson gson = new Gson();
                    loginReceive = gson.fromJson(realmResults.get(0).getUserInfo(), LoginReceive.class);

                    String customer = loginReceive.getCustomerNumber();
                    String userName = loginReceive.getUserName();
                    customerNumber = customer;
                    username = userName;

                } else {

                    customerNumber = "";
                    username = "";

                }
            } else {
                customerNumber = "";
                username = "";
            }
        }

        // Firebase's registration token for this device, which can be null while none has been
        // issued yet.
        String fcmKey = FirebaseInstanceId.getInstance().getToken();
        // Splits the code after two characters: ABCD gives language ab and remainder CD, so
        // CounLangCode becomes the country followed by _abCD. setLanguageCode still receives the
        // whole code.
        String languageCode = countryCode.substring(0, 2).toLowerCase();
        String countryUpper = countryCode.substring(2);

        InitialLoadRequest request = new InitialLoadRequest();
        request.setLanguageCode(countryCode);
        request.setUsername(username);
        request.setFcmKey(fcmKey);
        request.setDeviceType("Android");
        request.setPresenter("LoginPresenter");
        request.setCustomerNumber(customerNumber);
        request.setCounLangCode(country + "_" + languageCode + countryUpper);

        Log.e("CounLangCode 4", country + "_" + languageCode + countryUpper);
        presenter.initialLoad(request);

    }

    /**
     * Final step of the chain. It hides the loading indicator whatever the status. On success it
     * stores each lookup list from the reply as JSON in preferences and then opens the home
     * activity; on failure the user stays on this screen.
     */
    @Subscribe
    public void loadingSuccess(InitialLoadReceiveLogin receive) {

        dismissLoading();

        String status = receive.getObj().getStatus();
        String message = receive.getObj().getMessage();

        if (Boolean.valueOf(MainController.getRequestStatus(status, message, act))) {

            Gson gson = new Gson();
            String user_title = gson.toJson(receive.getObj().getData_title());
            pref.setUserTitle(user_title);

            String user_country = gson.toJson(receive.getObj().getData_country());
            pref.setCountry(user_country);

            String booking_country = gson.toJson(receive.getObj().getBookingCountryStateList());
            pref.setBookingCountry(booking_country);

            String from_to_all = gson.toJson(receive.getObj().getRouteList());
            pref.setRoute(from_to_all);
            // Called right after the route list is saved to preferences.
            modifyRoute(act);

            String bookReceipt = gson.toJson(receive.getObj().getReceipt());
            pref.setReceipt(bookReceipt);

            String banner = gson.toJson(receive.getObj().getBannerBulk());
            pref.setBanner(banner);

            String login_info = gson.toJson(receive.getObj().getLoginText());
            pref.setLoginText(login_info);

            gfun.redirect(aAct, gfun.Page.HomeActivity);

        }
    }

    /**
     * Sets the Firebase user property to the customer number so later events carry it.
     */
    public void setUserProperty(){
        mFirebaseAnalytics.setUserProperty("BIG_ID", this.customerNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Registering here and unregistering in onPause limits bus deliveries to the resumed state.
     * The first cached result, if its API name matches, goes to the same handler a live reply
     * would reach; GetAllData restarts callAPI instead of parsing the cache.
     */
    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
        bus.register(this);

        RealmResults<CachedResult> realmResults = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());
        if (realmResults.size() > 0) {

            Gson gson = new Gson();

            if (realmResults.get(0).getCachedAPI() != null) {
                if (realmResults.get(0).getCachedAPI().equals("UpdateForceAgree")) {
                    Log.e("CachedData", realmResults.get(0).getCachedResult().toString());

                    UpdateForceAgreeReceive updateForceAgreeReceive = gson.fromJson(realmResults.get(0).getCachedResult(), UpdateForceAgreeReceive.class);
                    onSuccessUpdateForceAgreeRequest(updateForceAgreeReceive);

                } else if (realmResults.get(0).getCachedAPI().equals("GetUserPhoto")) {
                    Log.e("CachedData", realmResults.get(0).getCachedResult().toString());
                    UserPhotoReceive userPhoto = gson.fromJson(realmResults.get(0).getCachedResult(), UserPhotoReceive.class);
                    onRequestUserPhotoSuccess(userPhoto);

                } else if (realmResults.get(0).getCachedAPI().equals("GetUserMessage")) {
                    Log.e("CachedData", realmResults.get(0).getCachedResult().toString());
                    MessageReceive userMessage = gson.fromJson(realmResults.get(0).getCachedResult(), MessageReceive.class);
                    onMessageReceive(userMessage);

                } else if (realmResults.get(0).getCachedAPI().equals("GetAllData")) {

                    Log.e("CachedData", realmResults.get(0).getCachedResult().toString());
                    callAPI();

                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        bus.unregister(this);
    }

    /**
     * Sends queued Mixpanel events and closes the Realm opened in onCreateView before the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        mixPanel.flush();
        realm.close();
        super.onDestroy();
    }

    /**
     * Unbinding nulls the bound view fields, so they must not be used once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }
    //endregion

}
