/*
 * Hosts BigEStoreFragment for a single e-store partner. It passes the intent extras on unchanged
 * and titles the action bar with the partner name parsed from the same extras.
 */
package com.app.tbd.ui.Activity.Tab.estore;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Model.Receive.EStorePartnerListReceive;
import com.google.gson.Gson;

public class BigEStoreActivity extends MainFragmentActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ButterKnife.bind(this);

		Bundle b = getIntent().getExtras();

		FragmentManager fM = getSupportFragmentManager();
		BigEStoreFragment sFrag = BigEStoreFragment.newInstance(b);
		// Replacing the fragment in main_content means only one instance is shown there.
		fM.beginTransaction().replace(R.id.main_content, sFrag, "xx").commit();

		String dataString = b.getString("EStorePartnerListReceiveData");
		EStorePartnerListReceive.Data item = new Gson().fromJson(dataString, EStorePartnerListReceive.Data.class);
		// Reads the same JSON extra the fragment parses, here only to set the title.
		setActionBarD1(item.Name);

	}
}
