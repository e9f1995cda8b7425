/*
 * Hosts PartnerFragment in main_content, passing the launching intent's extras unchanged as its
 * arguments, and titles the action bar with the connected_partner_add string.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class PartnerActivity extends MainFragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, PartnerFragment.newInstance(b)).commit();
        setActionBarB(getResources().getString(R.string.connected_partner_add));
    }

}
