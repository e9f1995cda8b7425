package com.app.tbd.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MPConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

/**
 * The Application's analytics half: page views, button clicks and popups go to Firebase
 * Analytics, events to Mixpanel. Everything is static, so screens and adapters call it without a
 * reference to the Application.
 */
public class AnalyticsApplication extends Application {

    private static final String MIXPANEL_TOKEN = "tbd-mixpanel";

    private static AnalyticsApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // With the tbd.api.url setting, Mixpanel sends to that server too, so nothing leaves the
        // machine.
        String local = System.getProperty("tbd.api.url");
        if (local != null) {
            String base = local.endsWith("/") ? local.substring(0, local.length() - 1) : local;
            MPConfig config = MPConfig.getInstance(this);
            config.setEventsEndpoint(base + "/mixpanel/track");
            config.setPeopleEndpoint(base + "/mixpanel/engage");
            config.setDecideEndpoint(base + "/mixpanel/decide");
        }
    }

    public static Context getContext() {
        return instance;
    }

    public static String getMixPanelToken() {
        return MIXPANEL_TOKEN;
    }

    /** Mixpanel event with its properties. */
    public static void sendEvent(String event, JSONObject props) {
        MixpanelAPI.getInstance(getContext(), MIXPANEL_TOKEN).track(event, props);
    }

    /** A screen view named by the caller, logged for the whole app (no screen class). */
    public static void sendScreenView(String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName.trim());
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /** A screen view of the given page, with the Activity that shows it as the screen class. */
    public static void FirebasePageView(String page, Activity activity) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, page.trim());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /** A click, logged as an event of its own name (e.g. "click_Homepage"). */
    public static void FirebaseButtonClick(String button, Context context) {
        FirebaseAnalytics.getInstance(context).logEvent(button.trim(), null);
    }

    /** A popup shown to the user, logged as an event of its own name (e.g. "popup_informationerror"). */
    public static void FirebasePopupMessage(String popup, Activity activity) {
        FirebaseAnalytics.getInstance(activity).logEvent(popup.trim(), null);
    }
}
