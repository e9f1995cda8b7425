/*
 * Hosts AAGFrag: onCreate passes the intent extras on as its arguments, swaps it into the main
 * content container under the tag "xx", then titles the bar from the menu_8 string resource.
 */
package com.app.tbd.ui.Activity.Tab.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class AAGAct extends MainFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();


        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = AAGFrag.newInstance(bundle);
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops any fragment already in main_content, and the commit runs asynchronously
        // after onCreate returns.
        fragmentTransaction.replace(R.id.main_content, fragment, "xx").commit();
        setActionBarD1(aAct.getResources().getString(R.string.menu_8));
    }
}
