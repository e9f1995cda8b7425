/*
 * Builds a localised help page address from the country and short language codes saved in
 * preferences and loads it in a JavaScript-enabled web view. A web view client shows the inherited
 * loading indicator when a page starts and hides it when the page finishes.
 */
package com.app.tbd.ui.Activity.Profile.AskBIG;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.utils.SharedPrefManager;

import java.util.HashMap;

/**
 * Shows the Ask BIG help page in a web view, localised by the saved country and language.
 */

public class AskBIGFragment extends BaseFragment {

    /**
     * Stores the host activity's intent extras as arguments, though this fragment never reads
     * them.
     */
    public static AskBIGFragment newInstance(Bundle bundle_property) {
        final AskBIGFragment fragment = new AskBIGFragment();
        fragment.setArguments(bundle_property);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ask_big_layout, container, false);
        dataSetup(rootView);
        return rootView;
    }

    void dataSetup(View view) {
        WebView myWebView = (WebView) view.findViewById(R.id.webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        //--get default language and country code from shared pref.
        SharedPrefManager pref = new SharedPrefManager(getActivity());
        HashMap<String, String> language_code_saved = pref.getSavedLanguageSCode();
        HashMap<String, String> country_code_saved = pref.getSavedCountryCode();
        // Both codes are lower-cased before use, so saved values MY and EN give the path
        // /my/en/askbig-mobile under the site root.
        String lang_sc_code = language_code_saved.get("SAVED_S_LANGUAGE").toLowerCase();
        String country_code = country_code_saved.get("SAVED_COUNTRY_CODE").toLowerCase();
        String url1 = "https://www.loyalty.example/" + country_code +"/"+ lang_sc_code + "/askbig-mobile";
        myWebView.loadUrl(url1);
        myWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The indicator needs a live activity, so it is skipped when the fragment is
                // detached or its activity is finishing; the page still loads either way.
                if ((getActivity() != null && !getActivity().isFinishing()))
                initiateLoading(getActivity());
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view,String url)
            {
                // Runs for every finished page, whether or not the indicator was shown when that
                // page started.
                dismissLoading();
                super.onPageFinished(view, url);
            }
        });

    }


}
