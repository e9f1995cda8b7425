package com.app.tbd.ui.Activity.SplashScreen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.app.tbd.R;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The app's own start for the tests: the launcher, the first country and language offered, and a
 * log in from the welcome screen, each screen opened as the one before starts it; and the member
 * the app has stored.
 */
public final class FirstRun {

    private FirstRun() {
    }

    /** Launcher, country and language, splash again: returns the welcome screen. */
    public static Activity welcome() throws Exception {
        Activity choice = Host.open(Host.next(Host.open(SplashScreenActivity.class, null)));
        Host.settle();
        choice.findViewById(R.id.sc_proceed).performClick();
        return Host.open(Host.next(Host.open(Host.next(choice))));
    }

    /** From the welcome screen, logs in; returns the Intent of the screen the login leads to. */
    public static Intent logIn(String username, String password) throws Exception {
        Activity welcome = welcome();
        welcome.findViewById(R.id.after_boarding_login).performClick();
        Activity login = Host.open(Host.next(welcome));
        ((EditText) login.findViewById(R.id.login_email)).setText(username);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return Host.next(login);
    }

    /** Logs the seeded member in and opens the Profile tab from Home. */
    public static Activity profile() throws Exception {
        Activity home = Host.open(logIn("demo@member.test", "demo1234"));
        home.findViewById(R.id.tab_profile).performClick();
        Activity profile = Host.open(Host.next(home));
        Host.settle();
        return profile;
    }

    /** Taps the entry of Home's menu with the title; returns the Intent of the screen it leads to. */
    public static Intent menu(Activity home, String title) throws InterruptedException {
        menuEntry(home, title).performClick();
        return Host.next(home);
    }

    /** The entry of Home's menu (at the end of its list) with the title, or null. */
    public static View menuEntry(Activity home, String title) {
        ListView list = (ListView) home.findViewById(R.id.home_promo_list);
        ArrayList<View> found = new ArrayList<>();
        list.getAdapter().getView(list.getCount() - 1, null, list).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    /** The member the app stored. */
    public static LoginReceive member() {
        UserInfoJSON row = RealmObjectController.getRealmInstance(RuntimeEnvironment.getApplication())
                .where(UserInfoJSON.class).findAll().get(0);
        return new Gson().fromJson(row.getUserInfo(), LoginReceive.class);
    }
}
