/*
 * Hosts the terms screen. On creation it builds a TnCFragment from the launching intent's extras
 * and places it in main_content.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class TnCActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // replace swaps out whatever already sits in main_content, including a fragment restored
        // from saveInstance, so only one TnCFragment is shown after recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, TnCFragment.newInstance(bundle)).commit();
    }

}
