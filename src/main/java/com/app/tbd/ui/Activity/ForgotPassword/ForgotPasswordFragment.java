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
import com.app.tbd.utils.SharedPrefManager;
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

        SharedPrefManager prefManager = new SharedPrefManager(getActivity());
        String lang = (String) prefManager.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");
        String country = (String) prefManager.getSavedCountryCode().get("SAVED_COUNTRY_CODE");

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(gconfig.getGConfig().getForgotPasswordEP(lower(lang), lower(country)));
        return view;
    }

    static String lower(String code) {
        return code == null ? "" : code.toLowerCase();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
