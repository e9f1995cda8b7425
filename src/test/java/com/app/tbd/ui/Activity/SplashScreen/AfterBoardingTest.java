/*
 * Checks the welcome screen reached after the first-run country and language choice. Its text must
 * open with the login wording, and its two buttons must start the login screen and the
 * registration screen.
 */
package com.app.tbd.ui.Activity.SplashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.Login.LoginActivity;
import com.app.tbd.ui.Activity.Register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AfterBoardingTest {

    @Test
    public void theWelcomeShowsTheLoginWordingAndLeadsToLogInOrSignUp() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity welcome = FirstRun.welcome();
            // Only the first line of the text is fixed here, and the rest of the wording is not
            // compared.
            assertTrue(((TextView) welcome.findViewById(R.id.after_boarding_text)).getText().toString()
                    .startsWith("Fly for free with your points\n"));

            // getNextStartedActivity takes the recorded start off the queue, so the check after
            // the second click sees only the sign-up Intent.
            welcome.findViewById(R.id.after_boarding_login).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
            welcome.findViewById(R.id.after_boarding_signup).performClick();
            assertEquals(RegisterActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
