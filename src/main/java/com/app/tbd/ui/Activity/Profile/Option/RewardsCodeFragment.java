/*
 * Shows a rewards code web page for the logged-in member inside a WebView. Creating the view sends
 * a token request built from the cached user's SSO token. The reply arrives over the bus, or from
 * the Realm cache on resume, and on success the page URL is built from the new token and the saved
 * language and country. As pages finish loading, their URLs decide whether to go home, open terms
 * in a browser or refresh the member's points, and the points reply updates the stored points.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.FaveTokenReceive;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.FaveTokenRequest;
import com.app.tbd.ui.Model.Request.TBD.BigPointRequest;
import com.app.tbd.ui.Presenter.TabPresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.AbLogger;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gconfig;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class RewardsCodeFragment extends BaseFragment {

    @Bind(R.id.webview)
    WebView webview;

    /**
     * Sends the token and points requests; the two Subscribe methods handle the matching results.
     */
    @Inject
    TabPresenter presenter;

    @Inject
    Bus bus;

    public static RewardsCodeFragment newInstance(Bundle bundle) {
        RewardsCodeFragment fragment = new RewardsCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injection must happen here, before onCreateView and onResume use presenter and bus. Clearing
     * the cache keeps an earlier stored token reply from being replayed by onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject Dependencies
        MainApplication.component(getActivity()).inject(RewardsCodeFragment.this);

        // Clear data if exists
        RealmObjectController.clearCachedResult(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rewards_code_layout, container, false);
        ButterKnife.bind(this, view);

        onFaveTokenRequest();

        return view;
    }

    /**
     * Shows the loading indicator and reads the first cached user row, which must exist. It then
     * sends that user's token as the SSO token, and onReceive for the token reply dismisses the
     * loading.
     */
    void onFaveTokenRequest(){
        initiateLoading(getActivity());
        Realm realm = RealmObjectController.getRealmInstance(getActivity());

        // Load Cached User Info Object
        RealmResults<UserInfoJSON> resultMem = realm.where(UserInfoJSON.class).findAll();
        realm.close();
        // Parse retreived cached data as JSON to object
        LoginReceive user = new Gson().fromJson(resultMem.get(0).getUserInfo(), LoginReceive.class);

        FaveTokenRequest faveToken = new FaveTokenRequest();
        faveToken.setSSOToken(user.getToken());

        presenter.onRequestFaveToken(faveToken);
    }

    /**
     * Handles the token reply from the bus or from the cache replay in onResume. The WebView is
     * set up and loaded only when getRequestStatus accepts the status and message, but loading is
     * dismissed either way.
     */
    @Subscribe
    public void onReceive(FaveTokenReceive faveTokenReceive) {
        if (MainController.getRequestStatus(faveTokenReceive.getStatus(), faveTokenReceive.getMessage(), getActivity())) {

            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);

            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    AbLogger.d("webview-override", url);
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    AbLogger.d("webview-start", url);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    AbLogger.d("webview-finish", url);

                    // The first two checks use a lower-cased copy, but redemption-status is
                    // matched on the original URL, so that check is case-sensitive. The first
                    // match wins: a URL holding both apphome and tnc only goes home.
                    String lowercaseUrl = url.toLowerCase();

                    if (lowercaseUrl.contains("apphome")) {
                        gfun.redirect(aAct, gfun.Page.HomeActivity);
                    } else if (lowercaseUrl.contains("tnc")) {
                        // For terms pages a new RewardsCodeActivity is started, and the same URL
                        // is also opened in a browser.
                        Intent intent = new Intent(getActivity(), RewardsCodeActivity.class);
                        getActivity().startActivity(intent);
                        // use browser
                        gfun.launchBrowser(getActivity(), url);
                    } else if (url.contains("redemption-status")) {
                        // Load Cached User Info Object
                        Realm realm = RealmObjectController.getRealmInstance(getActivity());
                        RealmResults<UserInfoJSON> resultMem = realm.where(UserInfoJSON.class).findAll();
                        realm.close();

                        // Without a cached user the points refresh is skipped, so no loading
                        // indicator is started that no reply would dismiss.
                        LoginReceive user = null;
                        if(resultMem.size() > 0){
                            user = new Gson().fromJson(resultMem.get(0).getUserInfo(), LoginReceive.class);
                        }

                        if (user != null) {
                            initiateLoading(getActivity());

                            BigPointRequest bigPointRequest = new BigPointRequest();
                            bigPointRequest.setToken(user.getToken());
                            bigPointRequest.setUserName(user.getUserName());

                            presenter.onRequestBigPoint(bigPointRequest);
                        }
                    }
                    super.onPageFinished(view, url);
                }
            });

            SharedPrefManager prefMng = new SharedPrefManager(getActivity());

            // Check if language code is TT
            String sLang = prefMng.getSavedLanguageSCode().get("SAVED_S_LANGUAGE").toLowerCase();
            String countrycode = prefMng.getSavedCountryCode().get("SAVED_COUNTRY_CODE").toLowerCase();

            // A saved language of tt is sent as th. The country code is lower-cased here and
            // upper-cased when passed to the endpoint, so MY stays MY.
            if (sLang.equalsIgnoreCase("tt"))
                sLang = "th";

            // The page URL is built from the received token, then the language and the country
            // code, which the page reads together as lang=enMY.
            webview.loadUrl(gconfig.getGConfig().getRewardCodeEndpoint(faveTokenReceive.getDetails().getToken(), sLang, countrycode.toUpperCase()));
        }

        dismissLoading();
    }

    /**
     * Saves the new points only when the status equals OK, and dismisses the loading begun in
     * onPageFinished in every case.
     */
    @Subscribe
    public void onReceive(BigPointReceive bigPoint) {

        if(bigPoint.getStatus().equals("OK"))
            RealmObjectController.updatePoint(aAct, bigPoint);

        dismissLoading();
    }



    /**
     * The presenter resumes and the bus is registered before the cache check. A FaveTokenReceive
     * found as the first cached entry is then parsed and handled as though it had come over the
     * bus; other cached API names are ignored.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Register presenter
        presenter.onResume();

        bus.register(this);

        RealmResults<CachedResult> cache = RealmObjectController.getCachedResult(getActivity());

        if (cache.size() > 0) {
            Gson gson = new Gson();
            if (cache.get(0).getCachedAPI() != null && cache.get(0).getCachedAPI().equals("FaveTokenReceive")) {
                FaveTokenReceive faveTokenReceive = gson.fromJson(cache.get(0).getCachedResult(),
                        FaveTokenReceive.class);
                onReceive(faveTokenReceive);
            }
        }
    }

    /**
     * Pairs with onResume: the presenter pauses, and this fragment receives no bus events until
     * the next resume.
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
