/*
 * Runs the splash screen as a chain of server calls. Each request goes out through the injected
 * presenter, and its answer comes back on the Otto bus to a @Subscribe handler. That handler
 * stores data in preferences or Realm, then sends the next request or opens the next screen. The
 * usual order is version check, initial data load, promotion campaigns, overlay, then the
 * force-agree check. Stored flags branch the flow to the push notification screen, SC_Activity,
 * AfterBoardingActivity, TierActivity or home. Steps share state through fields, and onResume can
 * replay one cached response so an interrupted chain continues from that step.
 */
package com.app.tbd.ui.Activity.SplashScreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.BookingFlight.PushNotificationActivity;
import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Activity.SplashScreen.FirstTimeUser.SC_Activity;
import com.app.tbd.ui.Activity.Tier.TierActivity;
import com.app.tbd.ui.Model.JSON.GCMClass;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.AppVersionReceive;
import com.app.tbd.ui.Model.Receive.ForceAgreeReceive;
import com.app.tbd.ui.Model.Receive.InitialLoadReceive;
import com.app.tbd.ui.Model.Receive.MultiCampaignReceive;
import com.app.tbd.ui.Model.Receive.OverlayReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.AppVersionRequest;
import com.app.tbd.ui.Model.Request.ForceAgreeRequest;
import com.app.tbd.ui.Model.Request.InitialLoadRequest;
import com.app.tbd.ui.Model.Request.MultiCampaignRequest;
import com.app.tbd.ui.Model.Request.OverlayRequest;
import com.app.tbd.ui.Presenter.HomePresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gconfig;
import com.app.tbd.utils.gfun;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.wang.avi.AVLoadingIndicatorView;

