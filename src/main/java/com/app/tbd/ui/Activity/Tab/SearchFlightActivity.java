/*
 * Hosts the flight search screen. On creation it puts a SearchFlightFragment, built from the
 * launching intent's extras, into the main content area and sets the action bar title. On each
 * resume it reloads the stored login data and reports the screen to analytics.
 */
package com.app.tbd.ui.Activity.Tab;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.ui.Model.ISR;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import io.realm.RealmResults;

public class SearchFlightActivity extends MainFragmentActivity implements ISR {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle incomingBundle = getIntent().getExtras();
        // replace removes any fragment already in main_content, so a recreated activity does not
        // stack a second search fragment; the extras may be null when the intent carried none.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, SearchFlightFragment.newInstance(incomingBundle), "xx").commit();
        setActionBarB(getResources().getString(R.string.action_bar_search_flight));

    }

    @Override
    public String getScreenName() {
        return "FlightRedemption";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so user data saved while another screen was
        // in front is read again here.
        final RealmResults<UserInfoJSON> results = RealmObjectController.getRealmInstanceContext(aAct).where(UserInfoJSON.class).findAll();
        // Only the first stored row is used; with no rows, loginReceive keeps whatever value it
        // held before.
        if (results.size() > 0) {
            loginReceive = new Gson().fromJson(results.get(0).getUserInfo(), LoginReceive.class);
        }
        AnalyticsApplication.sendScreenView("Flight search tab loaded");
        AnalyticsApplication.FirebasePageView("FlightRedemption ", aAct);
        AnalyticsApplication.FirebaseButtonClick("click_FlightSearch", aAct);

    }
}
