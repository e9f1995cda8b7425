package com.huawei.hms.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Huawei HMS Analytics, which no registry here serves: keeps every event in memory,
 * so that a test can read it. Nothing leaves the machine.
 */
public final class HiAnalyticsInstance {

    /** One reported event: its id and its parameters. */
    public static final class Logged {
        public final String eventId;
        public final Bundle params;

        Logged(String eventId, Bundle params) {
            this.eventId = eventId;
            this.params = params;
        }
    }

    public final List<Logged> logged = new ArrayList<>();

    HiAnalyticsInstance() {
    }

    public void onEvent(String eventId, Bundle params) {
        logged.add(new Logged(eventId, params == null ? new Bundle() : new Bundle(params)));
    }
}
