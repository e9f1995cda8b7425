package com.milara.redemption.utils.Others;

import android.app.Activity;
import android.content.Context;

/**
 * Callers get an implementation from AbAnalytics.createInstance and never reference FAnalytics or
 * HAnalytics directly.
 */
public interface IAnalytics {

    /**
     * Initialize the class with context and any other properties
     * @param context: Context of Android app
     */
    void init(Context context);

    /**
     * Function to set current screen view event
     * @param screenName
     * @param activity
     */
    void setCurrentScreen(String screenName, Activity activity);

    /**
     * Function to send button click event
     * @param buttonName
     */
    void buttonClick(String buttonName);
}
