/*
 * Checks the screen shown after logging in with an inactive account. A server is started before
 * each test and stopped after it. The dormant member reactivates through the first button and an
 * agreement dialog, and is then sent home. The blocked member sees a title, subtitle and button
 * label taken from the login reply, has no reactivate button, and can only go on to registration.
 */
package com.app.tbd.ui.Activity.Deactivate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.Register.RegisterActivity;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Activity.Tab.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class DeactivateTest {

    private ApiStandIn server;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aDeactivatedMemberReactivatesAgreesAndGoesHome() throws Exception {
        // The intent returned by FirstRun.logIn is opened as the screen under test.
        Activity screen = Host.open(FirstRun.logIn("dormant@member.test", "dormant1234"));

        screen.findViewById(R.id.deactivate_button1).performClick();
        // Settling lets the click's work finish, so that the latest dialog is the agreement one.
        Host.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_yes).performClick();

        // Host.next gives the intent the agreement led to, which must target the home screen.
        assertEquals(HomeActivity.class.getName(), Host.next(screen).getComponent().getClassName());
    }

    @Test
    public void anotherTierShowsTheServersWordsAndCanOnlySignUp() throws Exception {
        Activity screen = Host.open(FirstRun.logIn("blocked@member.test", "blocked1234"));

        assertEquals("Your account is inactive", ((TextView) screen.findViewById(R.id.deactivate_title)).getText().toString());
        assertEquals("Reactivate it to use your points again.", ((TextView) screen.findViewById(R.id.deactivate_subtitle)).getText().toString());
        assertEquals("Contact us", ((TextView) screen.findViewById(R.id.custom_button)).getText().toString());
        // The button is GONE, not just invisible, so for this tier it takes no space at all.
        assertEquals(View.GONE, screen.findViewById(R.id.deactivate_button1).getVisibility());
        screen.findViewById(R.id.deactivate_button2).performClick();
        // getNextStartedActivity returns the oldest intent started from this activity that has not
        // yet been taken, so the second button must start registration before any other screen.
        assertEquals(RegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
