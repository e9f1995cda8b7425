/*
 * Hosts ABNBFrag: onCreate passes the intent extras to it as arguments, swaps it into the main
 * content container and sets a fixed bar title.
 */
package com.app.tbd.ui.Activity.Tab.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class ABNBAct extends MainFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = ABNBFrag.newInstance(bundle);
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops whatever fragment already sits in main_content; the commit runs after
        // onCreate returns.
        fragmentTransaction.replace(R.id.main_content, fragment, "xx").commit();
        setActionBarD1("airbnb.com");
    }
}
