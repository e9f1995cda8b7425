/*
 * Hosts the seat tab screen. On creation it binds views, opens shared preferences and puts a
 * SeatTabFragment built from the launching intent's extras into main_content.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;
import com.app.tbd.utils.SharedPrefManager;

public class SeatTabActivity extends MainFragmentActivity implements FragmentContainerActivity {

    SharedPrefManager pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        pref = new SharedPrefManager(this);
        String userPointBalance=    pref.getBalancePoint().get("BALANCE_POINT");
        Bundle extras = this.getIntent().getExtras();
        // replace swaps out any fragment already in main_content, and commit schedules the change
        // instead of running it at once. extras is null when the intent carried none.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, SeatTabFragment.newInstance(extras)).commit();
    }

    @Override
    public void onResume() {

        super.onResume();

    }


    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }
}
