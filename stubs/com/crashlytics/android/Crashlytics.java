package com.crashlytics.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics, which no registry serves: keeps every logged exception in memory, so
 * that a test can read it. Nothing leaves the machine.
 */
public final class Crashlytics {

    public static final List<Throwable> logged = new ArrayList<>();

    public static synchronized void logException(Throwable throwable) {
        logged.add(throwable);
    }
}
