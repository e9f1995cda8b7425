/*
 * Runs a login chain in which each server response triggers the next request: credentials, then
 * the consent check, then the profile photo and login info, then inbox messages, then the initial
 * app data, and finally a move to the tier screen or home. Requests go out through the injected
 * presenter, and each reply comes back on the Otto bus to a @Subscribe handler. The steps share
 * state through protected fields filled along the way, mainly in onLoginSuccess. The bus is
 * registered only between onResume and onPause. onResume also replays the first cached response
 * from Realm, so the chain picks up where it stopped. Subclasses supply the layout and view setup.
 */
package com.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Deactivate.DeactivateActivity;
import com.app.tbd.ui.Activity.ForgotPassword.ForgotPasswordActivity;
import com.app.tbd.ui.Activity.Login.FacebookActivity;
import com.app.tbd.ui.Activity.Login.UpdateProfileActivity;
import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Activity.Register.RegisterActivity;
import com.app.tbd.ui.Activity.Tier.TierActivity;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.ForceAgreeReceive;
import com.app.tbd.ui.Model.Receive.InitialLoadReceiveLogin;
import com.app.tbd.ui.Model.Receive.MessageReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Receive.UserPhotoReceive;
import com.app.tbd.ui.Model.Request.ForceAgreeRequest;
import com.app.tbd.ui.Model.Request.InitialLoadRequest;
import com.app.tbd.ui.Model.Request.LoginInfoRequest;
import com.app.tbd.ui.Model.Request.MessageRequest;
import com.app.tbd.ui.Model.Request.TBD.LoginRequest;
import com.app.tbd.ui.Model.Request.UserPhotoRequest;
import com.app.tbd.ui.Presenter.LoginPresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.AbLogger;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.CallbackManager;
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

/**
 * Subclasses return their layout from getLayoutId, and setData runs at the end of onCreateView,
 * after pref and realm exist, so setData may use both.
 */
public abstract class loginFrag extends BaseFragment {

    public static String AccessToken = "AccessToken";
    public static String IsSLR = "IsSLR";
    public static String RefreshToken = "RefreshToken";
    public static String UserId = "UserId";
    /**
     * TOKEN and USERNAME are the extra keys that onLoginSuccess uses to pass the token and user
     * name to the profile update screen.
     */
    public  static String TOKEN = "TOKEN";
    public static String USERNAME = "USERNAME";
    /**
     * Created in onCreate; onActivityResult forwards every result to it so the Facebook SDK can
     * handle its own request codes.
     */
    CallbackManager callbackManager;

    /**
     * Both injected fields are set by the component call in onCreate, before any lifecycle method
     * that uses them.
     */
    @Inject protected LoginPresenter presenter;
    @Inject protected Bus bus;
    protected Activity act;
    /**
     * Rebuilt from the stored user info row in loadInitialData, separate from loginObj.
     */
    protected LoginReceive loginReceive;
    /**
     * The last successful login response, passed as JSON to TierActivity in loadingSuccess.
     */
    protected LoginReceive loginObj;
    /**
     * token, customerNo, LoginDate, languageLanguageCode and country are only set on the path with
     * no forced profile update, and later steps read them as they are.
     */
    protected String token;
    protected String username;
    protected String tierStatus;
    protected String country;
    protected String forceUpdate;
    protected String customerNo;
    protected String LoginDate;
    protected String languageLanguageCode;
    /**
     * Kept from the consent step so loadingSuccess can pass it to TierActivity.
     */
    protected ForceAgreeReceive forceAgreeReceive;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Read once, when the class is initialised, and shared by every instance.
     */
    private static String MIXPANEL_TOKEN = AnalyticsApplication.getMixPanelToken();
    Realm realm;
    MixpanelAPI mixPanel;
    protected SharedPrefManager pref;
    /**
     * Kept so the "GetAllData" replay in onResume can run startLoginSequence again with the same
     * credentials.
     */
    private String loginEmail;
    private String loginPassword;

