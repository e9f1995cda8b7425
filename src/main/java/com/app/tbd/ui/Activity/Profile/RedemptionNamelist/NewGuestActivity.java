/*
 * Hosts the guest-details screen. onCreate reads the launch extras and picks the action-bar title
 * from their STATUS value. It then places a NewGuestFragment, built from the same bundle, into
 * main_content.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

public class NewGuestActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The activity must be started with extras that hold STATUS. Both launchers in this
        // package set it: to "ADD", or to "UPDATE" together with a serialized entry.
        Bundle bundle = getIntent().getExtras();
        String status = bundle.getString("STATUS");

        // The match ignores case, so "add" also gives the add-member title; any other value gives
        // the traveller-details title.
        if(status.equalsIgnoreCase("ADD")){
            setActionBarB(getString(R.string.rn_add_member_title));
        }else{
            setActionBarB(getString(R.string.rn_traveller_details));
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, NewGuestFragment.newInstance(bundle)).commit();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }
}
