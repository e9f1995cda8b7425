/*
 * Opens the e-store partner list screen. It hosts BigEStoreListFragment in main_content with the
 * intent extras passed on unchanged, and sets the action bar title to the e-store string.
 */
package com.app.tbd.ui.Activity.Tab.estore;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public class BigEStoreListActivity extends MainFragmentActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ButterKnife.bind(this);

		Bundle b = getIntent().getExtras();

		FragmentManager fM = getSupportFragmentManager();

		BigEStoreListFragment sFrag = BigEStoreListFragment.newInstance(b);

		fM.beginTransaction().replace(R.id.main_content, sFrag, "xx").commit();

        setActionBarB(getResources().getString(R.string.e_store));

	}
}
