package com.huawei.hms.analytics;

/** Stand-in for Huawei HMS Analytics (not served): its log switch, which here only records the wish. */
public final class HiAnalyticsTools {

    public static boolean logEnabled;

    private HiAnalyticsTools() {
    }

    public static void enableLog() {
        logEnabled = true;
    }
}
