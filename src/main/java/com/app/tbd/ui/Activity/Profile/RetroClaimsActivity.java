/*
 * Opens the retro-claims screen by placing a RetroClaimsFragment into the main content area,
 * passing the launching intent's extras through as the fragment's arguments.
 */
package com.app.tbd.ui.Activity.Profile;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class RetroClaimsActivity extends MainFragmentActivity implements FragmentContainerActivity {
    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle BUNDLE = getIntent().getExtras();
        // replace removes any fragment already in main_content, and commit schedules the change
        // rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, RetroClaimsFragment.newInstance(BUNDLE)).commit();
    }
}
