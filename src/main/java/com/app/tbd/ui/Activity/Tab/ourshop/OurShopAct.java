/*
 * Shows the shop web page: onCreate turns the launching intent's extras into an OurShopFrag, swaps
 * it into the main content container, then sets the bar title.
 */
package com.app.tbd.ui.Activity.Tab.ourshop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class OurShopAct extends MainFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The intent extras become the fragment's arguments unchanged; when the intent carries no
        // extras they are null.
        Fragment fragment = OurShopFrag.newInstance(bundle);
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_content, fragment, "xx").commit();
        setActionBarD1("OURSHOP");
    }
}
