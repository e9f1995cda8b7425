/*
 * Opens the redirect activity on its own, with no application class or server configured, and
 * records its screen. It then clicks the activity's button and prints the events that the two
 * analytics instances kept, along with the Intent the click started.
 */
package com.app.tbd.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.milara.redemption.MainActivity;
import com.milara.redemption.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command of the redirect screen (README): starts com.milara.redemption.MainActivity
 * under Robolectric, prints what it shows, taps its button, prints what was logged and the
 * Intent it started, and writes target/screens/redirect.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class RedirectStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.show(activity, "redirect");

        System.out.println("-- tap the button");
        activity.findViewById(R.id.btn).performClick();
        // Both lists are read after the click, so each holds what the activity logged while it was
        // created and when the button was tapped.
        for (FirebaseAnalytics.Logged event : FirebaseAnalytics.getInstance(activity).logged) {
            System.out.println("   Firebase Analytics: " + event.name + " " + event.params);
        }
        for (HiAnalyticsInstance.Logged event : HiAnalytics.getInstance(activity).logged) {
            System.out.println("   HMS Analytics: " + event.eventId + " " + event.params);
        }
        // A click that starts nothing leaves this null, and the println below then throws a
        // NullPointerException that fails the run.
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("   started: " + started.getAction() + " " + started.getDataString());
    }
}
