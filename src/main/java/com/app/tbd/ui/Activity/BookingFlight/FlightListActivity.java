/*
 * Hosts the flight list screen. On creation it places a FlightListFragment, built from the
 * launching Intent's extras, into main_content and sets the select-flight action bar title.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;
import com.app.tbd.utils.SharedPrefManager;

public class FlightListActivity extends MainFragmentActivity implements FragmentContainerActivity {
    SharedPrefManager pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The extras are passed on as they are, including null when the Intent carries none.
        Bundle b = getIntent().getExtras();
        // replace removes any fragment already in main_content, so recreating the activity puts in
        // a fresh FlightListFragment instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, FlightListFragment.newInstance(b)).commit();
        String actionBarTitle = getString(R.string.action_bar_select_flight);
        setActionBarC(actionBarTitle);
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
