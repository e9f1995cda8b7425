/*
 * Hosts the add-partner screen. The launching intent's extras become the arguments of a new
 * AddPartnerFragment in the main content container, and the action bar title comes from a string
 * resource.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class AddPartnerActivity extends MainFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, AddPartnerFragment.newInstance(extras))
                .commit();

        setActionBarB(getResources().getString(R.string.connected_partner_add));

    }
}