    public abstract int getLayoutId();
    public abstract void  setData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = getActivity();
        callbackManager = CallbackManager.Factory.create();
        // Injection must come before anything that touches presenter or bus.
        MainApplication.component(getActivity()).inject(this);
        // Clears the cached result store at creation, so the replay in onResume works on results
        // cached after this point.
        RealmObjectController.clearCachedResult(getActivity());
        mixPanel = MixpanelAPI.getInstance(getActivity(), MIXPANEL_TOKEN);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this,view);
        RealmInboxNotification.clearNotificationInbox(act);
        realm = RealmObjectController.getRealmInstance(act);
        // pref and realm are set before setData so subclasses can use them there.
        pref = new SharedPrefManager(act);
        pref.setFirstForceLogout("Y");
        setData();
        return view;
    }

    /**
     * Shows a half-size thumbnail first and then the full image, with a placeholder until loading
     * ends and no crossfade; DiskCacheStrategy.ALL keeps both the source and the resized image on
     * disk.
     */
    public void setBackImage(Activity act, ImageView target, String backImageUrl) {
        Glide.with(act)
                .load(backImageUrl)
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(ContextCompat.getDrawable(act, R.drawable.overlay_placeholder))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    public void signUp(){
        Intent intent = new Intent(act, RegisterActivity.class);
        act.startActivity(intent);
    }

    public void forgotPassword(){
        AbLogger.d("forgotPassword","password");
        Intent intent = new Intent(act, ForgotPasswordActivity.class);
        act.startActivity(intent);
    }

    public void facebookLogin(){
        Intent intent = new Intent(aAct, FacebookActivity.class);
        aAct.startActivity(intent);
    }

    public void googleLogin(){
       // Sign-in is done in an external browser, so this method starts none of the bus steps
       // below.
       String mysite = "https://sso-apigw.example/auth/v2/authorization/social/google?resultRedirectUrl=https://web.example/processing2&clientId=YOUR_CLIENT_ID";
        gfun.launchBrowser(act, mysite);
    }
    /**
     * First step of the chain; the reply arrives at onLoginSuccess through the bus.
     */
    public void startLoginSequence(String email, String password) {
        AbLogger.d("loginFrag","startLoginSequence");

        this.loginEmail = email;
        this.loginPassword = password;

        // The request language comes from the stored hard-coded language, not from the saved
        // language that later steps use.
        String languageCode = pref.getHardCodeLanguage().get("HARD_CODE_LANGUAGE");
        LoginRequest request = new LoginRequest();
        request.setUsername(email);
        request.setPassword(password);
        request.setLanguageCode(languageCode);
        presenter.onLogin(request);
    }

    @Subscribe
    public void onLoginSuccess(LoginReceive obj){
        AbLogger.d("loginFrag","onLoginSuccess");
        // getRequestStatus decides success from the status and message; on failure only the
        // loading indicator is dismissed and the chain stops.
        if(MainController.getRequestStatus(obj.getStatus(),obj.getMessage(),act)) {
            loginObj = obj;
            // The response is kept in loginObj even when the fragment is not attached, but the
            // steps that need a live activity run only when isAdded is true.
            if (isAdded()) {
                username = obj.getUserName();
                tierStatus = obj.getTierCode();
                forceUpdate = obj.getForceUpdateProfile();
                AbLogger.d("forceUpdate", forceUpdate);
                // Any value other than "true" (ignoring case) takes the normal path; a forced
                // update hands off to the profile screen with request code 1 and ends the chain
                // here.
                if (forceUpdate.equalsIgnoreCase("true")) {
                    Intent intent = new Intent(act, UpdateProfileActivity.class);
                    intent.putExtra(USERNAME, obj.getUserName());
                    intent.putExtra(TOKEN, obj.getToken());
                    act.startActivityForResult(intent, 1);
                } else {
                    // The whole response is stored as JSON so that onRequestUserPhotoSuccess can
                    // read it back and add the photo URL.
                    String userInfo = new Gson().toJson(obj);
                    RealmObjectController.saveUserInformation(act, userInfo);
                    AbLogger.e("isAdded","Entered");
                    token = obj.getToken();
                    customerNo = obj.getCustomerNumber();
                    LoginDate = obj.getLoginDate();
                    // Language and country come from saved preferences, not from the login
                    // response, and are reused by the message and initial load steps.
                    languageLanguageCode = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");
                    country = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE");
                    checkForceAgree(token,country,languageLanguageCode);
                    RealmObjectController.saveUserInformation(getActivity(), userInfo);
                }
            }
        }else{
            dismissLoading();
        }
    }

    /**
     * Sends the consent check; the reply arrives at onSuccessForceAgreeRequest.
     */
    public void checkForceAgree(String token,String countryCode,String langType){
        ForceAgreeRequest request = new ForceAgreeRequest();
        request.setToken(token);
        request.setCountryCode(countryCode);
        request.setLanguageCode(langType);
        presenter.onForceAgree(request);
    }
    @Subscribe
    public void onSuccessForceAgreeRequest(ForceAgreeReceive forceAgreeReceive) {
        AbLogger.d("loginFrag","onSuccessForceAgreeRequest");
        if (MainController.getRequestStatus(forceAgreeReceive.getStatus(), forceAgreeReceive.getMessage(), getActivity())) {
            this.forceAgreeReceive = forceAgreeReceive;
            AbLogger.e("Test2","Here!!");
            // An exist status of "N" marks a first login: FIRST_TIME becomes "Y", which later
            // sends loadingSuccess to TierActivity instead of home.
            if (forceAgreeReceive.getExistStatus().equals("N")) {
                AbLogger.e("Test3","Here!!");
                pref.setFirstTime("Y");
            } else {
                AbLogger.e("Test4","Here!!");
                pref.setFirstTime("N");
            }

            // Tier codes T5 to T9, in any letter case (so "t6" matches), open DeactivateActivity
            // and end the chain; any other code, such as "T3", goes on to callAPI.
            if (tierStatus.equalsIgnoreCase("T5") || tierStatus.equalsIgnoreCase("T6")
                    || tierStatus.equalsIgnoreCase("T7") || tierStatus.equalsIgnoreCase("T8")
                    || tierStatus.equalsIgnoreCase("T9")) {
                dismissLoading();
                Intent intent = new Intent(getActivity(), DeactivateActivity.class);
                intent.putExtra("TIER_CODE", tierStatus);
                intent.putExtra("TOKEN", token);
                intent.putExtra("USERNAME", username);
                getActivity().startActivity(intent);
            } else {
                callAPI();
            }
        }
        else{
            AbLogger.e("Test5","Here!!");
            dismissLoading();
        }
    }

    /**
     * Sends the photo and login info requests and records the login in Mixpanel and Firebase; only
     * the photo reply moves the chain on.
     */
    public void callAPI(){
        UserPhotoRequest request = new UserPhotoRequest();
        request.setToken(token);
        request.setUserName(username);
        presenter.onRequestUserPhoto(request);

        // The first-login flag is read under the key "Y"; a null result takes the new-login branch
        // below.
        String firstTime = pref.getFirstTimeLogin().get("Y");
        LoginInfoRequest request1 = new LoginInfoRequest();
        request1.setEmail(username);
        request1.setCountry(country);
        request1.setBsid(customerNo);
        presenter.onGetLoginInfo(request1);
        mixPanel.identify(customerNo);
        // LoginDate must have at least 11 characters with digits at the year, month and day
        // positions; a shorter value throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException. TimeLast is everything after the separator at index 10.
        String DateLast = LoginDate.substring(0,10);
        String TimeLast = LoginDate.substring(11);
        int y = Integer.parseInt(DateLast.substring(0, 4));
        int m = Integer.parseInt(DateLast.substring(5, 7));
        int d = Integer.parseInt(DateLast.substring(8));
        // Parsing drops leading zeros, so a month of "07" and a day of "05" in the date give
        // "5/7/" followed by the year.
        DateLast = d+ "/" + m + "/" + y;
        // A returning login records the profile and logs "Login". Any other value records $created
        // from the raw LoginDate, logs "NewLogin" and sets the flag to "N" for next time.
        if(firstTime!=null && firstTime.equals("N")){
            try{
                mixPanel.getPeople().identify(customerNo);
                JSONObject props = new JSONObject();
                props.put("$name", customerNo);
                props.put("$email", username);
                props.put("$ip", country);
                props.put("Last Login", DateLast+", "+TimeLast);
                props.put("bigShotID", customerNo);
                mixPanel.getPeople().set(props);
                mixPanel.track("User login", props);
                Bundle bundle = new Bundle();
                bundle.putString("BIG_ID", customerNo);
                mFirebaseAnalytics.logEvent("Login", bundle);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }else{
            try{
                mixPanel.getPeople().identify(customerNo);
                JSONObject prop = new JSONObject();
                prop.put("bigShotID", customerNo);
                prop.put("$name", customerNo);
                prop.put("$email", username);
                prop.put("$ip", country);
                prop.put("Last Login", DateLast+", "+TimeLast);
                prop.put("$created", LoginDate);
                mixPanel.getPeople().set(prop);
                mixPanel.track("User login", prop);
                Bundle bundle = new Bundle();
                bundle.putString("BIG_ID", customerNo);
                mFirebaseAnalytics.logEvent("NewLogin", bundle);
                pref.setFirstTimeLogin("N");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onRequestUserPhotoSuccess(UserPhotoReceive obj) {
        // Expects the user info row saved by onLoginSuccess; with no row, get(0) throws before the
        // status is checked.
        RealmResults<UserInfoJSON> results1 = realm.where(UserInfoJSON.class).findAll();
        UserInfoJSON userInfoJSON = results1.get(0);
        Gson gson = new Gson();
        LoginReceive mainObj = gson.fromJson(userInfoJSON.getUserInfo(), LoginReceive.class);
        Boolean mStatus = MainController.getRequestStatus(obj.getStatus(), obj.getMessage(), act);
        if (mStatus) {
            // Only the profile URL changes, and the merged object replaces the stored user info
            // before messages are requested.
            mainObj.setProfile_URL(obj.getURL());
            String userInfo = new Gson().toJson(mainObj);
            RealmObjectController.saveUserInformation(act, userInfo);
            getAllMessages(token, country, languageLanguageCode);
        } else {
            dismissLoading();
        }
    }

    /**
     * Reply arrives at onMessageReceive.
     */
    public void getAllMessages(String token, String countryCode, String languageLanguageCode){
        MessageRequest request = new MessageRequest();
        request.setToken(token);
        request.setCountryCode(countryCode);
        request.setLanguageCode(languageLanguageCode);
        presenter.onRequestMessage(request);
    }

    @Subscribe
    public void onMessageReceive(MessageReceive messageReceive){
        // The inbox is cleared first, so after a failed status it stays empty.
        RealmInboxNotification.clearNotificationInbox(act);
        Boolean mStatus = MainController.getRequestStatus(messageReceive.getStatus(), messageReceive.getMessage(), act);
        if(mStatus){
            int messageCount = messageReceive.getAllMessage().size();
            // Each message is stored with its delivered date converted by stringDate; an empty
            // list stores nothing and still goes on to the initial load.
            for(int a=0; a < messageCount; a++){
                String DateTime = stringDate(messageReceive.getAllMessage().get(a).getDeliveredDate());
                saveNotificationInbox(act,
                        messageReceive.getAllMessage().get(a).getMessage(),
                        messageReceive.getAllMessage().get(a).getTitle(),
                        DateTime, messageReceive.getAllMessage().get(a).getBody(),
                        messageReceive.getAllMessage().get(a).getStatus(),
                        messageReceive.getAllMessage().get(a).getMessageID());
            }
            // The initial load uses the hard-coded language, like the login request.
            String lang = pref.getHardCodeLanguage().get("HARD_CODE_LANGUAGE");

            loadInitialData(lang);
            pref.setLoginStatus("Y");
            pref.setPromoStatus("No");
            pref.setUsername(username);
        }else{
            dismissLoading();
        }
    }

    /**
     * Builds the initial load request; customerNo and memberName stay empty unless ISLOGIN is "Y"
     * and a user info row exists.
     */
    public void loadInitialData(String languageCode){
        String customerNo="", memberName="";
        String login_status = pref.getLoginStatus().get("ISLOGIN");

        if(login_status!=null){
            if(login_status.equals("Y")){
                // Uses its own Realm instance and closes it here, separate from the realm field.
                Realm r = RealmObjectController.getRealmInstance(act);
                RealmResults<UserInfoJSON> results = r.where(UserInfoJSON.class).findAll();
                if(results.size() > 0){
                    Gson gson = new Gson();
                    UserInfoJSON json = results.get(0);
                    loginReceive = gson.fromJson(json.getUserInfo(), LoginReceive.class);
                    customerNo = loginReceive.getCustomerNumber();
                    memberName = loginReceive.getUserName();
                }else{
                    customerNo = "";
                    memberName = "";
                }
                r.close();
            }else{
                customerNo = "";
                memberName = "";
            }
        }

        // This local token is the Firebase messaging token sent as the FCM key and hides the login
        // token field.
        String token = FirebaseInstanceId.getInstance().getToken();
        // Lowercases only the first two characters: "ABcd" becomes "abcd". With country "XX", the
        // combined code is "XX_abcd". A languageCode shorter than two characters throws.
        String hardCodeLang = languageCode.substring(0, 2).toLowerCase() + languageCode.substring(2);
        InitialLoadRequest request = new InitialLoadRequest();
        request.setLanguageCode(languageCode);
        request.setUsername(memberName);
        request.setFcmKey(token);
        request.setDeviceType("Android");
        request.setPresenter("LoginPresenter");
        request.setCustomerNumber(customerNo);
        request.setCounLangCode(country+"_"+hardCodeLang);
        Log.e("CounLangCode 4", country+"_"+hardCodeLang);
        presenter.initialLoad(request);
    }

    @Subscribe
    public void loadingSuccess(InitialLoadReceiveLogin obj) {
        // Last step of the chain: on success each list in the reply is stored as JSON in
        // preferences before the app moves on.
        Boolean mStatus = MainController.getRequestStatus(obj.getObj().getStatus(), obj.getObj().getMessage(), act);
        if(mStatus){
            Gson gson = new Gson();
            String userTitle = gson.toJson(obj.getObj().getData_title());
            pref.setUserTitle(userTitle);

            String Receiptdata = gson.toJson(obj.getObj().getData_country());
            pref.setCountry(Receiptdata);

            String BookingCountryStates = gson.toJson(obj.getObj().getBookingCountryStateList());
            pref.setBookingCountry(BookingCountryStates);

            String routeData = gson.toJson(obj.getObj().getRouteList());
            pref.setRoute(routeData);

            // Runs after the route list is saved to preferences.
            modifyRoute(act);

            String receipt = gson.toJson(obj.getObj().getReceipt());
            pref.setReceipt(receipt);

            String bannerList = gson.toJson(obj.getObj().getBannerBulk());
            pref.setBanner(bannerList);

            String loginText = gson.toJson(obj.getObj().getLoginText());
            pref.setLoginText(loginText);

            // FIRST_TIME was set during the consent step; the loading indicator is dismissed
            // before either screen opens.
            String first = pref.getFirstTime().get("FIRST_TIME");
            dismissLoading();
            if(first.equalsIgnoreCase("Y")){
                Intent intent = new Intent(getActivity(), TierActivity.class);
                intent.putExtra("FORCE_AGREE", new Gson().toJson(forceAgreeReceive));
                intent.putExtra("LOGIN_INFO", new Gson().toJson(loginObj));
                getActivity().startActivity(intent);
            }
            else{
                gfun.redirect(aAct, gfun.Page.HomeActivity);
            }
        }else{
            dismissLoading();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // The bus is registered before the replay, so handlers called here can send requests whose
        // replies will arrive.
        bus.register(this);
        // Replay the last cached API response, if any
        RealmResults<CachedResult> cachedResults = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());
        // Only the first cached entry is replayed, and it goes to the same handler as the live bus
        // event; a null or unknown API name does nothing.
        if (cachedResults.size() > 0) {
            Gson gson = new Gson();

            if(cachedResults.get(0).getCachedAPI()!= null) {
                switch (cachedResults.get(0).getCachedAPI()) {
                    case "UserLogin":
                        Log.e("CachedData", cachedResults.get(0).getCachedAPI());
                        LoginReceive loginObj = gson.fromJson(cachedResults.get(0).getCachedResult(), LoginReceive.class);
                        onLoginSuccess(loginObj);
                        break;
                    case "ForceAgree":
                        Log.e("CachedData", cachedResults.get(0).getCachedResult());
                        ForceAgreeReceive forceAgreeReceive = gson.fromJson(cachedResults.get(0).getCachedResult(), ForceAgreeReceive.class);
                        onSuccessForceAgreeRequest(forceAgreeReceive);
                        break;
                    case "GetUserPhoto":
                        Log.e("CachedData", cachedResults.get(0).getCachedResult());
                        UserPhotoReceive userPhotoReceive = gson.fromJson(cachedResults.get(0).getCachedResult(), UserPhotoReceive.class);
                        onRequestUserPhotoSuccess(userPhotoReceive);
                        break;
                    case "GetUserMessage":
                        Log.e("CachedData", cachedResults.get(0).getCachedResult());
                        MessageReceive message = gson.fromJson(cachedResults.get(0).getCachedResult(), MessageReceive.class);
                        onMessageReceive(message);
                        break;
                    case "GetAllData":
                        Log.e("CachedData", cachedResults.get(0).getCachedResult());
                        // For this entry the whole chain restarts from login with the kept
                        // credentials instead of replaying the stored body.
                        startLoginSequence(loginEmail,loginPassword);
                        break;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // From here until onResume no bus events reach this fragment.
        bus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Sends queued Mixpanel events and closes the realm opened in onCreateView before the
        // fragment is destroyed.
        mixPanel.flush();
        realm.close();
        super.onDestroy();
    }
}
