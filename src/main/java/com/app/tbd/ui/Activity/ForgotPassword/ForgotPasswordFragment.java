/*
 * Loads the forgot-password page into a WebView. The saved language and country codes are
 * lower-cased and passed to the gconfig endpoint builder. The webview field is bound by
 * ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.app.tbd.ui.Activity.ForgotPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.utils.gconfig;

/**
 * Shows the forgot-password page for the saved language and country in a WebView.
 */
public class ForgotPasswordFragment extends BaseFragment {

    @Bind(R.id.webview)
    WebView webview;

    public static ForgotPasswordFragment newInstance(Bundle bundle) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_page, container, false);
        ButterKnife.bind(this, view);

        // Both codes are lower-cased before they reach the URL builder.
        String lang = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE").toLowerCase();
        String country = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE").toLowerCase();

        // The page needs JavaScript and DOM storage to run its scripts.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed to an
        // external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(gconfig.getGConfig().getForgotPasswordEP(lang, country));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound webview field, matching the bind in onCreateView.
        ButterKnife.unbind(this);
    }
}
