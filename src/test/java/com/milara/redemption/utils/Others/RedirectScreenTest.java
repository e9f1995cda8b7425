/*
 * Checks that the redirect screen logs a screen view on resume and a button click when tapped,
 * then opens its link, once through HMS analytics and once through Firebase. The static
 * AbAnalytics.IsGooglePlayServicesAvailable chooses the route: null leaves it to the Play services
 * check, true forces Firebase. Each part clears the chosen recorder, builds a new MainActivity,
 * taps its button and compares the events rendered as name:key=value text.
 */
package com.milara.redemption.utils.Others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.milara.redemption.MainActivity;
import com.milara.redemption.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedirectScreenTest {

    @Test
    public void resumeLogsTheScreenAndTheButtonLogsItsClickThenOpensTheAddress() {
        // The host has no Play services: the real GoogleApiAvailability sends the screen to HMS.
        AbAnalytics.IsGooglePlayServicesAvailable = null;
        // getInstance is given null, and its recorded list is cleared so earlier events cannot
        // show.
        HiAnalyticsInstance hms = HiAnalytics.getInstance(null);
        hms.logged.clear();
        MainActivity activity = tapButton();
        assertEquals(List.of("screen_view:screen_name=RedirectPage,screen_class=Class_RedirectPage",
                "ButtonClick:Button_Name=RedirectionButton"), hmsEvents(hms));
        assertOpened(activity);

        // A device with Play services logs the same events through Firebase.
        AbAnalytics.IsGooglePlayServicesAvailable = true;
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(null);
        firebase.logged.clear();
        activity = tapButton();
        List<String> events = new ArrayList<>();
        for (FirebaseAnalytics.Logged event : firebase.logged) {
            events.add(event.name + ":" + describe(event.params));
        }
        assertEquals(List.of("screen_view:screen_name=RedirectPage,screen_class=Class_RedirectPage",
                "ButtonClick:Button_Name=RedirectionButton"), events);
        assertOpened(activity);
    }

    private static MainActivity tapButton() {
        // setup() runs the lifecycle through resume, which logs the screen view before the click.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.btn).performClick();
        return activity;
    }

    private static void assertOpened(MainActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://app.redirect.example/F4uy/ab6c1197", started.getDataString());
    }

    private static List<String> hmsEvents(HiAnalyticsInstance hms) {
        List<String> events = new ArrayList<>();
        for (HiAnalyticsInstance.Logged event : hms.logged) {
            events.add(event.eventId + ":" + describe(event.params));
        }
        return events;
    }

    private static String describe(Bundle params) {
        StringBuilder text = new StringBuilder();
        // Keys are read in this fixed order and missing ones are skipped, so the text does not
        // depend on Bundle order. For a click only Button_Name is present, giving
        // Button_Name=RedirectionButton.
        for (String key : new String[]{"screen_name", "screen_class", "Button_Name"}) {
            if (params.containsKey(key)) {
                // A comma goes before every pair except the first.
                text.append(text.length() == 0 ? "" : ",").append(key).append('=').append(params.getString(key));
            }
        }
        return text.toString();
    }
}
