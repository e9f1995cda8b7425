/*
 * Hosts the date-picking screen used in search: on creation it puts a SearchDatePickerFragment,
 * built from the intent extras, into the main content area and sets a fixed action bar title from
 * resources.
 */
package com.app.tbd.ui.Activity.Picker;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;
import com.app.tbd.utils.SharedPrefManager;

public class SearchDatePickerActivity extends MainFragmentActivity implements FragmentContainerActivity {

    SharedPrefManager pref;

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle BUNDLE = getIntent().getExtras();
        // The fragment is added under the tag "PassengerInfo", which is the name any lookup by tag
        // through the fragment manager must use.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, SearchDatePickerFragment.newInstance(BUNDLE),"PassengerInfo").commit();
        setActionBarC(this.getString(R.string.action_bar_select_date));
    }

    @Override
    public void onResume(){
        super.onResume();
    }

}
