/*
 * Starts the first-run screen by placing SC_Fragment in the main content area, with the launching
 * intent's extras, possibly null, as its arguments.
 */
package com.app.tbd.ui.Activity.SplashScreen.FirstTimeUser;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

/**
 * First run: hosts SC_Fragment, where the user picks a country and a language.
 */
public class SC_Activity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, SC_Fragment.newInstance(bundle)).commit();
    }

    @Override
    public int getFragmentContainerId() {
        // Reports main_activity_fragment_container as the container id this activity offers
        // through FragmentContainerActivity.
        return R.id.main_activity_fragment_container;
    }
}
