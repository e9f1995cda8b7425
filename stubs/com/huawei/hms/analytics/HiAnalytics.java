package com.huawei.hms.analytics;

import android.content.Context;

/** Stand-in for Huawei HMS Analytics (not served): hands out the one in-memory instance. */
public final class HiAnalytics {

    private static HiAnalyticsInstance instance;

    private HiAnalytics() {
    }

    public static synchronized HiAnalyticsInstance getInstance(Context context) {
        if (instance == null) {
            instance = new HiAnalyticsInstance();
        }
        return instance;
    }
}
