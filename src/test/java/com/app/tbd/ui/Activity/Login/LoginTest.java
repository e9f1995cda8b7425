/*
 * Covers email login against an ApiStandIn server that is started before each test and stopped
 * after it. One test runs FirstRun.logIn for a new member and checks where the chain ends and what
 * it leaves behind: the TierActivity intent with the serialized login and the forced agreement
 * text, a Welcome item in the notification inbox, and the login and first-time flags in
 * SharedPrefManager. The other test drives the login screen by hand through three cases in order:
 * an empty password, a wrong password and a deactivated member. All three reuse the same screen
 * and fields.
 */
package com.app.tbd.ui.Activity.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.Deactivate.DeactivateActivity;
import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Activity.Tier.TierActivity;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LoginTest {

    /**
     * Set in start and stopped in stop, so each test runs against its own server.
     */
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
    public void aFirstLoginRunsTheChainToTheTierScreen() throws Exception {
        Intent next = FirstRun.logIn("new@member.test", "new12345");

        assertEquals(TierActivity.class.getName(), next.getComponent().getClassName());
        // LOGIN_INFO carries the login response as JSON; parsing it back with Gson checks that the
        // user name came through intact.
        assertEquals("new@member.test", new Gson().fromJson(next.getStringExtra("LOGIN_INFO"), LoginReceive.class).getUserName());
        assertTrue(next.getStringExtra("FORCE_AGREE").contains("terms of membership"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Welcome", RealmInboxNotification.getNotificationInbox(app).get(0).getTitle());
        SharedPrefManager pref = new SharedPrefManager(app);
        assertEquals("Y", pref.getLoginStatus().get("ISLOGIN"));
        assertEquals("Y", pref.getFirstTime().get("FIRST_TIME"));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordStaysAndADeactivatedTierIsSentAway() throws Exception {
        Activity welcome = FirstRun.welcome();
        welcome.findViewById(R.id.after_boarding_login).performClick();
        Activity login = Host.open(Host.next(welcome));
        EditText email = (EditText) login.findViewById(R.id.login_email);
        EditText password = (EditText) login.findViewById(R.id.login_password);

        email.setText("demo@member.test");
        login.findViewById(R.id.login_button).performClick();
        // With only the email filled, the password field gets an error and nothing is cached, so
        // no login result was stored.
        Host.settle();
        assertNotNull(password.getError());
        assertEquals(0, RealmObjectController.getCachedResult(login).size());

        password.setText("wrong");
        login.findViewById(R.id.login_button).performClick();
        Host.settle();
        // A rejected password starts no activity, and the server's message is shown in a
        // SweetAlertDialog.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("Invalid username or password.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        email.setText("dormant@member.test");
        password.setText("dormant1234");
        login.findViewById(R.id.login_button).performClick();
        // The dormant member's login succeeds but is routed to DeactivateActivity, with the tier
        // code, user name and a token passed as extras.
        Intent next = Host.next(login);
        assertEquals(DeactivateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T5", next.getStringExtra("TIER_CODE"));
        assertEquals("dormant@member.test", next.getStringExtra("USERNAME"));
        assertNotNull(next.getStringExtra("TOKEN"));
    }
}
