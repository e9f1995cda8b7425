package com.app.tbd.ui.Activity.BookingFlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.Tab.SearchFlightActivity;
import com.app.tbd.ui.Model.JSON.PromoTransaction;
import com.app.tbd.ui.Model.Receive.InitialLoadReceiveLogin;
import com.app.tbd.ui.Model.Receive.MultiCampaignReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.InitialLoadRequest;
import com.app.tbd.ui.Model.Request.MultiCampaignRequest;
import com.app.tbd.ui.Model.Request.TBD.LoginRequest;
import com.app.tbd.ui.Presenter.HomePresenter;
import com.app.tbd.ui.Presenter.LoginPresenter;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * What the booking tests start from: a member signed in through the login presenter, saved and
 * given the routes of the initial load as the login screen does; the campaigns the home screen
 * asks for; the fixed-points search that a promotion card starts, and the date picker and flight
 * list it leads to; and the calendar's day cells.
 */
public final class Member {

    private final List<Object> received = new ArrayList<>();

    private Member() {
    }

    public static LoginReceive signIn(String username, String password) {
        final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        final LoginRequest login = new LoginRequest();
        login.setUsername(username);
        login.setPassword(password);
        login.setLanguageCode("en");
        LoginReceive member = ask(LoginReceive.class, new Runnable() {
            public void run() {
                new LoginPresenter(app).onLogin(login);
            }
        });
        RealmObjectController.saveUserInformation(app, new Gson().toJson(member));
        InitialLoadReceiveLogin data = ask(InitialLoadReceiveLogin.class, new Runnable() {
            public void run() {
                new LoginPresenter(app).initialLoad(new InitialLoadRequest());
            }
        });
        new SharedPrefManager(app).setRoute(new Gson().toJson(data.getObj().getRouteList()));
        return member;
    }

    /** The campaigns of a country, asked for as the home screen asks. */
    public static MultiCampaignReceive campaigns(LoginReceive member, String country) {
        final MultiCampaignRequest request = new MultiCampaignRequest();
        request.setCountryCode(country);
        request.setLanguageCode("en");
        request.setUserName(member.getUserName());
        request.setToken(member.getToken());
        return ask(MultiCampaignReceive.class, new Runnable() {
            public void run() {
                new HomePresenter(RuntimeEnvironment.getApplication()).onMultiCampaignRequest(request);
            }
        });
    }

    private static <T> T ask(Class<T> type, Runnable request) {
        Bus bus = MainApplication.component(RuntimeEnvironment.getApplication()).bus();
        Member answers = new Member();
        bus.register(answers);
        try {
            request.run();
            return answers.next(type);
        } finally {
            bus.unregister(answers);
        }
    }

    /** The Promo_Transaction of a fixed-points card, built as the home screen's card builds it. */
    public static String fixedPoints(String from, String fromName, String to, String toName, String currency) {
        PromoTransaction promo = new PromoTransaction();
        promo.setDepartureCode(from);
        promo.setDepartText(fromName);
        promo.setArrivalCode(to);
        promo.setArrivalText(toName);
        promo.setFlightType("OneWay");
        promo.setFlightCode("FG");
        promo.setCampaignType("FixedPoints");
        promo.setDepartureCurrencyCode(currency);
        new SharedPrefManager(RuntimeEnvironment.getApplication()).setCampaignType("FixedPoints");
        return new Gson().toJson(promo);
    }

    /** The date picker that the search of a fixed-points card KUL to BKI opens. */
    public static Intent datePicker() throws InterruptedException {
        Intent card = new Intent(RuntimeEnvironment.getApplication(), SearchFlightActivity.class)
                .putExtra("Promo_Transaction", fixedPoints("KUL", "Kuala Lumpur", "BKI", "Kota Kinabalu", "MYR"));
        Activity search = Host.open(SearchFlightActivity.class, card);
        search.findViewById(R.id.btnSearchFlight).performClick();
        return Host.next(search);
    }

    /**
     * The flight list that a search of the fixed-points card KUL to BKI opens for the dates picked
     * (back null for one way), through the date picker's calendar.
     */
    public static Intent flightList(String depart, String back) throws InterruptedException {
        Activity dates = Host.open(com.app.tbd.ui.Activity.Picker.SearchDatePickerActivity.class, datePicker());
        Host.settle();
        cell(dates.findViewById(R.id.recyclerView), depart).performClick();
        if (back != null) {
            cell(dates.findViewById(R.id.recyclerView), back).performClick();
        }
        dates.findViewById(R.id.btnSearch).performClick();
        return Host.next(dates);
    }

    /** The day of the given week day at least `ahead` days on, as yyyy-MM-dd. */
    public static String day(int weekDay, int ahead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, ahead);
        while (day.get(Calendar.DAY_OF_WEEK) != weekDay) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** The yyyy-MM-dd date some days after another. */
    public static String after(String date, int days) throws java.text.ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar day = Calendar.getInstance();
        day.setTime(format.parse(date));
        day.add(Calendar.DAY_OF_MONTH, days);
        return format.format(day.getTime());
    }

    /** The calendar's day cell of a yyyy-MM-dd date, or null when no month shown holds it. */
    public static View cell(View view, String date) {
        if (view.getId() == R.id.d && date.equals(view.getTag())) {
            return (View) view.getParent().getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View cell = cell(((ViewGroup) view).getChildAt(i), date);
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    @Subscribe
    public void onLogin(LoginReceive answer) {
        received.add(answer);
    }

    @Subscribe
    public void onInitialLoad(InitialLoadReceiveLogin answer) {
        received.add(answer);
    }

    @Subscribe
    public void onCampaigns(MultiCampaignReceive answer) {
        received.add(answer);
    }

    private <T> T next(Class<T> type) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object answer : received) {
                if (type.isInstance(answer)) {
                    received.remove(answer);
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
}
