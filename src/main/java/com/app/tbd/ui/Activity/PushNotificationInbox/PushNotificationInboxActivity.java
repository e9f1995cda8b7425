/*
 * Hosts the push notification inbox. onCreate places a new PushNotificationInboxFragment in
 * main_content and sets the action bar title. refreshTab sets that same title again.
 */
package com.app.tbd.ui.Activity.PushNotificationInbox;

import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class PushNotificationInboxActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // replace removes any fragment already in main_content, including one restored from
        // savedInstanceState, so the inbox fragment is rebuilt on every onCreate.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, PushNotificationInboxFragment.newInstance()).commit();
        this.setActionBarB(getString(R.string.action_bar_add_notification));
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshTab() {
        Log.e("Push", "Y");
        this.setActionBarB(getString(R.string.action_bar_add_notification));
    }

    @Override
    public int getFragmentContainerId() {
        // This id differs from main_content, the container that onCreate fills.
        return R.id.main_activity_fragment_container;
    }

}
