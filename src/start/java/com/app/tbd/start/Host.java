package com.app.tbd.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Looper;

import com.app.tbd.application.MainApplication;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import server.ApiStandIn;

/**
 * Plays the host's part for the start commands and the tests: starts the API stand-in on loopback
 * and points the app at it, opens one screen at a time as the system would, waits for the screen
 * that a screen starts or the answer a request brings (network answers arrive on the main looper),
 * and catches the app ending the process.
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

    /** Opens the screen an Intent names, as the system does once a screen has started it. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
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

    /** Runs a request and the main looper until an answer of the type arrives on the app's Bus. */
    public static <T> T answer(Class<T> type, Runnable request) throws InterruptedException {
        final List<Object> received = new ArrayList<>();
        Object listener = new Object() {
            @Subscribe
            public void on(Object answer) {
                received.add(answer);
            }
        };
        Bus bus = MainApplication.component(RuntimeEnvironment.getApplication()).bus();
        bus.register(listener);
        try {
            request.run();
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Object answer : received) {
                    if (type.isInstance(answer)) {
                        return type.cast(answer);
                    }
                }
                Thread.sleep(20);
            }
            throw new AssertionError("no " + type.getSimpleName() + " arrived");
        } finally {
            bus.unregister(listener);
        }
    }

    /**
     * Runs an action that may end the process, refusing the exit so that the runner lives on, and
     * returns the status it exited with (null if it did not). The previous security manager is
     * put back after.
     */
    @SuppressWarnings("removal")
    public static Integer exit(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException(String.valueOf(status));
            }
        });
        try {
            action.run();
            return null;
        } catch (SecurityException exit) {
            return Integer.valueOf(exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
