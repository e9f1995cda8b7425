/*
 * Shows the retro-claims web page for the signed-in user. Building the view reads the stored user
 * record and asks TabPresenter for a token. The reply arrives on the Otto bus, which this fragment
 * listens to only between onResume and onPause; a successful reply configures the WebView and
 * loads the claims endpoint with that token and the saved language and country. Links clicked in
 * the page are routed to app screens, the external browser or a points refresh, and a
 * BigPointReceive reply stores updated points.
 */
package com.app.tbd.ui.Activity.Profile;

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

public class RetroClaimsFragment extends BaseFragment {

    @Inject
    TabPresenter presenter;
    @Inject
    Bus bus;

    @Bind(R.id.webview)
    WebView webview;

    public static RetroClaimsFragment newInstance(Bundle BUNDLE) {
        RetroClaimsFragment F = new RetroClaimsFragment();
        F.setArguments(BUNDLE);
        return F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreateView and onResume, which use presenter and bus.
        MainApplication.component(getActivity()).inject(this);
        RealmObjectController.clearCachedResult(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.retro_claims_layout, container, false);
        ButterKnife.bind(this, v);

        // The token request starts as soon as the view is built, so the page is requested again
        // each time the view is recreated.
        onFaveTokenRequest();

        return v;
    }

    void onFaveTokenRequest() {
        BaseFragment.initiateLoading(getActivity());
        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        RealmResults<UserInfoJSON> results = realm.where(UserInfoJSON.class).findAll();
        // Requires at least one stored UserInfoJSON; the first row's JSON is parsed into a
        // LoginReceive.
        final LoginReceive USER_INFO = new Gson().fromJson(results.get(0).getUserInfo(), LoginReceive.class);
        // The parsed LoginReceive is a plain object, so it stays usable after the Realm is closed.
        realm.close();

        FaveTokenRequest REQ = new FaveTokenRequest();
        REQ.setSSOToken(USER_INFO.getToken());
        presenter.onRequestFaveToken(REQ);
    }

    @Subscribe
    public void onReceive(FaveTokenReceive r) {
        // getRequestStatus judges success from the status and message; only then is the page set
        // up, but loading is dismissed either way.
        if (MainController.getRequestStatus(r.getStatus(), r.getMessage(), getActivity())) {
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);

            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    AbLogger.d("webview-override", url);
                    // The first four checks run on the lower-cased URL, in order, so the first
                    // match wins: a URL holding both "apphome" and "appprofile" goes home.
                    // Returning true stops the WebView from loading it.
                    String lowerUrl = url.toLowerCase();

                    if (lowerUrl.contains("apphome")) {
                        gfun.redirect(aAct, gfun.Page.HomeActivity);
                        return true;
                    } else if (lowerUrl.contains("appprofile")) {
                        getActivity().finish();
                        return true;
                    } else if (lowerUrl.contains("tnc")) {
                        gfun.launchBrowser(getActivity(), url);
                        return true;
                    } else if (lowerUrl.contains("edit-profile")) {
                        gfun.launchBrowser(getActivity(), url);
                        return true;
                    } else if (url.contains("redemption-status")) {

                        LoginReceive USER = null;
                        Realm realm = RealmObjectController.getRealmInstance(getActivity());
                        RealmResults<UserInfoJSON> results = realm.where(UserInfoJSON.class).findAll();
                        // An empty result leaves USER null, so no request is sent and no loading
                        // indicator is shown.
                        if (results.size() > 0) {
                            USER = new Gson().fromJson(results.get(0).getUserInfo(), LoginReceive.class);
                        }

                        if (USER != null){
                            // This indicator is dismissed by onReceive(BigPointReceive).
                            BaseFragment.initiateLoading(getActivity());
                            BigPointRequest bigPoint = new BigPointRequest();
                            bigPoint.setToken(USER.getToken());
                            bigPoint.setUserName(USER.getUserName());
                            presenter.onRequestBigPoint(bigPoint);
                        }
                        realm.close();
                    }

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
                    super.onPageFinished(view, url);
                }
            });
            SharedPrefManager pref = new SharedPrefManager(getActivity());
            // The endpoint gets the language, then the country (lang=enMY), and a stored "tt" is
            // sent as "th".
            String countryCode = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE").toLowerCase();
            String langCode = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE").toLowerCase();
            if (langCode.equalsIgnoreCase("tt"))
                langCode = "th";

            // Country is lower-cased when read and upper-cased here, so a saved "my" is sent as
            // "MY", while the language stays lower-case.
            webview.loadUrl(gconfig.getGConfig().getRetroClaimsEndpoint(r.getDetails().getToken(), langCode, countryCode.toUpperCase()));
        }
        BaseFragment.dismissLoading();
    }

    @Subscribe
    public void onReceive(BigPointReceive r){
        // Only an exact, case-sensitive "OK" stores the new points; loading is dismissed whatever
        // the status.
        if (r.getStatus().equals("OK")){
            RealmObjectController.updatePoint(aAct, r);
        }
        BaseFragment.dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Registering here and unregistering in onPause means replies posted while paused are not
        // delivered to this fragment.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        bus.unregister(this);
    }

}
