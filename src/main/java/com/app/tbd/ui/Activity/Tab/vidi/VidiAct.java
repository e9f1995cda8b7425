/*
 * Hosts VidiFrag: on creation it passes the launching intent's extras to the fragment, places it
 * in the main_content container and sets the action bar title from the menu_9 string.
 */
package com.app.tbd.ui.Activity.Tab.vidi;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class VidiAct extends MainFragmentActivity{


    //region Override
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getIntent().getExtras();
        FragmentManager fm = getSupportFragmentManager();
        VidiFrag fragment = VidiFrag.newInstance(args);
        // replace swaps out any fragment already in the container, including one restored after
        // the activity is recreated.
        fm.beginTransaction().replace(R.id.main_content, fragment, "xx").commit();

        setActionBarD1(aAct.getResources().getString(R.string.menu_9));
    }
    //endregion
}
