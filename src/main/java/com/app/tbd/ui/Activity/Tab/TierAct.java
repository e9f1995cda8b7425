/*
 * Shows TierFrag in the main content area, passing along the launching intent's extras, and closes
 * with a fade-in and slide-down transition on back.
 */
package com.app.tbd.ui.Activity.Tab;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class TierAct extends MainFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle incomingBundle = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, TierFrag.newInstance(incomingBundle), "xx").commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.gc();
        // Called after super.onBackPressed so the custom animation applies to this activity's
        // closing.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down);
    }
}
