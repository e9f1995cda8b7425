/*
 * Drives the app under Robolectric through its first screens against a local API server. Each
 * Host.open builds the screen that an Intent names and closes the one before it, Host.next runs
 * the main looper until that screen starts another, and Screens.show records what is shown. The
 * server's URL is set as a system property before any screen opens, and the server is stopped in
 * finally even when a step throws.
 */
package com.app.tbd.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.ui.Activity.SplashScreen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiStandIn;

/**
 * The start command of the app (README): starts the API stand-in, launches SplashScreenActivity
 * as a first-time user would, and follows the start chain with the stand-in's seeded member
 * (country and language, welcome, log in, then the screens the answers lead to), printing each
 * screen's text and writing its picture under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity screen = Host.open(SplashScreenActivity.class, null);
            Screens.show(screen, "1-splash");
            // The splash screen opens the next screen itself; a null Intent here would make the
            // next open throw a NullPointerException.
            Intent next = Host.next(screen);

            screen = Host.open(next);
            Host.settle();
            Screens.show(screen, "2-country-language");
            System.out.println("-- continue with the country and language shown");
            screen.findViewById(R.id.sc_proceed).performClick();
            next = Host.next(screen);

            // The screen after country and language starts the next one straight away, and it is
            // not recorded.
            screen = Host.open(next);
            next = Host.next(screen);
            screen = Host.open(next);
            Screens.show(screen, "3-welcome");
            System.out.println("-- log in");
            screen.findViewById(R.id.after_boarding_login).performClick();
            next = Host.next(screen);

            screen = Host.open(next);
            ((EditText) screen.findViewById(R.id.login_email)).setText("demo@member.test");
            ((EditText) screen.findViewById(R.id.login_password)).setText("demo1234");
            Screens.show(screen, "4-login");
            System.out.println("-- log in as demo@member.test");
            screen.findViewById(R.id.login_button).performClick();
            next = Host.next(screen);

            // Shows up to three more screens, numbered 5 to 7, and stops early when no screen was
            // started or when the shown screen has no tier_proceed button.
            for (int step = 5; next != null && step < 8; step++) {
                screen = Host.open(next);
                Host.settle();
                String name = step + "-" + screen.getClass().getSimpleName();
                Screens.show(screen, name);
                if (screen.findViewById(R.id.tier_proceed) == null) {
                    break;
                }
                System.out.println("-- proceed");
                screen.findViewById(R.id.tier_proceed).performClick();
                // Settles before waiting, so that an answer requested by the tap can arrive and
                // lead to the next start.
                Host.settle();
                next = Host.next(screen);
            }
        } finally {
            server.stop();
        }
    }
}
