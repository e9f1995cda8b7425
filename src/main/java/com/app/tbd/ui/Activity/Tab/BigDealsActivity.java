/*
 * Hosts BigDealsFragment, built from the intent extras, in main_content under the big_deals title.
 * On every resume it reloads the stored login from Realm and sends screen and click analytics for
 * the Lifestyle tab.
 */
package com.app.tbd.ui.Activity.Tab;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.ui.Model.ISR;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

public class BigDealsActivity extends MainFragmentActivity implements ISR {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds this activity's annotated views once the superclass has set up the
        // activity.
        ButterKnife.bind(this);

        Bundle args = getIntent().getExtras();
        FragmentManager fm = getSupportFragmentManager();

        fm.beginTransaction()
                .replace(R.id.main_content, BigDealsFragment.newInstance(args), "xx")
                .commit();

        setActionBarB(getResources().getString(R.string.big_deals));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the first stored UserInfoJSON row and decodes its JSON into loginReceive. With no
        // rows, loginReceive keeps whatever value it had before.
        Realm realm = RealmObjectController.getRealmInstanceContext(aAct);
        RealmResults<UserInfoJSON> results = realm
                .where(UserInfoJSON.class)
                .findAll();
        if (results.size() > 0) {
            loginReceive = (new Gson()).fromJson(results.get(0).getUserInfo(),
                    LoginReceive.class);
        }

        // Runs on every resume, not only on first creation. It sends a screen view, a Firebase
        // page view and a Firebase click event.
        String screenName = "Lifestyle tab loaded";
        AnalyticsApplication.sendScreenView(screenName);
        AnalyticsApplication.FirebasePageView("Lifestyle ", aAct);
        AnalyticsApplication.FirebaseButtonClick("click_Lifestyle", aAct);
    }

    /**
     * The screen name this activity reports.
     */
    @Override
    public String getScreenName() {
        return "Lifestyle";
    }
}
