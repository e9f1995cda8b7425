/*
 * Sends screen-view and button-click events to Firebase Analytics. The constructor calls init to
 * fetch the instance, so both logging methods can use it right after construction.
 */
package com.milara.redemption.utils.Others;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FAnalytics implements IAnalytics {

    FirebaseAnalytics instance;
    public FAnalytics(Context context)
    {
        init(context);
    }
    @Override
    public void init(Context context) {
        instance = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void setCurrentScreen(String screenName, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,screenName);
        // The class is built from the name, so "RedirectPage" is logged as "Class_RedirectPage".
        // The activity argument goes unused.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"Class_"+screenName);
        instance.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle);
    }

    @Override
    public void buttonClick(String buttonName) {
        Bundle bundle = new Bundle();
        // This event name and parameter key match HAnalytics, so both backends report clicks the
        // same way.
        bundle.putString("Button_Name",buttonName);
        instance.logEvent("ButtonClick",bundle);
    }
}
