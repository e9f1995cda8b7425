/*
 * Hosts the Ask BIG web page fragment in the main content area, passing the launching intent's
 * extras through as its arguments and titling the action bar with the CARD_NAME extra.
 */
package com.app.tbd.ui.Activity.Profile.AskBIG;

import android.os.Bundle;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class AskBIGActivity extends MainFragmentActivity{
    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle_property = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, AskBIGFragment.newInstance(bundle_property)).commit();
        setActionBarB(getIntent().getExtras().getString("CARD_NAME"));
    }
}
