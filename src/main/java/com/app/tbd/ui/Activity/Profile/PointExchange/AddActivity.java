/*
 * Hosts the point-exchange screen. On creation it passes the launching intent's extras, unchanged,
 * as the arguments of a new AddFragment placed in the main content container. It then sets the
 * action bar title from a string resource.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class AddActivity extends MainFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, AddFragment.newInstance(extras))
                .commit();

        setActionBarB(getResources().getString(R.string.point_exchange));

    }
}
