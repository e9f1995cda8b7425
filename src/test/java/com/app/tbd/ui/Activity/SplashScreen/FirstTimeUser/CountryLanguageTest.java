/*
 * Drives the first-run country and language screen directly. It picks entry 1 of each spinner,
 * proceeds, and checks the saved preferences and the screens that follow. The proceed tap leads
 * back to the splash. With a saved choice, the splash goes on to the welcome screen and subscribes
 * to a topic built from the country code and the language.
 */
package com.app.tbd.ui.Activity.SplashScreen.FirstTimeUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.AfterBoardingActivity;
import com.app.tbd.ui.Activity.SplashScreen.SplashScreenActivity;
import com.app.tbd.utils.SharedPrefManager;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CountryLanguageTest {

    @Test
    public void thePickedCountryAndLanguageAreSavedAndTheStartGoesOnWithThem() throws Exception {
        ApiStandIn server = Host.startServer();
        // Cleared first so that the final contains check sees only what this run subscribed.
        FirebaseMessaging.getInstance().topics.clear();
        try {
            Activity choice = Host.open(SC_Activity.class, new Intent());
            // Settled before any selection so the spinners hold their entries before index 1 is
            // chosen.
            Host.settle();
            ((Spinner) choice.findViewById(R.id.sc_country)).setSelection(1);
            // The main looper is idled between the two selections so the country selection is
            // handled before the language is set.
            shadowOf(Looper.getMainLooper()).idle();
            ((Spinner) choice.findViewById(R.id.sc_language)).setSelection(1);
            choice.findViewById(R.id.sc_proceed).performClick();

            Intent next = Host.next(choice);
            assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
            SharedPrefManager pref = new SharedPrefManager(choice);
            // Index 1 of each spinner gives TH, Thailand and th, with th-TH as the hard-coded
            // language, and the first-time flag stored under key Y becomes N.
            assertEquals("TH", pref.get("SAVED_COUNTRY_CODE"));
            assertEquals("Thailand", pref.getSavedCountry().get("SAVED_COUNTRY"));
            assertEquals("th", pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE"));
            assertEquals("th-TH", pref.getHardCodeLanguage().get("HARD_CODE_LANGUAGE"));
            assertEquals("N", pref.getFirstTimeUser().get("Y"));

            // With the choice saved, opening the splash again skips the choice screen and goes to
            // the welcome screen.
            next = Host.next(Host.open(next));
            assertEquals(AfterBoardingActivity.class.getName(), next.getComponent().getClassName());
            // The topic joins the country code and the hard-coded language with an underscore: TH,
            // then _, then th-TH.
            assertTrue(FirebaseMessaging.getInstance().topics.contains("TH_th-TH"));
        } finally {
            server.stop();
        }
    }
}
