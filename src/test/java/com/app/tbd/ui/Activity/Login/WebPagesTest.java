/*
 * Checks the addresses that the login screen's web pages load. The sign-up and forgot-password
 * buttons are clicked on one login screen and their intents collected; each intent is then opened
 * through page, which returns the URL its WebView last loaded. UpdateProfileActivity is opened
 * from a hand-built intent. Its expected URL shows USERNAME and TOKEN put into the query string
 * exactly as given.
 */
package com.app.tbd.ui.Activity.Login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class WebPagesTest {

    @Test
    public void signUpForgotPasswordAndTheForcedProfileUpdateShowTheirPages() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity welcome = FirstRun.welcome();
            welcome.findViewById(R.id.after_boarding_login).performClick();
            Activity login = Host.open(Host.next(welcome));
            login.findViewById(R.id.login_sign_up).performClick();
            Intent signUp = Host.next(login);
            login.findViewById(R.id.login_forgot_password).performClick();
            Intent forgot = Host.next(login);

            assertEquals("https://www.loyalty.example/en/my/registrationmobileios", page(signUp));
            assertEquals("https://www.loyalty.example/en/my/registrationmobile-forgotpassword", page(forgot));
            Intent update = new Intent().putExtra("USERNAME", "demo@member.test").putExtra("TOKEN", "t1");
            update.setClassName(login, UpdateProfileActivity.class.getName());
            assertEquals("https://www.loyalty.example/registration-social?username=demo@member.test&token=t1", page(update));
        } finally {
            server.stop();
        }
    }

    /**
     * Opens the screen, calls Host.settle, and reads the last URL loaded into the view with id
     * webview. Every screen passed here must use that id.
     */
    private static String page(Intent intent) throws Exception {
        Activity screen = Host.open(intent);
        Host.settle();
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