import io.realm.RealmResults;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class SplashScreenFragment extends BaseFragment {

    /**
     * Otto bus that delivers the presenter's responses. Handlers in this class receive events only
     * while registered, which is between onResume and onPause.
     */
    @Inject
    Bus bus;

    @Inject
    HomePresenter presenter;

    Activity act;

    private FirebaseAnalytics mFirebaseAnalytics;

    private SharedPrefManager pref;

    /**
     * Saved language code. onAppVersionReceive sets it, and getOverlayImage later reads it, so the
     * overlay request relies on the version response having been handled first.
     */
    private String languageCode;
    /**
     * Set to "Y" or "N" by onSuccessForceAgreeRequest and read by intentPage. It stays null until
     * a valid force-agree response arrives.
     */
    private String firstTime;
    /**
     * Filled in by onOverlayReceive and passed on to checkForceAgree. token becomes "" when no
     * stored user info exists.
     */
    private String token, languageLanguageCode, country;

    /**
     * Sent as the FCM key in loadInitialData. It is "" until onCreateView reads the Firebase token
     * after starting the version check.
     */
    String deviceToken = "";

    private Locale myLocale;

    private Dialog dialog;

    /**
     * Static, so the indicator shown here can be reached outside this fragment instance.
     */
    public static AVLoadingIndicatorView avi;

    /**
     * Kept from the last valid force-agree response so intentPage can forward it to TierActivity
     * as JSON.
     */
    ForceAgreeReceive forceAgreeReceive;
    /**
     * Parsed from stored user info in onOverlayReceive. It stays null if no user record existed,
     * and Gson then serialises it as "null" in intentPage.
     */
    LoginReceive loginInfo;

    public static SplashScreenFragment newInstance(Bundle arguments) {
        SplashScreenFragment fragment = new SplashScreenFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any use of bus or presenter, which is why it comes first.
        MainApplication.component(getActivity()).inject(this);
        act = getActivity();
        pref = new SharedPrefManager(act);
        // Clears cached API results so a new splash does not replay a response left over from an
        // earlier run in onResume.
        RealmObjectController.clearCachedResult(getActivity());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.splash_screen, container, false);
        // Assign the views
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();

        avi = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        avi.smoothToShow();

        // A notification launch skips the whole version and data chain. It opens
        // PushNotificationActivity directly and finishes this activity.
        if (checkNotification(bundle)) {
            startActivity(new Intent(getActivity(), PushNotificationActivity.class));
            getActivity().finish();
            Log.e("Reload", "Y");
        } else {
            checkVersion();
            Log.e("Reload", "N");
        }

        // Deletes the Firebase instance ID before reading the token, so the token read next
        // belongs to a fresh instance. A failure here is only logged.
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (Exception e) {
            Log.e("FailedRemove Instance", "Y");
        }
        deviceToken = FirebaseInstanceId.getInstance().getToken();

        return view;
    }

    /**
     * Returns true only when the launch bundle carries action "NOTIFICATION". A null bundle or a
     * missing action throws inside the outer try, is caught, and yields false. On true it stores
     * the message, adds it to the inbox and records the key.
     */
    public Boolean checkNotification(Bundle bundle) {
        Boolean isNotification = false;
        try {
            String act = bundle.getString("action");
            String msg = bundle.getString("message");
            String title = bundle.getString("title");
            String messageKey = bundle.getString("key");
            String messageID = bundle.getString("messageId");

            if (act.equals("NOTIFICATION")) {
                Log.e("NOTIFICATION", "Y");
                // Failures while saving the message are logged and do not stop the launch from
                // counting as a notification.
                try {
                    RealmObjectController.clearNotificationMessage(getContext());
                    RealmObjectController.saveNotificationMessage(getContext(), msg, title);
                    saveNotificationInboxOne("-", msg, title, getCurrentTimeStamp(), messageID);
                } catch (Exception e) {
                    Log.e("Catch", e.getMessage());
                }

                // A missing key and the literal "n/a" are treated alike: both clear any stored key
                // instead of saving one.
                if (messageKey == null) {
                    RealmObjectController.clearKey(getActivity());
                } else if (messageKey.equals("n/a")) {
                    RealmObjectController.clearKey(getActivity());
                } else {
                    RealmObjectController.saveKey(getActivity(), messageKey);
                }
                isNotification = true;

            } else {
                Log.e("notForward", act);
            }
        } catch (Exception e) {
            Log.e("NOTIFICATION", "N");
            Log.e("notForward", "ERROR");
        }
        return isNotification;
    }

    /**
     * Builds a GCMClass from the notification fields and appends it to the Realm inbox list.
     * subTitle is accepted but not set on the object.
     */
    public void saveNotificationInboxOne(String subTitle, String msg, String title, String date, String messageID) {
        GCMClass pushNotification = new GCMClass();
        pushNotification.setTitle(title);
        pushNotification.setMessage(msg);
        pushNotification.setDate(date);
        pushNotification.setMessageID(messageID);
        RealmInboxNotification.notificationAddList(getActivity(), pushNotification, "-");
    }

    /**
     * Starts the chain. It sends the device type and version name, taken from index 1 of the app
     * info array, and the answer arrives in onAppVersionReceive.
     */
    public void checkVersion() {
        String versionName = gconfig.getGConfig().getAppInfo (getActivity())[1];
        AppVersionRequest request = new AppVersionRequest();
        request.setDevice("Android");
        request.setVersion(versionName);
        presenter.checkVersion (request);
    }

    /**
     * Handles the version answer. A null update flag ends the chain here with the splash left
     * showing, and "Y" shows the blocking update dialog. Any other value either loads initial
     * data, when a first-time flag is stored, or sends the user to country selection.
     */
    @Subscribe
    public void onAppVersionReceive(AppVersionReceive obj) {
        String title = getString(R.string.updateTitle);
        String msg = getString(R.string.updateBody);

        //Google Analytics Before Login
        String phoneModel = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        mFirebaseAnalytics.setUserProperty("Device", manufacturer + " " + phoneModel);
        // Stores the language code in a field because getOverlayImage uses it several steps later.
        Map<String, String> languageSCode = pref.getSavedLanguageSCode ();
        languageCode = languageSCode.get("SAVED_S_LANGUAGE");

        if (obj.getUpdate() != null) {
            if (obj.getUpdate().equals("Y")) {
                alertForceUpdate(getActivity(), title, msg);
            } else {
                Map<String, String> savedCountryCode = pref.getSavedCountryCode ();
                String countryCode = savedCountryCode.get("SAVED_COUNTRY_CODE");
                Map<String, String> firstTimeMap = pref.getFirstTimeUser ();
                // The first-time flag is looked up under the key "Y". Any stored value, even "N",
                // counts as present here and leads to loadInitialData.
                String firstTimeUser = firstTimeMap.get("Y");
                Map<String, String> hardcodeMap = pref.getHardCodeLanguage ();
                String hardcode = hardcodeMap.get("HARD_CODE_LANGUAGE");
                Log.e("firstTime 1", "SS____" + firstTimeUser);
                if (firstTimeUser != null) {
                    loadInitialData(hardcode, countryCode);
                    Map<String, String> countryMap = pref.getSavedCountryCode ();
                    String countryCodeLanguage = countryMap.get("SAVED_COUNTRY_CODE");
                    mFirebaseAnalytics.setUserProperty("Country", countryCodeLanguage);
                } else {
                    goSelectCountry();
                }
            }
        }

    }

    /**
     * Shows a full-width dialog over a 50 percent transparent black background. Both buttons end
     * the process with System.exit(0), so the app cannot be used past this point. The update
     * button first opens the store page.
     */
    public void alertForceUpdate(Activity activity, String title, String msg) {
        LayoutInflater li = LayoutInflater.from(activity);
        View confirmDialog = li.inflate(R.layout.force_update_box, null);

        Button pushClose = (Button) confirmDialog.findViewById(R.id.push_close_btn);
        Button pushOpen = (Button) confirmDialog.findViewById(R.id.push_update_btn);
        TextView txtMsg = (TextView) confirmDialog.findViewById(R.id.push_content);
        TextView txtTitle = (TextView) confirmDialog.findViewById(R.id.push_title);

        txtMsg.setText(msg);
        txtTitle.setText(title);

        // Kept in the dialog field because the click listeners dismiss it through that reference.
        dialog = new Dialog(activity, R.style.DialogThemePush);
        dialog.setContentView(confirmDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        pushClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                System.exit(0);
            }
        });

        pushOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));
                getActivity().startActivity(intent);
                System.exit(0);
            }
        });

    }

    /**
     * Opens SC_Activity and finishes this activity so back does not return to the splash.
     */
    public void goSelectCountry() {
        startActivity(new Intent(getActivity(), SC_Activity.class));
        getActivity().finish();
    }

    /**
     * Sends the initial load request, which the server answers in loadingSuccess. Name and
     * customer number are taken from the first stored UserInfoJSON only when ISLOGIN is "Y";
     * otherwise both stay "". language needs at least two characters or substring throws.
     */
    public void loadInitialData(String language, String countryCode) {

        String name = "";
        String cusNum = "";

        Map<String, String> loginStatusMap = pref.getLoginStatus ();
        String checkTokenStatus = loginStatusMap.get("ISLOGIN");

        if (checkTokenStatus != null) {
            if (checkTokenStatus.equals("Y")) {
                RealmResults<UserInfoJSON> userInfo = RealmObjectController.getRealmInstance(getActivity()).where(UserInfoJSON.class).findAll();
                if (userInfo.size() > 0) {
                    LoginReceive obj = new Gson().fromJson(userInfo.get(0).getUserInfo(), LoginReceive.class);
                    cusNum = obj.getCustomerNumber();
                    name = obj.getUserName();
                } else {
                    cusNum = "";
                    name = "";
                }
            } else {
                cusNum = "";
                name = "";
            }
        }

        // The first two characters are lower-cased and the rest kept as is. For example, language
        // "ENGB" with country "MY" gives "MY_enGB".
        String cut1 = language.substring(0, 2).toLowerCase();
        String cut2 = language.substring(2);

        InitialLoadRequest request = new InitialLoadRequest();
        request.setLanguageCode(language);
        request.setUsername(name);
        request.setFcmKey(deviceToken);
        request.setDeviceType("Android");
        request.setCustomerNumber(cusNum);
        request.setCounLangCode(countryCode + "_" + cut1 + cut2);

        presenter.initialLoad (request);
    }

    /**
     * Stores each list from a valid initial-load response as JSON in preferences, then continues
     * with getPromotionInfo. An invalid status stops the chain here.
     */
    @Subscribe
    public void loadingSuccess(InitialLoadReceive obj) {
        // getRequestStatus decides validity from the response status and message. The handlers
        // here act only on a true result.
        Boolean valid = MainController.getRequestStatus(obj.getObj().getStatus(), obj.getObj().getMessage(), getActivity());
        if (valid) {

            long time = System.currentTimeMillis();
            Gson gson = new Gson();

            //save Data Title
            String dataTitle = gson.toJson(obj.getObj().getData_title());
            pref.setUserTitle (dataTitle);

            //Data_Country
            String dataCountry = gson.toJson(obj.getObj().getData_country());
            pref.setCountry (dataCountry);

            //BookingCountry
            String dataCountryState = gson.toJson(obj.getObj().getBookingCountryStateList());
            pref.setBookingCountry (dataCountryState);

            //Routes
            String route = gson.toJson(obj.getObj().getRouteList());
            pref.setRoute (route);

            //Receipt
            String receipt = gson.toJson(obj.getObj().getReceipt());
            pref.setReceipt (receipt);

            //Banner
            String banner = gson.toJson(obj.getObj().getBannerBulk());
            pref.setBanner (banner);

            //Banner
            String banner2 = gson.toJson(obj.getObj().getBannerBulk());
            pref.setBanner (banner2);

            //LoginText
            String loginText = gson.toJson(obj.getObj().getLoginText());
            pref.setLoginText (loginText);

            modifyRoute(getActivity());

            getPromotionInfo();

        }

    }

    /**
     * Subscribes to two FCM topics, a combined country and language topic and a country-only
     * topic, then requests the multi-campaign data. The answer arrives in
     * onSuccessRequestMultiCampaign.
     */
    public void getPromotionInfo() {

        Map<String, String> countryCodeMap = pref.getSavedCountryCode ();
        String countryCode = countryCodeMap.get("SAVED_COUNTRY_CODE");

        Map<String, String> languageSCodeMap = pref.getSavedLanguageSCode ();
        String languageSCode = languageSCodeMap.get("SAVED_S_LANGUAGE");

        Map<String, String> hardCodeMap = pref.getHardCodeLanguage ();
        String languageCodeTop = hardCodeMap.get("HARD_CODE_LANGUAGE");
        // Same split as loadInitialData. HARD_CODE_LANGUAGE must hold at least two characters.
        String cut1 = languageCodeTop.substring(0, 2).toLowerCase();
        String cut2 = languageCodeTop.substring(2);
        Log.e("cut1", cut1);
        Log.e("cut2", cut2);
        Log.e("Subscribe 1 Splash", countryCode);
        Log.e("Subscribe 2 Splash", countryCode + "_" + cut1 + cut2);

        FirebaseMessaging.getInstance().subscribeToTopic(countryCode + "_" + cut1 + cut2);
        FirebaseMessaging.getInstance().subscribeToTopic(countryCode);

        MultiCampaignRequest request = new MultiCampaignRequest();
        request.setCountryCode(countryCode);
        request.setLanguageCode(languageSCode);

        presenter.onMultiCampaignRequest(request);

    }

    /**
     * Requests the overlay for the saved country using the languageCode field set in
     * onAppVersionReceive. The answer arrives in onOverlayReceive.
     */
    public void getOverlayImage() {

        Map<String, String> countryMap = pref.getSavedCountryCode ();
        String countryCode = countryMap.get("SAVED_COUNTRY_CODE");

        OverlayRequest request = new OverlayRequest();

        request.setCountryCode(countryCode);
        request.setLanguageCode(languageCode);

        presenter.onOverlayImage (request);
    }

    /**
     * Stores a valid overlay response in Realm and adds an inbox entry when the overlay status is
     * "Y". Then, if ISLOGIN is null or "N", it opens AfterBoardingActivity; otherwise it runs the
     * force-agree check.
     */
    @Subscribe
    public void onOverlayReceive(OverlayReceive obj) {

        Boolean valid = MainController.getRequestStatus(obj.getStatus(), obj.getMessage(), getActivity());
        if (valid) {
            Gson gson = new Gson();
            String overlayJSON = gson.toJson(obj);
            RealmObjectController.saveOverlayInfo(getActivity(), overlayJSON);

            if ((obj.getOverlay().getOverlay_Status()).equalsIgnoreCase("Y")) {
                // The message ID is the timestamp string with a random double appended, for
                // example "<timestamp>0.42…", so repeated overlays get distinct IDs.
                saveOverlayInbox(getActivity(), obj.getOverlay().getMessage(), obj.getOverlay().getTitle(), getCurrentTimeStamp(), getCurrentTimeStamp() + Math.random());
            } else {
                Log.e("Overlay", "null");
            }

            Map<String, String> loginStatusMap = pref.getLoginStatus ();
            String checkTokenStatus = loginStatusMap.get("ISLOGIN");
            Map<String, String> languageMap = pref.getSavedLanguageSCode ();
            languageLanguageCode = languageMap.get("SAVED_S_LANGUAGE");
            Map<String, String> countryMap = pref.getSavedCountryCode ();
            country = countryMap.get("SAVED_COUNTRY_CODE");

            // Only the first stored user record is used. With no record, token is "" and loginInfo
            // keeps its previous value.
            RealmResults<UserInfoJSON> userInfo = RealmObjectController.getRealmInstance(getActivity()).where(UserInfoJSON.class).findAll();
            if (userInfo.size() > 0) {
                loginInfo = new Gson().fromJson(userInfo.get(0).getUserInfo(), LoginReceive.class);
                token = loginInfo.getToken();
            } else {
                token = "";
            }

            if (checkTokenStatus == null) {
                Intent intent = new Intent(getActivity(), AfterBoardingActivity.class);
                getActivity().startActivity(intent);
                // finishAffinity also closes the activities below this one that share its task
                // affinity, not just the splash.
                getActivity().finishAffinity();
            } else if (checkTokenStatus.equals("N")) {
                Intent intent = new Intent(getActivity(), AfterBoardingActivity.class);
                getActivity().startActivity(intent);
                getActivity().finishAffinity();
            } else {
                checkForceAgree(token, country, languageLanguageCode);
            }
        }
    }

    /**
     * Sends the stored token, country and language. The answer arrives in
     * onSuccessForceAgreeRequest.
     */
    public void checkForceAgree(String token, String country, String languageLanguageCode) {
//Check Force Agree Function

        ForceAgreeRequest request = new ForceAgreeRequest();
        request.setToken(token);
        request.setCountryCode(country);
        request.setLanguageCode(languageLanguageCode);

        presenter.onForceAgree (request);
    }

    /**
     * An exist status of "N" marks the user as first time ("Y"), and any other value as "N";
     * intentPage then routes on that. A non-"N" status that is null would throw here.
     */
    @Subscribe
    public void onSuccessForceAgreeRequest(ForceAgreeReceive obj) {
        Boolean valid = MainController.getRequestStatus(obj.getStatus(), obj.getMessage(), getActivity());
        if (valid) {
            forceAgreeReceive = obj;
            Log.e("Test2", "Here!!");
            if (obj.getExistStatus().equals("N")) {
                Log.e("Test3", "Here!!");
                firstTime = "Y";
            } else {
                Log.e("Test4", "Here!!");
                firstTime = "N";
            }
            intentPage();
        } else {
            Log.e("Test5", "Here!!");
        }
    }

    /**
     * Saves a valid campaign response to Realm and stores the dark-side value when present, then
     * routes. A missing first-time flag, or any value but "N", goes to country selection. For "N",
     * a null ISLOGIN opens AfterBoardingActivity.
     */
    @Subscribe
    public void onSuccessRequestMultiCampaign(MultiCampaignReceive obj) {

        Boolean valid = MainController.getRequestStatus(obj.getStatus(), obj.Message, getActivity());
        if (valid) {
            Log.e("Test Test", "Success Multi");
            Gson gson = new Gson();
            String multiCampaign = gson.toJson(obj);
            RealmObjectController.saveMultiCampaign(getActivity(), multiCampaign);

            Map<String, String> firstTimeMap = pref.getFirstTimeUser ();
            String firstTimeUser = firstTimeMap.get("Y");

            if (obj.getDarkside() != null) {
                pref.setDarkside (obj.getDarkside());
            }

            if (firstTimeUser == null) {
                goSelectCountry();
            } else if (firstTimeUser.equals("N")) {
                Map<String, String> loginStatusMap = pref.getLoginStatus ();
                String checkTokenStatus = loginStatusMap.get("ISLOGIN");
                if (checkTokenStatus == null) {
                    Intent intent = new Intent(getActivity(), AfterBoardingActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                } else {
                    Map<String, String> firstForceLogoutMap = pref.getFirstForceLogout ();
                    String firstForceLogout = firstForceLogoutMap.get("FFL");
                    // The overlay step runs only for a user whose ISLOGIN is not "N" and whose FFL
                    // flag is already set. A logged-in user without FFL falls to the else branch
                    // and is logged out exactly once, because that branch then sets FFL.
                    if (!checkTokenStatus.equals("N") && firstForceLogout != null) {
                        getOverlayImage();
                    } else {
                        // Marks the forced logout as done and clears login status, stored login
                        // data and the inbox before onboarding.
                        pref.setFirstForceLogout ("Y");
                        pref.setLoginStatus ("N");
                        RealmObjectController.clearLogout(getActivity());
                        RealmInboxNotification.clearNotificationInbox(getActivity());
                        Intent intent = new Intent(getActivity(), AfterBoardingActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }

                }

            } else {
                goSelectCountry();
            }
        } else {
            Log.e("Status", "MultiCampaignReceive Failed");
        }
    }

    /**
     * firstTime "Y" opens TierActivity with the force-agree and login data as JSON extras. Other
     * values redirect to home. firstTime must already be set by onSuccessForceAgreeRequest.
     */
    public void intentPage() {
        if (firstTime.equalsIgnoreCase("Y")) {
            Intent intent = new Intent(getActivity(), TierActivity.class);
            intent.putExtra("FORCE_AGREE", new Gson().toJson(forceAgreeReceive));
            intent.putExtra("LOGIN_INFO", new Gson().toJson(loginInfo));
            getActivity().startActivity(intent);
        } else {
            gfun.redirect(aAct, gfun.Page.HomeActivity);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Registers for bus events and replays the first cached result by feeding it straight to the
     * matching handler. Each API name resumes the chain at its step, so a response that arrived
     * while paused is not lost.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        bus.register(this);

        RealmResults<CachedResult> cachedResults = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());

        if (cachedResults.size() > 0) {
            Gson gson = new Gson();
            if (cachedResults.get(0).getCachedAPI() != null) {
                if (cachedResults.get(0).getCachedAPI().equals("CheckVersion")) {
                    AppVersionReceive obj = gson.fromJson(cachedResults.get(0).getCachedResult(), AppVersionReceive.class);
                    onAppVersionReceive(obj);
                } else if (cachedResults.get(0).getCachedAPI().equals("GetAllData")) {
                    // For "GetAllData" the cached body is not reused. The chain restarts from the
                    // version check instead.
                    checkVersion();
                } else if (cachedResults.get(0).getCachedAPI().equals("GetOverlay")) {
                    OverlayReceive obj = gson.fromJson(cachedResults.get(0).getCachedResult(), OverlayReceive.class);
                    onOverlayReceive(obj);
                } else if (cachedResults.get(0).getCachedAPI().equals("GetMultiPromo")) {
                    MultiCampaignReceive obj = gson.fromJson(cachedResults.get(0).getCachedResult(), MultiCampaignReceive.class);
                    onSuccessRequestMultiCampaign(obj);
                } else if (cachedResults.get(0).getCachedAPI().equals("ForceAgree")) {
                    Log.e("CachedData", cachedResults.get(0).getCachedResult().toString());
                    ForceAgreeReceive obj = gson.fromJson(cachedResults.get(0).getCachedResult(), ForceAgreeReceive.class);
                    onSuccessForceAgreeRequest(obj);
                }
            }
        }

    }

    /**
     * Unregistering here pairs with the registration in onResume. Otto rejects a second register
     * of the same object, so both must stay balanced.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
