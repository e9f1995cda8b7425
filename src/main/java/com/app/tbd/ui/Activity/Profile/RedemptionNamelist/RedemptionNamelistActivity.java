/*
 * Hosts the redemption name list screen. It adds a RedemptionNamelistFragment that takes the
 * launch extras as arguments, and it shows the main title in the action bar.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class RedemptionNamelistActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // On recreation savedInstanceState is non-null and the fragment manager restores the
        // existing fragment, so no second copy is added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, RedemptionNamelistFragment.newInstance(bundle)).commit();
        }
        setActionBarB(getString(R.string.rn_main_title));
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }
}
