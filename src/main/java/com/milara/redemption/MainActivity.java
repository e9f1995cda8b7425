/*
 * Shows one screen whose button logs a click and then opens a fixed URL in whichever app handles a
 * view intent. onCreate picks the analytics backend through AbAnalytics, and onResume logs a
 * screen view each time the activity comes back to the foreground.
 */
package com.milara.redemption;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.milara.redemption.utils.Others.AbAnalytics;
import com.milara.redemption.utils.Others.IAnalytics;

public class MainActivity extends AppCompatActivity  {

    IAnalytics analytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        analytics = AbAnalytics.createInstance(this);
        findViewById(R.id.btn).setOnClickListener((view)->{
            analytics.buttonClick("RedirectionButton");
            launchBrowser(this,"https://app.redirect.example/F4uy/ab6c1197");
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // This relies on onCreate having already set analytics.
        analytics.setCurrentScreen("RedirectPage",this);
    }
    /**
     * This returns false for null or "" but true for whitespace such as " ".
     */
    public static boolean isSet(String str) {
        return str != null && !str.isEmpty();
    }
    public static void launchBrowser(Context context, String url)
    {
        Uri uriUrl = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
        context.startActivity(intent);
    }
}
