package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

/**
 * Shows the payment page of PAYMENT_URL, which PaymentFragment opens when the answer to the
 * payment carries one. The page is loaded inside this screen; when it returns to a "success/exit"
 * address, PaymentPendingActivity opens with the extras this screen was given, and this one closes.
 */
public class PaymentWebviewActivity extends MainFragmentActivity implements FragmentContainerActivity {

    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview = new WebView(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.toLowerCase().contains("success/exit")) {
                    startActivity(new Intent(PaymentWebviewActivity.this, PaymentPendingActivity.class).putExtras(getIntent()));
                    finish();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        ((ViewGroup) findViewById(R.id.main_content)).addView(webview,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setActionBarA(getString(R.string.action_bar_payment));

        String url = getIntent().getStringExtra("PAYMENT_URL");
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }
}
