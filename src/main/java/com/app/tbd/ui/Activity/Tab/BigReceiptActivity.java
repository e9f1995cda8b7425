/*
 * Hosts the receipt screen: on creation it binds views, hands the launching intent's extras
 * unchanged to a new BigReceiptFragment placed in the main content container under the tag "xx",
 * and sets the action bar title.
 */
package com.app.tbd.ui.Activity.Tab;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class BigReceiptActivity extends MainFragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    Bundle b = getIntent().getExtras();
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    // Using replace rather than add means any fragment already in main_content is swapped out
    // instead of having a second one stacked on top of it.
    ft.replace(R.id.main_content, BigReceiptFragment.newInstance(b),"xx").commit();
    setActionBarB("Snap & Earn");
  }

}
