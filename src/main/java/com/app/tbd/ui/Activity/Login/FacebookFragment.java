/*
 * Runs a social sign-in page in a WebView and turns its redirects into an app login. setData reads
 * the configured URL and passes it to loadURL, which wipes the cache, history and cookies, exposes
 * this fragment to page script as Android, and installs clients that watch navigations and answer
 * file-upload requests. A redirect on the configured host that carries accessToken becomes a
 * SocialLoginRequest sent to the presenter; other marker URLs restart login, close the screen or
 * open an external viewer. The subscribed handlers below each check the response status, store
 * what they need and issue a further request (checkForceAgree, callAPI, getAllMessages,
 * loadInitialData), or dismiss the loading indicator on failure. loadingSuccess ends the chain by
 * opening TierActivity or the home page.
 */
package com.app.tbd.ui.Activity.Login;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;

import com.app.loginFrag;
import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.Deactivate.DeactivateActivity;
import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Activity.Tier.TierActivity;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.ForceAgreeReceive;
import com.app.tbd.ui.Model.Receive.InitialLoadReceiveLogin;
import com.app.tbd.ui.Model.Receive.MessageReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Receive.UserPhotoReceive;
import com.app.tbd.ui.Model.Request.SocialLoginRequest;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.AbLogger;
import com.app.tbd.utils.gconfig;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

public class FacebookFragment extends loginFrag {

    /**
     * Tokens from the last accessToken redirect. The registration-success branch resends this same
     * request, and onLoginSuccess forwards its three values to profile update, so both depend on
     * the token redirect having been handled first.
     */
    private SocialLoginRequest SLR;
    /**
     * Shown by onShowFileChooser so the user can pick a file; while it is null, the chooser
     * request is declined.
     */
    Dialog dialog;

    // Creating a new instance
    public static FacebookFragment newInstance(Bundle args) {
        // Arguments are attached before the fragment is added, because Android rejects
        // setArguments once the fragment's state is saved.
        FacebookFragment fragment = new FacebookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.facebook_webview)
    WebView facebook_webview;

    // Setting the data to the views ( optional and depends on core implementation of MVP )
    @Override
    public void setData() {
        // The host of this configured URL becomes the only host whose accessToken redirects are
        // accepted in loadURL.
        String facebookURL;
        facebookURL = gconfig.getGConfig().getFacebookUrl();
        facebook_webview.getSettings().setJavaScriptEnabled(true);
        loadURL(facebookURL);
    }

    // Called from page JavaScript to show the registration error alert
    @JavascriptInterface
    public void focus() {
        croutonAlert(act, getString(R.string.register_error));
    }

    // Geting the resource layout id
    @Override
    public int getLayoutId() {
        return R.layout.facebook_webview;
    }

    /**
     * Request code matched by the pre-Lollipop branch of onActivityResult; the Lollipop branch
     * uses 100 and 101 instead.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Single-URI upload callback, used only on the pre-Lollipop path and set to null after one
     * reply.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-URI upload callback kept by onShowFileChooser until onActivityResult answers it, then
     * cleared so a later chooser starts fresh.
     */
    public ValueCallback<Uri[]> uploadMessage;

