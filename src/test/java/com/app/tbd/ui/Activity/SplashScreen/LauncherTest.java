/*
 * Checks that the launcher splash, opened with no Intent on a first run, goes straight to the
 * country and language choice.
 */
package com.app.tbd.ui.Activity.SplashScreen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstTimeUser.SC_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LauncherTest {

    @Test
    public void theLauncherLeavesTheSplashForTheFirstRunChoice() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            // A null Intent opens the splash as the launcher would, and Host.next returns the
            // Intent the splash starts.
            Intent next = Host.next(Host.open(SplashScreenActivity.class, null));
            assertEquals(SC_Activity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
