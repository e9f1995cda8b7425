/*
 * Countdown screen that counts seven seconds and then hands off to the subclass's proceed(). The
 * cancel icon stops the timer and closes the activity. The link text stops it and proceeds at
 * once. onPause cancels a running timer and marks it paused, and onResume either restarts it or
 * closes the activity if the countdown already reached zero. Subclasses supply the layout and can
 * use the bindView and dataSetup hooks, which run after the views and timer exist.
 */
package com.app.tbd.ui.Activity.Tab;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.gfun;

public abstract class ARedirectFrag extends BaseFragment {

	TextView tv_countdown;
	TextView tv_fastlink;
	ImageView ic_cancel;

	CountDownTimer timer;
	boolean timerRunning;
	boolean timerPaused;

	/**
	 * Together with millisPerSec this gives a countdown of 7 * 1000 = 7000 ms, ticking once per
	 * second.
	 */
	final static int totalSecond = 7;
	final static int millisPerSec = 1000;
	/**
	 * Starts out in milliseconds (7000), but onTick overwrites it with whole seconds left, for
	 * example 4200 / 1000 = 4. That is the value onResume compares against 1.
	 */
	long currentSecond = totalSecond * millisPerSec;

	public abstract void proceed();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cached result is cleared before any view is built for this screen.
		RealmObjectController.clearCachedResult(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(getLayoutId(), container, false);
		// init must run first so that the timer, the views and cancelTimer are in place before the
		// subclass hooks see them.
		init(rootView);
		bindView(rootView);
		dataSetup();
		return rootView;
	}

	void init(View rootView){

		ic_cancel = (ImageView) rootView.findViewById(R.id.ic_cancel);
		tv_countdown = (TextView) rootView.findViewById(R.id.tv_countdown);
		tv_fastlink = (TextView) rootView.findViewById(R.id.tv_fastlink);

		// The string carries an "xxx" placeholder that each tick replaces with the seconds left.
		// At 4200 ms remaining, for example, the text shows "4".
		final String redirect_text = getResources().getString(R.string.redirect_text);

		// Reset on every view creation so a recreated view starts from the full count again.
		currentSecond = totalSecond * millisPerSec;
		timer = new CountDownTimer(totalSecond * millisPerSec, millisPerSec) {
			@Override
			public void onTick(long millisUntilFinished) {

				currentSecond = millisUntilFinished / millisPerSec;

				String s = redirect_text.replaceAll("xxx", String.valueOf(currentSecond));
				tv_countdown.setText(s);
			}

			@Override
			public void onFinish() {
				// A zero here lets a later onResume see that the countdown ended and close the
				// activity instead of restarting it.
				currentSecond = 0;
				timerRunning = false;
				String s = redirect_text.replaceAll("xxx", String.valueOf(currentSecond));
				tv_countdown.setText(s);
				proceed();
			}
		};
		timer.start();
		// These flags let onPause and onResume tell a running timer apart from one that was
		// cancelled or had finished.
		timerRunning = true;
		timerPaused = false;

		ic_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing from the cancel icon stops the timer first, so proceed() never runs for
				// a screen that is going away.
				timer.cancel();
				aAct.finish();
			}
		});


		// The clickable part of this text skips the remaining wait: it stops the timer and calls
		// proceed() immediately.
		Spannable sp = gfun.removeUnderlines(getResources().getString(R.string.too_long_text), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timer.cancel();
				timerRunning = false;
				proceed();
			}
		});

		tv_fastlink.setText(sp);
		tv_fastlink.setLinksClickable(true);
		tv_fastlink.setLinkTextColor(ContextCompat.getColor(aAct, R.color.black));
		// Without LinkMovementMethod the clickable span in the text would not receive taps.
		tv_fastlink.setMovementMethod(LinkMovementMethod.getInstance());

		// Used by the activity on back press. It stops the timer without finishing the activity or
		// proceeding, and leaves timerPaused as it was.
		cancelTimer = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timer.cancel();
				timerRunning = false;
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		// Below 1 means the countdown reached zero while the screen was away, so the activity is
		// closed rather than counting again.
		if(currentSecond < 1){
			aAct.finish();
		} else if (timerPaused) {
			timerPaused = false;
			// CountDownTimer.start() begins again from the full 7000 ms, not from the time that
			// was left when paused.
			timer.start();
			timerRunning = true;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// A timer is marked paused here only if it was running, so a cancelled or finished one is
		// not restarted by onResume.
		if (timerRunning) {
			timer.cancel();
			timerRunning = false;
			timerPaused = true;
		}
	}

	public abstract int getLayoutId();

	/**
	 * Empty hook, called from onCreateView after init so subclasses can bind extra views.
	 */
	public void bindView(View rootView){

	}

	public void dataSetup(){

	}

	/**
	 * Null until init runs during onCreateView.
	 */
	public View.OnClickListener cancelTimer;
}