    /**
     * Removes every WebView cookie so the page starts signed out. From API 22, removeAllCookies
     * runs asynchronously and flush writes the emptied store to disk; older releases need
     * CookieSyncManager created and synced around the removal.
     */
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            AbLogger.d("clearCookies", "Using clearCookies code for API >=" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            AbLogger.d("clearCookies", "Using clearCookies code for API <" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Routes a picker result back to the web page. On Lollipop and up, code 100 hands the picked
     * URIs to uploadMessage, and code 101 hands over a new png file URI after asking the media
     * scanner to index it; other codes are ignored. Below Lollipop only code 1 is accepted, and
     * any other code shows a failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                if (null == uploadMessage) return;
                // parseResult turns the result into URIs, or null when cancelled, and the callback
                // is cleared because each one may be answered only once.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            } else if (requestCode == 101) {

                Intent file = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The file name is the current time in milliseconds, so a time of 12345 gives
                // 12345.png.
                Uri result = Uri.fromFile(new File(System.currentTimeMillis() + ".png"));
                file.setData(result);
                getActivity().sendBroadcast(file);

                if (null == uploadMessage) return;

                // Wrapping the URI in an intent lets parseResult read it as the result data.
                Intent resultIntent = new Intent(Intent.ACTION_VIEW, result);


                uploadMessage.onReceiveValue(WebChromeClient
                        .FileChooserParams.parseResult(resultCode, resultIntent));

                uploadMessage = null;
            }
        } else {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage) return;
                // A cancelled result, or one without data, passes null, which tells the page that
                // no file was chosen.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                        : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else Toast.makeText(getActivity(), "Failed to Upload Image", Toast
                    .LENGTH_LONG).show();
        }
    }


    /**
     * Prepares the WebView and loads socialURL. Cache, history and cookies are cleared before
     * loading so that no earlier session is reused, and file and content access let upload pages
     * read local files.
     */
    public void loadURL(String socialURL) {
        facebook_webview.getSettings().setJavaScriptEnabled(true);
        facebook_webview.setWebChromeClient(new WebChromeClient());
        // Page script can call this fragment's @JavascriptInterface methods, such as focus,
        // through the name Android.
        facebook_webview.addJavascriptInterface(this, "Android");
        facebook_webview.clearCache(true);
        facebook_webview.clearHistory();
        clearCookies(getActivity());
        facebook_webview.getSettings().setAllowFileAccess(true);
        facebook_webview.getSettings().setAllowContentAccess(true);
        facebook_webview.getSettings().supportZoom();
        // Token redirects count only when their host matches this one, compared
        // case-insensitively; a URL without a host yields null, which turns the token branch off.
        final String socialHost = Uri.parse(socialURL).getHost();
        facebook_webview.loadUrl(socialURL);
        facebook_webview.setWebViewClient(new WebViewClient() {
            Boolean loadingFinished = true;
            Boolean redirect = false;

            // Decides for each URL whether the app handles the navigation. Branches are tested in
            // order and the first match wins, so a URL on the start host that contains both
            // accessToken and SERVER_ERROR is treated as a token redirect.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // token URLs are not logged in full
                AbLogger.d("facebook-overwrite", url.contains("accessToken") ? "accessToken redirect" : url);

                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;

                Uri data = Uri.parse(url);
                // Example: with a start page on host h, a URL on host H with the query
                // accessToken=a&refreshToken=r&userId=7 builds a request holding a, r and 7; a
                // missing parameter is stored as null. The same query on another host falls
                // through to the later checks.
                if (url.contains("accessToken") && socialHost != null && socialHost.equalsIgnoreCase(data.getHost())) {
                    initiateLoading(getActivity());
                    String accessToken = data.getQueryParameter("accessToken");
                    String refreshToken = data.getQueryParameter("refreshToken");
                    String userId = data.getQueryParameter("userId");

                    SLR = new SocialLoginRequest();
                    SLR.setAccessToken(accessToken);
                    SLR.setRefreshToken(refreshToken);
                    SLR.setUserId(userId);
                    presenter.onSocialLogin(SLR);


                } else if (url.contains("registration-social-successful")) {


                    // Resends the request built in the token branch rather than building a new
                    // one.
                    presenter.onSocialLogin(SLR);

                } else if (url.contains("SERVER_ERROR")) {
                    // Starts LoginActivity in a new task that replaces the current stack, then
                    // finishes the host activity.
                    Intent myIntent = new Intent(act, LoginActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(myIntent);
                    getActivity().finish();

                } else if (url.contains("USER_TERMINATED")) {
                    getActivity().finish();


                } else if (url.contains("https://m.facebook.com/reg")) {
                    // URLs with this registration prefix go to an external viewer through
                    // ACTION_VIEW instead of the WebView.
                    Intent detailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(detailIntent);
                } else return super.shouldOverrideUrlLoading(view, url);


                // Returning true keeps the matched URL out of the WebView; only the fall-through
                // branch lets the default handling load it.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AbLogger.d("facebook-start", url);
                loadingFinished = false;
                //SHOW LOADING IF IT ISNT ALREADY VISIBLE
                initiateLoading(getActivity());
            }

            // Hides the indicator shown in onPageStarted once the page has loaded.
            @Override
            public void onPageFinished(WebView view, String url) {
                AbLogger.d("facebook-finish", url);
                dismissLoading();
            }
        });

        // Replaces the plain chrome client set earlier, so the page's file inputs open the app's
        // dialog.
        facebook_webview.setWebChromeClient(new WebChromeClient() {
            /*UPLOAD FILE BY FACEBOOK BACKGROUND*/
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient
                    .FileChooserParams fileChooserParams) {
                // A callback still waiting is answered with null first, because WebView expects
                // one reply per request and would otherwise not open a chooser again.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;
                // Without a dialog, the callback is dropped and false is returned, telling WebView
                // that no chooser was shown.
                if (dialog == null) {
                    uploadMessage = null;
                    return false;
                }
                try {
                    dialog.show();
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(getActivity(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

                // Returning true means the kept callback will be answered later, in
                // onActivityResult.
                return true;
            }
        });
    }

    /**
     * On a good status, keeps the response and, if the fragment is still attached, either sends
     * the user to profile update with the social tokens or saves the user record and starts the
     * force-agree check. On a bad status, it hides the loading indicator.
     */
    @Subscribe
    @Override
    public void onLoginSuccess(LoginReceive loginObj) {

        AbLogger.d("loginFrag", "onLoginSuccess");
        if (MainController.getRequestStatus(loginObj.getStatus(), loginObj.getMessage(), act)) {
            this.loginObj = loginObj;
            if (isAdded()) {
                username = loginObj.getUserName();
                tierStatus = loginObj.getTierCode();
                forceUpdate = loginObj.getForceUpdateProfile();
                AbLogger.d("forceUpdate", forceUpdate);
                // Example: forceUpdate "TRUE" or "true" opens UpdateProfileActivity on the host
                // activity with request code 1; "false" takes the save path.
                if (forceUpdate.equalsIgnoreCase("true")) {
                    Intent myIntent = new Intent(act, UpdateProfileActivity.class);
                    myIntent.putExtra(IsSLR, true);
                    myIntent.putExtra(AccessToken, SLR.getAccessToken());
                    myIntent.putExtra(RefreshToken, SLR.getRefreshToken());
                    myIntent.putExtra(UserId, SLR.getUserId());

                    act.startActivityForResult(myIntent, 1);

                } else {
                    String userInfo = new Gson().toJson(loginObj);
                    RealmObjectController.saveUserInformation(act, userInfo);
                    AbLogger.e("isAdded", "Entered");
                    token = loginObj.getToken();
                    customerNo = loginObj.getCustomerNumber();
                    LoginDate = loginObj.getLoginDate();
                    // Language and country come from saved preferences and go, together with the
                    // token, into checkForceAgree.
                    languageLanguageCode = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");
                    country = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE");
                    checkForceAgree(token, country, languageLanguageCode);
                    RealmObjectController.saveUserInformation(getActivity(), userInfo);
                }

            }

        } else {
            dismissLoading();
        }
    }


    /**
     * An existStatus of "N" marks a first-time user and any other value does not; loadingSuccess
     * reads this flag to choose TierActivity over the home page.
     */
    @Subscribe
    @Override
    public void onSuccessForceAgreeRequest(ForceAgreeReceive forceAgreeReceive) {
        AbLogger.d("loginFrag", "onSuccessForceAgreeRequest");

        if (MainController.getRequestStatus(forceAgreeReceive.getStatus(), forceAgreeReceive.getMessage(), getActivity())) {
            this.forceAgreeReceive = forceAgreeReceive;
            AbLogger.e("Test2", "Here!!");
            if (forceAgreeReceive.getExistStatus().equals("N")) {
                Log.e("Test3", "Here!!");
                pref.setFirstTime("Y");
            } else {
                Log.e("Test4", "Here!!");
                pref.setFirstTime("N");

            }

            // Example: tier "t7" matches case-insensitively and opens DeactivateActivity with the
            // tier, token and username; "T4" falls through to callAPI and the chain continues.
            if (tierStatus.equalsIgnoreCase("T5") || tierStatus.equalsIgnoreCase("T6") || tierStatus.equalsIgnoreCase("T7")
                    || tierStatus.equalsIgnoreCase("T8") || tierStatus.equalsIgnoreCase("T9")) {
                dismissLoading();
                Intent myIntent = new Intent(getActivity(), DeactivateActivity.class);
                myIntent.putExtra("TIER_CODE", tierStatus);
                myIntent.putExtra("TOKEN", token);
                myIntent.putExtra("USERNAME", username);
                getActivity().startActivity(myIntent);
            } else {
                callAPI();
            }


        } else {
            Log.e("Test5", "Here!!");
            dismissLoading();
        }

    }

    /**
     * Updates the stored user record with the photo URL, then requests messages using the token,
     * country and language kept from onLoginSuccess.
     */
    @Subscribe
    @Override
    public void onRequestUserPhotoSuccess(UserPhotoReceive userPhotoReceive) {
        // Reads row 0, so at least one user record must be saved before this event arrives; the
        // JSON string is read before the realm is closed, since its results cannot be used
        // afterwards.
        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        RealmResults<UserInfoJSON> userInforesult = realm.where(UserInfoJSON.class).findAll();
        String userInfoJson = userInforesult.get(0).getUserInfo();
        realm.close();
        // Parsing happens before the status check, so the record is read even when the request
        // failed.
        LoginReceive obj = new Gson().fromJson(userInfoJson, LoginReceive.class);

        if (MainController.getRequestStatus(userPhotoReceive.getStatus(), userPhotoReceive.getMessage(), act)) {

            obj.setProfile_URL(userPhotoReceive.getURL());
            String userInfo = new Gson().toJson(obj);
            RealmObjectController.saveUserInformation(act, userInfo);

            getAllMessages(token, country, languageLanguageCode);
        } else {
            dismissLoading();
        }

    }

    /**
     * Rebuilds the local inbox from the response, then loads initial data and marks the user as
     * logged in under the saved username.
     */
    @Subscribe
    @Override
    public void onMessageReceive(MessageReceive messageReceive) {
        // Runs before the status check, so it happens whether or not the request succeeded.
        RealmInboxNotification.clearNotificationInbox(act);
        if (MainController.getRequestStatus(messageReceive.getStatus(), messageReceive.getMessage(), act)) {
            int size;

            if (messageReceive.getAllMessage().size() > 0) {
                size = messageReceive.getAllMessage().size();
            } else {
                size = 0;

            }
            // Each message is stored with its title, body, status, id and a delivered date
            // converted by stringDate; an empty list gives size 0 and stores nothing.
            for (int i = 0; i < size; i++) {

                String date = stringDate(messageReceive.getAllMessage().get(i).getDeliveredDate());
                saveNotificationInbox(act, messageReceive.getAllMessage().get(i).getMessage(), messageReceive.getAllMessage().get(i).getTitle(), date,
                        messageReceive.getAllMessage().get(i).getBody(), messageReceive.getAllMessage().get(i).getStatus(), messageReceive.getAllMessage().get(i).getMessageID());
            }

            String hardcodedLanguageString = pref.getHardCodeLanguage().get("HARD_CODE_LANGUAGE");
            loadInitialData(hardcodedLanguageString);
            // These preferences are set right after loadInitialData is called, not after its
            // result arrives.
            pref.setLoginStatus("Y");
            pref.setPromoStatus("No");
            pref.setUsername(username);
        } else {
            dismissLoading();
        }
    }


    /**
     * Saves each initial-data list as JSON in preferences, then leaves the login flow: first-time
     * users go to TierActivity with the force-agree and login responses, and all others go to the
     * home page.
     */
    @Subscribe
    @Override
    public void loadingSuccess(InitialLoadReceiveLogin initialLoadReceive) {
        if (MainController.getRequestStatus(initialLoadReceive.getObj().getStatus(), initialLoadReceive.getObj().getMessage(), act)) {

            Gson gson = new Gson();
            String jsonTitle = gson.toJson(initialLoadReceive.getObj().getData_title());
            pref.setUserTitle(jsonTitle);

            jsonTitle = gson.toJson(initialLoadReceive.getObj().getData_country());
            pref.setCountry(jsonTitle);

            jsonTitle = gson.toJson(initialLoadReceive.getObj().getBookingCountryStateList());
            pref.setBookingCountry(jsonTitle);

            jsonTitle = gson.toJson(initialLoadReceive.getObj().getRouteList());
            pref.setRoute(jsonTitle);

            modifyRoute(act);

            jsonTitle = gson.toJson(initialLoadReceive.getObj().getReceipt());
            pref.setReceipt(jsonTitle);

            jsonTitle = gson.toJson(initialLoadReceive.getObj().getBannerBulk());
            pref.setBanner(jsonTitle);

            jsonTitle = gson.toJson(initialLoadReceive.getObj().getLoginText());
            pref.setLoginText(jsonTitle);

            String firstTime = pref.getFirstTime().get("FIRST_TIME");
            dismissLoading();
            // FIRST_TIME was set in onSuccessForceAgreeRequest; "Y" in any case opens
            // TierActivity, and any other value goes home.
            if (firstTime.equalsIgnoreCase("Y")) {
                Intent myIntent = new Intent(getActivity(), TierActivity.class);
                myIntent.putExtra("FORCE_AGREE", new Gson().toJson(forceAgreeReceive));
                myIntent.putExtra("LOGIN_INFO", new Gson().toJson(loginObj));
                getActivity().startActivity(myIntent);
            } else {
                gfun.redirect(aAct, gfun.Page.HomeActivity);

            }
        } else {
            dismissLoading();
        }
    }


}
