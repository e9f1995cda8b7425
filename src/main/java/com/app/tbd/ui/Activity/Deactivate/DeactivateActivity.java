/*
 * Hosts a DeactivateFragment. onCreate binds views, builds the fragment from the launching
 * intent's extras, places it in main_content and then sets the action bar title, so the extras
 * must carry what the fragment reads. getFragmentContainerId reports a separate container id to
 * its callers.
 */
package com.app.tbd.ui.Activity.Deactivate;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class DeactivateActivity extends MainFragmentActivity
        implements FragmentContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, DeactivateFragment.newInstance(extras)).commit();

        setActionBarB(getString(R.string.action_bar_welcome_back));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int getFragmentContainerId(){
        return R.id.main_activity_fragment_container;
    }
}
