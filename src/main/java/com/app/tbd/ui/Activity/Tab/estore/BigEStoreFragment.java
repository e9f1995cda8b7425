/*
 * Shows one e-store partner's site in a web view. dataSetup parses the partner from the arguments.
 * getUrl builds the partner's affiliate address with the logged-in customer number. beforeLoadUrl
 * installs a client that routes intent links to installed apps or their fallback, opens non-web
 * schemes and Play store links outside the web view, and dismisses the loading dialog once.
 */
package com.app.tbd.ui.Activity.Tab.estore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Tab.AWebviewFrag;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.EStorePartnerListReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.URISyntaxException;

public class BigEStoreFragment extends AWebviewFrag {

    EStorePartnerListReceive.Data item;
    public static BigEStoreFragment newInstance(final Bundle bundle) {
        BigEStoreFragment bfrag = new BigEStoreFragment();
        bfrag
                .setArguments(bundle);
        return bfrag;
    }

    /**
     * Parses item before delegating, so item is already set while the base setup runs.
     */
    @Override
    public void dataSetup() {
        Bundle b = getArguments();
        String dataString = b.getString("EStorePartnerListReceiveData");
        item = new Gson().fromJson(dataString, EStorePartnerListReceive.Data.class);
        super.dataSetup();
    }

    @Override
    public String getUrl() {
        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        RealmResults<UserInfoJSON> br = realm.where(UserInfoJSON.class).findAll();
        LoginReceive loginReceive = null;
        loginReceive = new Gson().fromJson(br.get(0).getUserInfo(), LoginReceive.class);
        realm.close();

        String url = "";
        if (loginReceive != null) {
            url = "https://" + item.affiliate;
            url = url.replace("{UID}", loginReceive.getCustomerNumber());
        }
        return url;
    }


    @Override
    public void beforeLoadUrl(WebView mWeb) {
        initiateLoading(aAct);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Checked first, so an intent link is handed off and the host activity finishes
                // instead of loading it.
                if (handleScheme(aAct, view, url)) {
                    aAct.finish();
                    return true;
                } else if (!URLUtil.isNetworkUrl(url)) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        aAct.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com")) {
                    gfun.launchBrowser(aAct, url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                // Also checked when a page starts, since a load can begin without passing through
                // shouldOverrideUrlLoading.
                if (handleScheme(aAct, view, url)) {
                    aAct.finish();
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                if (handleScheme(aAct, view, url)) {
                    aAct.finish();
                } else {
                    super.onPageFinished(view, url);
                }

                // Clears flag first, so the loading dialog is dismissed at most once even when
                // several pages finish. A failing dismiss is ignored.
                if (flag != null) {
                    flag = null;
                    try {
                        BaseFragment.dismissLoading();
                    } catch (Exception e) {
                        // Do nothing
                    }
                }
            }
        });
    }

    // handle "intent://" links, return true when the url is an app intent
    private boolean handleScheme(Context context, WebView view, String url) {
        // Returns true for every intent link, even when no app matches and no fallback URL is
        // present. It returns false for other URLs and for intent links that fail to parse.
        try {
            if (url.startsWith("intent://")) {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector and adding the browsable category leaves
                    // the intent to resolve only by its action and data among browsable
                    // activities.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    view.stopLoading();
                    // Check for installed packages to handle this intent
                    PackageManager packageManager = context.getPackageManager();
                    ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info != null) {
                        context.startActivity(intent);
                    } else {
                        // No installed app was found, open the fallback url.
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                            context.startActivity(i);
                        }
                    }
                }
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }
}
