/*
 * Checks that the profile's Ask BIG entry opens a help page built from the saved country and
 * language codes. The profile is reached through FirstRun, and TH and th are saved in
 * SharedPrefManager. The test then clicks the entry and checks the title bar text and that both
 * codes appear in the path of the WebView's last loaded URL.
 */
package com.app.tbd.ui.Activity.Profile.AskBIG;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.utils.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AskBIGTest {

    @Test
    public void theProfileOpensTheHelpPageOfTheSavedCountryAndLanguage() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity profile = FirstRun.profile();
            // As the first-run country and language screen saves them.
            SharedPrefManager pref = new SharedPrefManager(profile);
            // The codes are saved after the profile is open but before the click, so the help
            // screen finds them when it starts.
            pref.setSavedCountryCode("TH");
            pref.setSavedLanguageSCode("th");
            profile.findViewById(R.id.profile_ask).performClick();
            Activity ask = Host.open(Host.next(profile));
            assertEquals(ask.getString(R.string.ask_big), ((TextView) ask.findViewById(R.id.actionbar_title)).getText().toString());
            WebView page = (WebView) ask.findViewById(R.id.webview);
            assertEquals("https://www.loyalty.example/th/th/askbig-mobile", shadowOf(page).getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }
}
