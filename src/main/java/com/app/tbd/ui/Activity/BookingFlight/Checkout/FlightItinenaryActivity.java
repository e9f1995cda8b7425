/*
 * Hosts the itinerary screen. onCreate puts a FlightItinenaryFragment, built from the launching
 * Intent's extras, into main_content and titles the action bar with the thanks string. Back
 * presses are swallowed, and refreshTab only reapplies that title.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class FlightItinenaryActivity extends MainFragmentActivity implements FragmentContainerActivity {

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // getExtras returns null when the Intent carries no extras, and that value is passed on
        // unchanged to newInstance.
        Bundle extra = getIntent().getExtras();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // This runs on every onCreate, including recreation with a saved state, so any restored
        // fragment in main_content is replaced by a new one.
        fragmentManager.beginTransaction().replace(R.id.main_content, FlightItinenaryFragment.newInstance(extra)).commit();

        setActionBarA(getString(R.string.thanks));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }


    public void refreshTab(String s) {
        setActionBarA(getString(R.string.thanks));
    }


    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }

}
