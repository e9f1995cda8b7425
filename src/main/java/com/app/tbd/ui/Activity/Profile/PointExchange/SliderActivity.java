/*
 * Hosts a SliderFragment: it passes the launching intent's extras unchanged as the fragment's
 * arguments, places the fragment in main_content and titles the action bar with the point_exchange
 * string.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class SliderActivity extends MainFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, SliderFragment.newInstance(bundle))
                .commit();
        setActionBarB(getResources().getString(R.string.point_exchange));

    }
}
