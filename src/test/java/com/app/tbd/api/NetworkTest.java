package com.app.tbd.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.tbd.MainController;
import com.app.tbd.application.MainApplication;
import com.app.tbd.ui.Model.Receive.SearchFlightReceive;
import com.app.tbd.ui.Model.Receive.SignatureReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.SearchFlightRequest;
import com.app.tbd.ui.Model.Request.SignatureRequest;
import com.app.tbd.ui.Model.Request.TBD.LoginRequest;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.ui.Presenter.LoginPresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import server.ApiStandIn;

/**
 * Presenter requests travel through ApiRequestHandler and Retrofit to the API stand-in, and the
 * answers come back on the Bus as the types the screens subscribe to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NetworkTest {

    private ApiStandIn server;
    private MainApplication app;
    private final Answers answers = new Answers();

    @Before
    public void start() throws Exception {
        server = new ApiStandIn(0, ApiStandIn.DATA_FILE);
        System.setProperty("tbd.api.url", server.url());
        app = (MainApplication) RuntimeEnvironment.getApplication();
        MainApplication.component(app).bus().register(answers);
        RealmObjectController.clearCachedResult(app);
    }

    @After
    public void stop() {
        System.clearProperty("tbd.api.url");
        server.stop();
    }

    @Test
    public void loginAnswersReachTheBusAndTheCacheAndFailuresFailTheStatusCheck() {
        LoginPresenter presenter = new LoginPresenter(app);

        presenter.onLogin(login("demo@member.test", "wrong"));
        LoginReceive refused = next(LoginReceive.class);
        assertEquals("Error", refused.getStatus());
        assertEquals("Invalid username or password.", refused.getMessage());
        assertFalse(MainController.getRequestStatus(refused.getStatus(), refused.getMessage(), null));

        presenter.onLogin(login("demo@member.test", "demo1234"));
        LoginReceive member = next(LoginReceive.class);
        assertTrue(MainController.getRequestStatus(member.getStatus(), member.getMessage(), null));
        assertEquals("1000000001", member.getCustomerNumber());
        assertEquals("T3", member.getTierCode());
        assertEquals("12500", member.getBigPoint());
        CachedResult cached = RealmObjectController.getCachedResult(app).get(0);
        assertEquals("UserLogin", cached.getCachedAPI());
        assertEquals(member.getToken(), new Gson().fromJson(cached.getCachedResult(), LoginReceive.class).getToken());

        // A call that never reaches a server still answers the screen, with a failing status.
        System.setProperty("tbd.api.url", "http://127.0.0.1:1");
        presenter.onLogin(login("demo@member.test", "demo1234"));
        LoginReceive unreachable = next(LoginReceive.class);
        assertFalse(MainController.getRequestStatus(unreachable.getStatus(), unreachable.getMessage(), null));
    }

    @Test
    public void aRouteSearchAnswersOnlyThatRoutesFlightsOnThatDay() {
        new LoginPresenter(app).onLogin(login("demo@member.test", "demo1234"));
        LoginReceive member = next(LoginReceive.class);
        BookingPresenter presenter = new BookingPresenter(app);
        SignatureRequest signatureRequest = new SignatureRequest();
        signatureRequest.setToken(member.getToken());
        signatureRequest.setUserName(member.getUserName());
        presenter.onRequestSignature(signatureRequest);
        SignatureReceive signature = next(SignatureReceive.class);

        // A Monday a week or two ahead: KUL-BKI has its daily and its weekday flight then.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 7);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        SearchFlightRequest request = new SearchFlightRequest();
        request.setUserName(member.getUserName());
        request.setToken(member.getToken());
        request.setSignature(signature.getSignature());
        request.setAdult("1");
        request.setChild("0");
        request.setInfant("0");
        request.setDepartureStation0("KUL");
        request.setArrivalStation0("BKI");
        request.setDepartureDate0(date);
        presenter.onSearchFlight(request);

        SearchFlightReceive found = next(SearchFlightReceive.class);
        assertEquals("OK", found.getStatus());
        List<SearchFlightReceive.Journey> journeys = found.getJourneyDateMarket().get(0).getJourney();
        assertEquals(2, journeys.size());
        for (SearchFlightReceive.Journey journey : journeys) {
            SearchFlightReceive.Segment segment = journey.getSegment().get(0);
            assertEquals("KUL", segment.getDepartureStation());
            assertEquals("BKI", segment.getArrivalStation());
            assertTrue(segment.getSTD().startsWith(date));
        }
        assertEquals("GetFLightReceive", RealmObjectController.getCachedResult(app).get(0).getCachedAPI());
    }

    private static LoginRequest login(String username, String password) {
        LoginRequest request = new LoginRequest();
        request.setUsername(username);
        request.setPassword(password);
        request.setLanguageCode("en");
        return request;
    }

    /** Runs the main looper, where Retrofit delivers, until an answer of the type has arrived. */
    private <T> T next(Class<T> type) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object answer : answers.received) {
                if (type.isInstance(answer)) {
                    answers.received.remove(answer);
                    return type.cast(answer);
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " arrived");
    }

    /** Takes what the screens take from the Bus. */
    public static class Answers {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginReceive answer) {
            received.add(answer);
        }

        @Subscribe
        public void onSignature(SignatureReceive answer) {
            received.add(answer);
        }

        @Subscribe
        public void onSearchFlight(SearchFlightReceive answer) {
            received.add(answer);
        }
    }
}
