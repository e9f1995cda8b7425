/*
 * Hosts the card details fragment in the main content area, forwarding the intent extras as its
 * arguments and using the CARD_NAME extra as the action bar title.
 */
package com.app.tbd.ui.Activity.Profile.BigPay;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class BigPayDetailsActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(BigPayDetailsActivity.this);
        Bundle bundle_property = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, BigPayDetailsFragment.newInstance(bundle_property)).commit();
        setActionBarB(getIntent().getExtras().getString("CARD_NAME"));

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reported through FragmentContainerActivity, while onCreate places the details fragment in
     * main_content rather than in this container.
     */
    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }
}
