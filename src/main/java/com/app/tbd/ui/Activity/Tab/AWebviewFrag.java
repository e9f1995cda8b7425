/*
 * Web page screen that loads the subclass's getUrl() with JavaScript, DOM storage and database
 * storage enabled. A loading dialog stays up until the first page finishes. The action bar's back,
 * forward, refresh and close icons drive the WebView. Because history changes show up after a
 * navigation call returns, each button press or touch-down starts a 3000 ms timer that checks
 * canGoBack/canGoForward every 500 ms. When either differs from the saved wb/wf values, the timer
 * swaps the arrow icons and stops itself. startTimer cancels any previous timer, so only one check
 * runs at a time.
 */
package com.app.tbd.ui.Activity.Tab;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.AbLogger;
import com.app.tbd.utils.gfun;

public abstract class AWebviewFrag extends BaseFragment {

	WebView webview;
	ImageView ic_back2;
	ImageView ic_forward2;
	ImageView ic_refresh2;
	ImageView ic_cancel2;
	Drawable webview_back;
	Drawable webview_back_2;
	Drawable webview_forward;
	Drawable webview_forward_2;

	/**
	 * Must run before loadUrl so the dialog it opens is matched by the client whose onPageFinished
	 * dismisses it.
	 */
	public void beforeLoadUrl(WebView webview){
		initiateLoading(aAct);

		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returns the default result, so the WebView keeps loading links itself.
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// dismiss the loading dialog only after the first page has finished
				if(flag != null){
					// Clearing the marker means later page loads from back, forward or reload do
					// not call dismissLoading again.
					flag = null;
					dismissLoading();
				}
			}
		});
	}

	/**
	 * Non-null until the first onPageFinished, acting as a one-shot marker for closing the loading
	 * dialog.
	 */
	protected Object flag = new Object();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RealmObjectController.clearCachedResult(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.biglife_webview, container, false);
		bindView(rootView);
		dataSetup();
		return rootView;
	}

	public void bindView(View rootView){

		webview = (WebView) rootView.findViewById(R.id.webview);
	}

	public abstract String getUrl();

	public void dataSetup(){

		// The returned action bar view holds the four navigation icons looked up below.
		View v = aAct.setActionBarD2();

		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setDomStorageEnabled(true);
		webview.getSettings().setDatabaseEnabled(true);
		webview.getSettings().setLoadsImagesAutomatically(true);
		webview.getSettings().setUseWideViewPort(true);

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// From Lollipop on, HTTP resources are allowed inside HTTPS pages. Older versions keep
			// the WebView default.
			webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		// The client is installed before the load starts so the first onPageFinished is seen.
		beforeLoadUrl(webview);
		webview.loadUrl(getUrl());

		ic_back2 = (ImageView) v.findViewById(R.id.ic_back2);
		ic_forward2 = (ImageView) v.findViewById(R.id.ic_forward2);
		ic_refresh2 = (ImageView) v.findViewById(R.id.ic_refresh2);
		ic_cancel2 = (ImageView) v.findViewById(R.id.ic_cancel2);

		// Each arrow has two images: the plain one when that direction is possible and the _2 one
		// when it is not, as chosen in onTick.
		webview_back = gfun.getDrawable(aAct, R.drawable.webview_back);
		webview_back_2 = gfun.getDrawable(aAct, R.drawable.webview_back_2);
		webview_forward = gfun.getDrawable(aAct, R.drawable.webview_forward);
		webview_forward_2 = gfun.getDrawable(aAct, R.drawable.webview_forward_2);

		ic_back2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(webview.canGoBack()){
					webview.goBack();
					// canGoBack/canGoForward do not change until the navigation takes effect, so
					// polling starts instead of updating the icons here.
					startTimer();
				}
			}
		});
		ic_forward2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(webview.canGoForward()){
					webview.goForward();
					startTimer();
				}
			}
		});
		ic_refresh2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webview.reload();
				startTimer();
			}
		});
		ic_cancel2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				aAct.finish();
			}
		});

		// Baseline states that the polling timer compares against to detect a change.
		wb = webview.canGoBack();
		wf = webview.canGoForward();

		// Null so the first startTimer has no earlier timer to cancel.
		timer = null;
		webview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch-down may follow a link, so polling restarts. Returning false lets the
				// WebView still handle the touch.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					startTimer();
				}
				return false;
			}
		});
	}

	boolean wb;
	boolean wf;

	WebviewTimer timer;
	/**
	 * Checks about every 500 ms for at most 3000 ms, so roughly six checks per start.
	 */
	static long interval = 500;
	static long max = 3000;

	/**
	 * Used only to turn remaining milliseconds into seconds in the log, for example 2400 / 1000 =
	 * 2.
	 */
	final static long millisPerSec = 1000;

	void startTimer(){
		// The old timer is cancelled so each press restarts the full 3000 ms window and two timers
		// never update the icons at once.
		if(timer != null){
			timer.cancel();
			AbLogger.d("timer-cancel-t", "");
		}
		timer = new WebviewTimer(max, interval);
		timer.start();
		AbLogger.d("timer-start-t", "");
	}

	// polls the navigation state and refreshes the back/forward icons once it changes
	class WebviewTimer extends CountDownTimer{

		public WebviewTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// For example, going back from the second page turns canGoBack from true to false, so
			// wb differs and both icons are refreshed.
			if(wb != webview.canGoBack() || wf != webview.canGoForward()){

				wb = webview.canGoBack();
				wf = webview.canGoForward();
				AbLogger.d("timer-changed", String.valueOf(webview.canGoBack()));
				AbLogger.d("timer-changed", String.valueOf(webview.canGoForward()));

				ic_back2.setImageDrawable(wb ? webview_back : webview_back_2);
				ic_forward2.setImageDrawable(wf ? webview_forward : webview_forward_2);

				// Once the change is shown, polling stops. A cancelled CountDownTimer does not
				// call onFinish.
				cancel();

			}
			else{
				AbLogger.d("timer-count", String.valueOf(millisUntilFinished / millisPerSec));
			}
		}

		@Override
		public void onFinish() {
			AbLogger.d("timer-finished", "finished");
		}
	}


}
