/*
 * Base activity that puts the fragment returned by createBaseFragment, built from the intent
 * extras, into main_content. On back press it also stops that fragment's countdown.
 */
package com.app.tbd.ui.Activity.Tab;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;

public abstract class ARedirectAct extends MainFragmentActivity{

	ARedirectFrag frag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getIntent().getExtras();
		FragmentManager fm= getSupportFragmentManager();

		// The reference is kept so onBackPressed can reach the fragment's cancelTimer listener
		// later.
		frag= createBaseFragment(args);
		fm.beginTransaction()
				.replace(R.id.main_content,frag, "xx")
				.commit();
	}

	public abstract ARedirectFrag createBaseFragment(Bundle args);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling runs, this stops the countdown so the fragment's
		// proceed() is not triggered by a timer that outlives the screen.
		frag.cancelTimer.onClick(null);
	}
}
