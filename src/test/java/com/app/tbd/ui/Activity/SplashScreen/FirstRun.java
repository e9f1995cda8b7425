package com.app.tbd.ui.Activity.SplashScreen;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.tbd.R;
import com.app.tbd.start.Host;

/**
 * The app's own start for the tests: the launcher, the first country and language offered, and a
 * log in from the welcome screen, each screen opened as the one before starts it.
 */
public final class FirstRun {

    private FirstRun() {
    }

    /** Opens the screen an Intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        return Host.open(Host.screenOf(intent), intent);
    }

    /** Launcher, country and language, splash again: returns the welcome screen. */
    public static Activity welcome() throws Exception {
        Activity choice = open(Host.next(Host.open(SplashScreenActivity.class, null)));
        Host.settle();
        choice.findViewById(R.id.sc_proceed).performClick();
        return open(Host.next(open(Host.next(choice))));
    }

    /** From the welcome screen, logs in; returns the Intent of the screen the login leads to. */
    public static Intent logIn(String username, String password) throws Exception {
        Activity welcome = welcome();
        welcome.findViewById(R.id.after_boarding_login).performClick();
        Activity login = open(Host.next(welcome));
        ((EditText) login.findViewById(R.id.login_email)).setText(username);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return Host.next(login);
    }
}
