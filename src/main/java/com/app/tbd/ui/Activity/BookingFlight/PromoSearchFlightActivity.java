/*
 * Hosts the promo flight search screen. onCreate passes the launching intent's extras unchanged to
 * a new PromoSearchFlightFragment, places it in main_content and then sets the action bar title.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;
import com.app.tbd.utils.SharedPrefManager;

public class PromoSearchFlightActivity extends MainFragmentActivity implements FragmentContainerActivity {

    SharedPrefManager pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The fragment reads its PROMO_DETAIL JSON from these extras, so the caller must put it
        // there.
        Bundle bundle = this.getIntent().getExtras();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, PromoSearchFlightFragment.newInstance(bundle))
                .commit();

        setActionBarB(getString(R.string.action_bar_search_flight));

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int getFragmentContainerId() {
        // This is the id reported to FragmentContainerActivity callers, not the one used in
        // onCreate.
        return R.id.main_activity_fragment_container;
    }
}
