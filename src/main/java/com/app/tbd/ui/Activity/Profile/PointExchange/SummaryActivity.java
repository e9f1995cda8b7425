/*
 * Hosts a SummaryFragment built from the launching intent's extras and titled with the thanks
 * string. Back is overridden to redirect home through gfun.redirect, and super is never called, so
 * the default back behaviour does not run.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.utils.gfun;

public class SummaryActivity extends MainFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, SummaryFragment.newInstance(bundle))
                .commit();
        setActionBarA(getResources().getString(R.string.thanks));
    }

    @Override
    public void onBackPressed() {
        gfun.redirect(aAct, gfun.Page.HomeActivity);
    }
}
