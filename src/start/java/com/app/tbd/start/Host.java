package com.app.tbd.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import server.ApiStandIn;

/**
 * Plays the host's part for the start commands: starts the API stand-in on loopback and points
 * the app at it, opens one screen at a time as the system would, and waits for the screen that a
 * screen starts (network answers arrive on the main looper).
 */
public final class Host {

    private static ActivityController<?> current;
    private static Context currentApplication;

    private Host() {
    }

    public static ApiStandIn startServer() throws IOException {
        ApiStandIn server = new ApiStandIn(0, ApiStandIn.DATA_FILE);
        System.setProperty("tbd.api.url", server.url());
        return server;
    }

    /**
     * Initialises the Facebook SDK as its merged manifest provider would on a device, with its
     * background work and event uploads held back, so that nothing leaves this machine.
     */
    public static void facebook(Context context) {
        FacebookSdk.setExecutor(command -> { });
        FacebookSdk.setApplicationId("0");
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        FacebookSdk.sdkInitialize(context.getApplicationContext());
    }

    /**
     * Opens the screen an Intent names (or the class with no Intent), closing the one before if it
     * belongs to this run of the app.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (current != null && currentApplication == RuntimeEnvironment.getApplication()) {
            current.pause().stop().destroy();
        }
        currentApplication = RuntimeEnvironment.getApplication();
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(screen).setup()
                : Robolectric.buildActivity(screen, intent).setup();
        current = controller;
        return controller.get();
    }

    /** Runs the main looper until the screen starts another one, for up to about ten seconds. */
    public static Intent next(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper for a while, so that answers on their way arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> screenOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
