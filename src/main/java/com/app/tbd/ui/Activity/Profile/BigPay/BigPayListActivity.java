/*
 * Hosts the card list fragment in the main content area, forwarding the intent extras, which the
 * fragment reads for the card list JSON, user name, token and points.
 */
package com.app.tbd.ui.Activity.Profile.BigPay;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class BigPayListActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(BigPayListActivity.this);
        Bundle bundle_property = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, BigPayListFragment.newInstance(bundle_property)).commit();
        // The title is a fixed string resource, unlike the details screen, which takes its title
        // from an extra.
        setActionBarB(getString(R.string.big_pay));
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
