/*
 * Builds the forced profile-update URL from the intent extras and loads it into a WebView inside
 * main_content. The IsSLR flag picks the endpoint. A social login uses an overload that takes the
 * access token, refresh token and user id. Otherwise a format template is filled with the username
 * and token, in that order.
 */
package com.app.tbd.ui.Activity.Login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.loginFrag;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.utils.gconfig;

/**
 * Forced profile update: shows the update page in a WebView. An email login passes USERNAME and
 * TOKEN; a social login passes IsSLR with its AccessToken, RefreshToken and UserId.
 */
public class UpdateProfileActivity extends MainFragmentActivity {

    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.web_page, (ViewGroup) findViewById(R.id.main_content), true);
        webview = (WebView) view.findViewById(R.id.webview);
        setActionBarB(getString(R.string.action_bar_update_profile));

        Bundle extras = getIntent().getExtras();
        String url;
        // IsSLR defaults to false, so an intent without it takes the email path.
        if (extras.getBoolean(loginFrag.IsSLR, false)) {
            url = gconfig.getGConfig().getForceUpdateEndpoint(extras.getString(loginFrag.AccessToken),
                    extras.getString(loginFrag.RefreshToken), extras.getString(loginFrag.UserId));
        } else {
            // The template's two placeholders take USERNAME first and TOKEN second.
            url = String.format(gconfig.getGConfig().getForceUpdateEndpoint(),
                    extras.getString(loginFrag.USERNAME), extras.getString(loginFrag.TOKEN));
        }

        // The page needs JavaScript and DOM storage to run its scripts.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed to an
        // external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }
}
