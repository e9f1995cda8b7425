/*
 * Hosts the point-exchange screen for one connected partner. The launching intent's extras are
 * handed unchanged to a new ConnectedFragment placed in main_content, and the action bar is titled
 * with the point exchange string.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class ConnectedActivity extends MainFragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, ConnectedFragment.newInstance(b)).commit();
        setActionBarB(getResources().getString(R.string.point_exchange));

    }


}
