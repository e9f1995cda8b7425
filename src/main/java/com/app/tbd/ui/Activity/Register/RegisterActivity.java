/*
 * Reads the saved language and country from preferences, lowercases both and passes them to the
 * config's register endpoint. A WebView with JavaScript and DOM storage enabled then loads that
 * page inside the activity's content area.
 */
package com.app.tbd.ui.Activity.Register;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.utils.gconfig;

/**
 * Sign up: shows the registration page for the saved language and country in a WebView.
 */
public class RegisterActivity extends MainFragmentActivity {

    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attachToRoot true, inflate returns the main_content container, and findViewById
        // below searches within it to reach the WebView.
        View view = getLayoutInflater().inflate(R.layout.web_page, (ViewGroup) findViewById(R.id.main_content), true);
        webview = (WebView) view.findViewById(R.id.webview);
        setActionBarB(getString(R.string.action_bar_register));

        // The saved values come from maps under fixed keys; toLowerCase is called on them
        // directly, so a missing entry would throw here.
        String lang = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE").toLowerCase();
        String country = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE").toLowerCase();

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(gconfig.getGConfig().getRegisterEP(lang, country));
    }
}
