/*
 * Hosts a RewardsCodeFragment. onCreate places a new fragment built from the launching intent's
 * extras into the main content area and titles the action bar with the rewards code string.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class RewardsCodeActivity extends MainFragmentActivity implements FragmentContainerActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // replace removes any fragment already in main_content, so each onCreate leaves one
        // RewardsCodeFragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, RewardsCodeFragment.newInstance(bundle)).commit();

        String title = getString(R.string.rewards_code);
        this.setActionBarB(title);

    }

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }


}
