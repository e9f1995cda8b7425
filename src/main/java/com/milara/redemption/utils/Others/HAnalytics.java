/*
 * Sends the same events as FAnalytics through the HiAnalytics SDK. The constructor runs init,
 * which turns on SDK logging and fetches the instance. Each method then packs its values into a
 * Bundle and sends it with onEvent.
 */
package com.milara.redemption.utils.Others;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.HiAnalyticsTools;

public class HAnalytics implements IAnalytics {
    HiAnalyticsInstance instance;

    public HAnalytics(Context context)
    {
        init(context);
    }
    @Override
    public void init(Context context) {
        HiAnalyticsTools.enableLog();
       instance =  HiAnalytics.getInstance(context);
    }

    @Override
    public void setCurrentScreen(String screenName, Activity activity) {
        Bundle bundle = new Bundle();
        // Plain string keys take the place of Firebase's constants. The screen class is formed the
        // same way, for example "Class_RedirectPage".
        bundle.putString("screen_name",screenName);
        bundle.putString("screen_class","Class_"+screenName);
        instance.onEvent("screen_view",bundle);
    }

    @Override
    public void buttonClick(String buttonName) {
        Bundle bundle = new Bundle();
        bundle.putString("Button_Name",buttonName);
        instance.onEvent("ButtonClick",bundle);
    }
}
