/*
 * Drives the login presenter end to end against the server that Host.startServer starts, reading
 * each answer as a LoginReceive through Host.answer. One presenter goes through three cases in
 * order. A wrong password gives an Error status that MainController.getRequestStatus rejects. The
 * right password gives the member's number, tier and points, and leaves a UserLogin entry in the
 * Realm cache. An API address pointing at a closed port still yields an answer, but its status
 * fails the same check.
 */
package com.app.tbd.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.tbd.MainController;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.TBD.LoginRequest;
import com.app.tbd.ui.Presenter.LoginPresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiStandIn;

/**
 * Presenter requests travel through ApiRequestHandler and Retrofit to the API stand-in, and the
 * answers come back on the Bus as the types the screens subscribe to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NetworkTest {

    @Test
    public void loginAnswersReachTheBusAndTheCacheAndFailuresFailTheStatusCheck() throws Exception {
        // The server is stopped in the finally block, so a failed assertion does not leave it
        // running.
        ApiStandIn server = Host.startServer();
        try {
            LoginPresenter presenter = new LoginPresenter(RuntimeEnvironment.getApplication());

            LoginReceive refused = login(presenter, "wrong");
            assertEquals("Error", refused.getStatus());
            assertEquals("Invalid username or password.", refused.getMessage());
            assertFalse(MainController.getRequestStatus(refused.getStatus(), refused.getMessage(), null));

            LoginReceive member = login(presenter, "demo1234");
            assertTrue(MainController.getRequestStatus(member.getStatus(), member.getMessage(), null));
            assertEquals("1000000001", member.getCustomerNumber());
            assertEquals("T3", member.getTierCode());
            assertEquals("12500", member.getBigPoint());
            // Reading index 0 relies on the successful login being the first cached entry. If the
            // refused login had cached something first, the UserLogin check would fail.
            CachedResult cached = RealmObjectController.getCachedResult(RuntimeEnvironment.getApplication()).get(0);
            assertEquals("UserLogin", cached.getCachedAPI());
            // The cached JSON is parsed back to a LoginReceive and the tokens are compared, so the
            // check holds however the cached string is formatted.
            assertEquals(member.getToken(), new Gson().fromJson(cached.getCachedResult(), LoginReceive.class).getToken());

            // A call that never reaches a server still answers the screen, with a failing status.
            System.setProperty("tbd.api.url", "http://127.0.0.1:1");
            // Nothing normally listens on port 1 of the loopback address, so the connection is
            // refused instead of answered.
            LoginReceive unreachable = login(presenter, "demo1234");
            assertFalse(MainController.getRequestStatus(unreachable.getStatus(), unreachable.getMessage(), null));
        } finally {
            server.stop();
        }
    }

    /**
     * Builds a request for the fixed demo address with the given password and the English language
     * code. Host.answer then runs presenter.onLogin on it and gives back the LoginReceive it
     * yields.
     */
    private static LoginReceive login(LoginPresenter presenter, String password) throws InterruptedException {
        LoginRequest request = new LoginRequest();
        request.setUsername("demo@member.test");
        request.setPassword(password);
        request.setLanguageCode("en");
        return Host.answer(LoginReceive.class, () -> presenter.onLogin(request));
    }
}
