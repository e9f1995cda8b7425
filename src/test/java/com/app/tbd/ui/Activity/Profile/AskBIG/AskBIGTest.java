package com.app.tbd.ui.Activity.Profile.AskBIG;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.utils.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AskBIGTest {

    @Test
    public void theHelpPageIsTheOneOfTheSavedCountryAndLanguage() {
        // As the first-run country and language screen saves them.
        SharedPrefManager pref = new SharedPrefManager(RuntimeEnvironment.getApplication());
        pref.setSavedCountryCode("TH");
        pref.setSavedLanguageSCode("th");
        Activity ask = Host.open(AskBIGActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AskBIGActivity.class).putExtra("CARD_NAME", "Ask"));
        WebView page = (WebView) ask.findViewById(R.id.webview);
        assertEquals("https://www.loyalty.example/th/th/askbig-mobile", shadowOf(page).getLastLoadedUrl());
    }
}
