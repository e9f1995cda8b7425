/*
 * Hosts the multi-campaign screen: on creation it places a MultiCampaignFragment built from the
 * launching intent's extras into the main content area, and it titles the action bar from those
 * same extras.
 */
package com.app.tbd.ui.Activity.MultiCampaign;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class MultiCampaignActivity extends MainFragmentActivity implements FragmentContainerActivity {
    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle BUNDLE = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, MultiCampaignFragment.newInstance(BUNDLE)).commit();
        // Needs non-null extras that hold PROMO_CATEGORY; the same bundle also becomes the
        // fragment's arguments.
        setActionBarB(BUNDLE.getString("PROMO_CATEGORY"));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
