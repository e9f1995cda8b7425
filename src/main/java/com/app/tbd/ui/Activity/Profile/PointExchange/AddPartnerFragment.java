/*
 * Loads a web page for the signed-in user and a product inside a WebView. When the view is built,
 * it reads ProductId from the arguments and the stored user from Realm, then sends a
 * PehTokenRequest through the presenter. The bus reply, received only between onResume and
 * onPause, configures the WebView and loads the URL it carries. When the page navigates to a URL
 * containing success/exit, the task is replaced with AddActivity, which requests the account list
 * again.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.PehTokenReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.PehTokenRequest;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.AbLogger;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class AddPartnerFragment extends BaseFragment {

    @Inject
    ProfilePresenter presenter;

    @Inject
    Bus bus;

    /**
     * These are the lowercased preference codes, joined as language-country into the request's
     * langCode.
     */
    String LanguageCode;
    String countryCode;
    SharedPrefManager pref;

    @Bind(R.id.programme_webview)
    WebView programme_webview;

    /**
     * The extras should hold ProductId for dataSetup. If the intent had no extras, getArguments
     * returns null there and the read throws.
     */
    public static AddPartnerFragment newInstance(Bundle extras) {
        AddPartnerFragment fragment = new AddPartnerFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.peh_add_partner, container, false);

        ButterKnife.bind(this, rootView);

        // The request sent here is answered on the bus, and onResume registers the fragment to
        // receive that answer.
        dataSetup();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        bus.register(this);
    }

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

    private void dataSetup() {

        // A missing key gives null, which is then sent as the productId.
        String productId = getArguments().getString("ProductId");

        pref = new SharedPrefManager(getActivity());
        LanguageCode = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE").toLowerCase();
        countryCode = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE").toLowerCase();

        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        RealmResults<UserInfoJSON> results1 = realm.where(UserInfoJSON.class).findAll();

        // Without a stored user, nothing is requested, no loading indicator is shown and the
        // WebView stays blank.
        if (results1.size() > 0) {

            initiateLoading(getActivity());

            Gson gson = new Gson();
            LoginReceive loginReceive = gson.fromJson(results1.get(0).getUserInfo(), LoginReceive.class);

            PehTokenRequest pehTokenRequest = new PehTokenRequest();
            pehTokenRequest.customerNumber = loginReceive.getCustomerNumber();
            pehTokenRequest.productId = productId;

            // A saved tt is sent as th; for example, TT with country TH gives th-th.
            LanguageCode = LanguageCode.equalsIgnoreCase("tt") ? "th" : LanguageCode;

            pehTokenRequest.langCode = LanguageCode + "-" + countryCode;

            presenter.onRequest(pehTokenRequest);

        }

        realm.close();


    }

    /**
     * Once the status check passes, it enables scripts, DOM storage, database storage and images,
     * sets the clients and loads data.url. The loading indicator is dismissed whether or not the
     * check passes.
     */
    @Subscribe
    public void onReceive(final PehTokenReceive data) {

        if (MainController.getRequestStatus(data.Status, data.Message, getActivity())) {

            programme_webview.getSettings().setJavaScriptEnabled(true);
            programme_webview.getSettings().setDomStorageEnabled(true);
            programme_webview.getSettings().setDatabaseEnabled(true);
            programme_webview.getSettings().setLoadsImagesAutomatically(true);
            programme_webview.getSettings().setUseWideViewPort(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets a secure page load some insecure content, which WebView
                // blocks by default from Lollipop on.
                programme_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Third-party cookies are off by default from Lollipop on; this turns them on for
                // this WebView only.
                CookieManager.getInstance().setAcceptThirdPartyCookies(programme_webview, true);
            }

            programme_webview.setWebChromeClient(new WebChromeClient());
            programme_webview.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    AbLogger.d("webview-override", url);

                    if (url.toLowerCase().contains("success/exit")) {
                        Activity activity = getActivity();
                        activity.startActivity(new Intent(activity, AddActivity.class));
                        // This finishes the task's activities, so back from AddActivity does not
                        // return to this page.
                        activity.finishAffinity();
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

            // The URL is loaded after the client is set, so the success/exit check sees the page's
            // navigations.
            programme_webview.loadUrl(data.url);


        }

        dismissLoading();
    }
}
