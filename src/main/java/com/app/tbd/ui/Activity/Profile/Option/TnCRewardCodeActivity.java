/*
 * Shows the reward-code terms screen by passing the launching intent's extras, such as the DATA
 * JSON sent by TnCFragment, unchanged to a new TnCRewardCodeFragment.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class TnCRewardCodeActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // replace keeps exactly one fragment in main_content, even when onCreate runs again after
        // the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, TnCRewardCodeFragment.newInstance(bundle)).commit();
    }

}
