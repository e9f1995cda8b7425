/*
 * Profile tab screen. It hosts ProfileFragment with the intent's extras. On each resume it reloads
 * the first stored user into loginReceive, sends screen-view and click analytics, and calls
 * ProfileFragment.triggerInbox with the context.
 */
package com.app.tbd.ui.Activity.Tab;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.ui.Model.ISR;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import io.realm.RealmResults;

public class ProfileActivity extends MainFragmentActivity implements ISR{
	
	@Override
	public String getScreenName()
	{
		return "BIGMembership";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		Bundle b = getIntent().getExtras();
		FragmentManager fm = getSupportFragmentManager();
    	FragmentTransaction ft = fm.beginTransaction();
    	// The fragment is tagged "xx", the same tag BigReceiptActivity uses for its fragment.
    	ft.replace(R.id.main_content, ProfileFragment.newInstance(b), "xx").commit();
	}

	@Override
	public void onResume() {
		super.onResume();

		RealmResults<UserInfoJSON> usr = RealmObjectController.getRealmInstanceContext(aAct).where(UserInfoJSON.class).findAll();
		// With no stored users, loginReceive keeps its previous value. The if has no braces, so it
		// guards only the next statement.
		if (usr.size() > 0)
		loginReceive=new Gson().fromJson(usr.get(0).getUserInfo(), LoginReceive.class);

		AnalyticsApplication.sendScreenView("User profile tab loaded");
		// triggerInbox is called through the class rather than on the fragment instance, and it
		// runs on every resume.
		ProfileFragment.triggerInbox(getContext());
		AnalyticsApplication.FirebasePageView("BIGMembership ",aAct);
		AnalyticsApplication.FirebaseButtonClick("click_Profile",aAct);
	}
	


}
