/*
 * Hosts KiwiFrag in main_content, passing it the launching intent's extras, and sets the action
 * bar title to the book_flights string.
 */
package com.app.tbd.ui.Activity.Tab.flight;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class KiwiAct extends MainFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        FragmentManager fragmentManager = getSupportFragmentManager();
        KiwiFrag fragment = KiwiFrag.newInstance(bundle);
        // replace removes any fragment already in main_content before adding this one.
        fragmentManager.beginTransaction()
                .replace(R.id.main_content, fragment, "xx")
                .commit();

        setActionBarD1(aAct.getResources().getString(R.string.book_flights));
    }
}
