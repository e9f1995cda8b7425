/*
 * Fragment that finishes a social sign-in from a redirect: it reads accessToken, refreshToken and
 * userId from the data URI of the intent that launched its activity, and passes them to the
 * presenter as a SocialLoginRequest. The @Subscribe handlers then move the login forward step by
 * step: login, force-agree check, user photo, inbox messages and initial data. At the end the user
 * lands on TierActivity, DeactivateActivity, UpdateProfileActivity or the home page. Fields filled
 * by earlier handlers (username, tierStatus, token, country, languageLanguageCode, loginObj,
 * forceAgreeReceive) are read by later ones, so the handlers depend on arriving in that order.
 * Every handler whose MainController.getRequestStatus check fails only dismisses the loading
 * indicator.
 */
package com.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.Deactivate.DeactivateActivity;
import com.app.tbd.ui.Activity.Login.UpdateProfileActivity;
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
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

public class googlelog extends loginFrag {
    /**
     * Request built in setData from the redirect's query parameters.
     */
    private SocialLoginRequest SLR;

    /**
     * Shows the splash screen layout instead of a login form.
     */
    @Override
    public int getLayoutId() {
        return R.layout.splash_screen;
    }

    /**
     * The bundle becomes the fragment's arguments, so it is restored if the system recreates the
     * fragment.
     */
    public static googlelog newInstance(Bundle data) {
        googlelog fragment = new googlelog();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Needs an activity started with a data URI; Uri.getQueryParameter yields null for any
     * parameter the URI lacks, and that null is passed on into the request.
     */
    @Override
    public void setData() {
        AbLogger.d("loginFrag", "setData");
        Intent oauthIntent = getActivity().getIntent();
        oauthIntent.getAction();
        Uri oauthUri = oauthIntent.getData();
        String accessToken = oauthUri.getQueryParameter("accessToken");
        String refreshToken = oauthUri.getQueryParameter("refreshToken");
        String userId = oauthUri.getQueryParameter("userId");
        SLR = new SocialLoginRequest();
        SLR.setAccessToken(accessToken);
        SLR.setRefreshToken(refreshToken);
        SLR.setUserId(userId);
        presenter.onSocialLogin(SLR);
    }

    /**
     * On a good status, a profile flagged for forced update is sent to UpdateProfileActivity and
     * the login stops there; otherwise the login is stored and the force-agree check starts.
     */
    @Subscribe
    @Override
    public void onLoginSuccess(LoginReceive loginObj) {
        AbLogger.d("loginFrag", "onLoginSuccess");
        if (MainController.getRequestStatus(loginObj.getStatus(), loginObj.getMessage(), act)) {
            this.loginObj = loginObj;

            // When the fragment is detached, a successful response is dropped and loading is not
            // dismissed.
            if (isAdded()) {
                username = loginObj.getUserName();
                tierStatus = loginObj.getTierCode();

                forceUpdate = loginObj.getForceUpdateProfile();
                AbLogger.d("forceUpdate", forceUpdate);
                // Matched ignoring case, so "TRUE" also forces the update; "false" or any other
                // text takes the normal path.
                if (forceUpdate.equalsIgnoreCase("true")) {
                    Intent profileIntent = new Intent(act, UpdateProfileActivity.class);
                    profileIntent.putExtra(USERNAME, loginObj.getUserName());
                    profileIntent.putExtra(TOKEN, loginObj.getToken());
                    // Request code 1 identifies this result to the activity; username and token go
                    // as extras so the profile screen can act for this user.
                    act.startActivityForResult(profileIntent, 1);
                } else {
                    String userProfileJsonFormat = new Gson().toJson(loginObj);
                    RealmObjectController.saveUserInformation(act, userProfileJsonFormat);
                    AbLogger.e("isAdded", "Entered");

                    // These values are kept in fields because the photo, message and deactivate
                    // steps reuse them later.
                    token = loginObj.getToken();
                    customerNo = loginObj.getCustomerNumber();
                    LoginDate = loginObj.getLoginDate();
                    languageLanguageCode = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");
                    country = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE");

                    checkForceAgree(token, country, languageLanguageCode);
                    RealmObjectController.saveUserInformation(getActivity(), userProfileJsonFormat);

                }
            }
        } else {

            dismissLoading();

        }
    }

    @Subscribe
    @Override
    public void onSuccessForceAgreeRequest(ForceAgreeReceive forceAgreeReceive) {

        AbLogger.d("loginFrag", "onSuccessForceAgreeRequest");

        if (MainController.getRequestStatus(forceAgreeReceive.getStatus(), forceAgreeReceive.getMessage(), getActivity())) {
            this.forceAgreeReceive = forceAgreeReceive;


            Log.e("Test2", "Here!!");

            // Exact, case-sensitive match: only "N" marks a first-time user, read later in
            // loadingSuccess to choose the tier screen over home.
            if (forceAgreeReceive.getExistStatus().equals("N")) {
                Log.e("Test3", "Here!!");

                pref.setFirstTime("Y");

            } else {
                Log.e("Test4", "Here!!");

                pref.setFirstTime("N");


            }

            // Tiers T5-T9 are deactivated accounts
            if (tierStatus.equalsIgnoreCase("T5") ||
                    tierStatus.equalsIgnoreCase("T6") ||
                    tierStatus.equalsIgnoreCase("T7") ||
                    tierStatus.equalsIgnoreCase("T8") ||
                    tierStatus.equalsIgnoreCase("T9")) {

                dismissLoading();

                // Deactivated accounts get the tier code, token and username so DeactivateActivity
                // can handle that account; the chain ends here.
                Intent intent2 = new Intent(getActivity(), DeactivateActivity.class);
                intent2.putExtra("TIER_CODE", tierStatus);
                intent2.putExtra("TOKEN", token);
                intent2.putExtra("USERNAME", username);
                getActivity().startActivity(intent2);


            } else {

                // Every other tier code continues the login through callAPI.
                callAPI();
            }

        } else {
            Log.e("Test5", "Here!!");

            dismissLoading();
        }

    }

    @Subscribe
    @Override
    public void onRequestUserPhotoSuccess(UserPhotoReceive userPhotoReceive) {
        // This Realm read runs before the status check, so it happens even for a failed photo
        // response.
        RealmResults<UserInfoJSON> realmUserInfoResults = realm.where(UserInfoJSON.class).findAll();
        String loginretrieve = realmUserInfoResults.get(0).getUserInfo();
        Gson gsonLogin = new Gson();
        LoginReceive loginOBJ = gsonLogin.fromJson(loginretrieve, LoginReceive.class);

        if (MainController.getRequestStatus(userPhotoReceive.getStatus(), userPhotoReceive.getMessage(), act)) {
            loginOBJ.setProfile_URL(userPhotoReceive.getURL());
            String userProfileJsonFormat = new Gson().toJson(loginOBJ);
            RealmObjectController.saveUserInformation(act, userProfileJsonFormat);

            getAllMessages(token, country, languageLanguageCode);

        } else {
            dismissLoading();
        }

    }

    @Subscribe
    @Override
    public void onMessageReceive(MessageReceive messageReceive) {

        // Cleared first, even on a failed status, so the saved messages replace the old inbox
        // instead of adding to it.
        RealmInboxNotification.clearNotificationInbox(act);

        if (MainController.getRequestStatus(messageReceive.getStatus(), messageReceive.getMessage(), act)) {
            int sizeItem = messageReceive.getAllMessage().size();
            for (int i = 0; i < sizeItem; i++) {
                String date = messageReceive.getAllMessage().get(i).getDeliveredDate();

                // Delivered dates pass through stringDate before storage, so the inbox keeps that
                // converted form.
                String dateValue = stringDate(date);
                saveNotificationInbox(act, messageReceive.getAllMessage().get(i).getMessage(), messageReceive.getAllMessage().get(i).getTitle(),
                        dateValue, messageReceive.getAllMessage().get(i).getBody(),
                        messageReceive.getAllMessage().get(i).getStatus(),
                        messageReceive.getAllMessage().get(i).getMessageID());
            }
            // Initial data is requested in the hard-coded language preference, not the saved S
            // language used for earlier calls.
            loadInitialData(pref.getHardCodeLanguage().get("HARD_CODE_LANGUAGE"));
            pref.setLoginStatus("Y");
            pref.setPromoStatus("No");
            pref.setUsername(username);

        } else {

            dismissLoading();

        }

    }

    @Subscribe
    @Override
    public void loadingSuccess(InitialLoadReceiveLogin initialLoadReceiveLogin) {

        if (MainController.getRequestStatus(initialLoadReceiveLogin.getObj().getStatus(), initialLoadReceiveLogin.getObj().getMessage(), act)) {
            Gson gson = new Gson();

            String userTitle = gson.toJson(initialLoadReceiveLogin.getObj().getData_title());
            pref.setUserTitle(userTitle);
            String countryDetail = gson.toJson(initialLoadReceiveLogin.getObj().getData_country());
            pref.setCountry(countryDetail);
            String bookingDetail = gson.toJson(initialLoadReceiveLogin.getObj().getBookingCountryStateList());
            pref.setBookingCountry(bookingDetail);

            String routeDetail = gson.toJson(initialLoadReceiveLogin.getObj().getRouteList());
            pref.setRoute(routeDetail);

            modifyRoute(act);

            String receiptDetail = gson.toJson(initialLoadReceiveLogin.getObj().getReceipt());
            pref.setReceipt(receiptDetail);

            String bannerDetail = gson.toJson(initialLoadReceiveLogin.getObj().getBannerBulk());
            pref.setBanner(bannerDetail);

            String loginTextDetail = gson.toJson(initialLoadReceiveLogin.getObj().getLoginText());
            pref.setLoginText(loginTextDetail);


            // Read before the branch: "Y" was stored when existStatus was "N", and any other
            // stored value leads to home.
            String checkFirstTime = pref.getFirstTime().get("FIRST_TIME");

            dismissLoading();


            if (checkFirstTime.equalsIgnoreCase("Y")) {


                Intent intent2 = new Intent(getActivity(), TierActivity.class);
                // Both earlier responses travel as JSON strings so TierActivity can rebuild them.
                intent2.putExtra("FORCE_AGREE", new Gson().toJson(forceAgreeReceive));
                intent2.putExtra("LOGIN_INFO", new Gson().toJson(loginObj));

                getActivity().startActivity(intent2);

            } else {

                gfun.redirect(aAct, gfun.Page.HomeActivity);

            }

        } else {

            dismissLoading();

        }


    }
}
