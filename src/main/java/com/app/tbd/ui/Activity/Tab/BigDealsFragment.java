/*
 * Lifestyle deals page. When the view is created, it reads the stored login token and asks the
 * presenter for a fave token. The Otto bus delivers the reply to onFaveTokenReceive, which sets up
 * the WebView and loads the fave endpoint with that token. While browsing, some link types are
 * handed to other apps. Reaching a page whose URL contains "redemption-status" requests the points
 * balance again, and an OK reply is saved with updatePoint. The bus is registered only between
 * onResume and onPause, so replies arrive only while the fragment is resumed.
 */
package com.app.tbd.ui.Activity.Tab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.FaveTokenReceive;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.FaveTokenRequest;
import com.app.tbd.ui.Model.Request.TBD.BigPointRequest;
import com.app.tbd.ui.Presenter.TabPresenter;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.gconfig;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class BigDealsFragment extends BaseFragment{

	/**
	 * Presenter and bus are filled by the component injection in onCreate.
	 */
	@Inject
	TabPresenter presenter;
	@Inject
	Bus bus;

	WebView webview;

	/**
	 * The host activity's intent extras become this fragment's arguments.
	 */
	public static BigDealsFragment newInstance(Bundle args){
		BigDealsFragment frag = new BigDealsFragment();
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to happen here, before onCreateView reaches dataSetup and uses the
		// presenter.
		MainApplication.component(getActivity()).inject(this);
		RealmObjectController.clearCachedResult(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.lifestyle_layout, container, false);
		bindView(rootView);
		dataSetup();
		return rootView;
	}

	void bindView(View rootView){
		webview = (WebView) rootView.findViewById(R.id.webview);
	}

	void dataSetup(){
		onFaveTokenRequest();
	}

	/**
	 * faveToken request
	 */
	void onFaveTokenRequest(){
		// The dialog opened here is dismissed in onFaveTokenReceive, whatever the reply's status.
		initiateLoading(getActivity());

		Realm realm = RealmObjectController.getRealmInstance(getActivity());
		RealmResults<UserInfoJSON> results = realm
				.where(UserInfoJSON.class)
				.findAll();
		realm.close();
		// Needs at least one stored UserInfoJSON row. Its decoded token is what gets exchanged for
		// a fave token.
		LoginReceive loginReceive = (new Gson()).fromJson(results.get(0).getUserInfo(),
				LoginReceive.class);
		FaveTokenRequest faveTokenRequest = new FaveTokenRequest();
		faveTokenRequest.setSSOToken(loginReceive.getToken());
		// The reply comes back through the bus to onFaveTokenReceive.
		presenter.onRequestFaveToken(faveTokenRequest);
	}

	/**
	 * faveToken receive
	 */
	@Subscribe
	public void onFaveTokenReceive(FaveTokenReceive faveTokenReceive) {
		// When getRequestStatus returns false, the WebView is left unconfigured and unloaded, and
		// only the loading dialog is dismissed.
		if (MainController.getRequestStatus(faveTokenReceive.getStatus(),
				faveTokenReceive.getMessage(), getActivity())) {

			webview.getSettings().setJavaScriptEnabled(true);
			// Geolocation is enabled together with GeoWebChromeClient, which asks the user before
			// granting a page's location request.
			webview.getSettings().setGeolocationEnabled(true);
			webview.setWebChromeClient(new GeoWebChromeClient());

			webview.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {

					// Checks run in order and the first match wins. A URL containing help.myfave,
					// for example, goes to an ACTION_VIEW intent and the WebView does not load it.
					if(url.contains("vouchers.myfave") ||
							url.contains("help.myfave")){
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
						return true;
					}
					else if(url.startsWith("tel:")){
						// ACTION_DIAL opens the dialer with the number filled in and places no
						// call.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
						startActivity(intent);
						return true;
					}
					else if(url.contains("maps.google.com/maps")){
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url));
						// The intent is limited to the Google Maps package instead of offering a
						// chooser.
						intent.setPackage("com.google.android.apps.maps");
						startActivity(intent);
						return true;
					}
					else if (url.contains("mailto:")) {
						Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));

						// An email app is started only if one resolves the intent. True is
						// returned either way, so the WebView never loads a mailto URL.
						if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
							startActivity(intent);
						}
						return true;
					}

					// Any other URL gets the default result and loads inside the WebView.
					return super.shouldOverrideUrlLoading(view, url);
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);

				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// A redemption status page means points may have changed, so the balance is
					// fetched again.
					if(url.contains("redemption-status")){
						Realm realm = RealmObjectController.getRealmInstance(getActivity());
						RealmResults<UserInfoJSON> results = realm
								.where(UserInfoJSON.class)
								.findAll();
						realm.close();

						LoginReceive loginReceive = null;

						if(results.size() > 0){
							loginReceive = (new Gson()).fromJson(results.get(0).getUserInfo(),
									LoginReceive.class);
						}

						// Without a stored login no request is sent. When one is sent, its loading
						// dialog is dismissed in onBigPointReceive.
						if (loginReceive != null) {
							initiateLoading(getActivity());
							BigPointRequest bigPointRequest = new BigPointRequest();
							bigPointRequest.setToken(loginReceive.getToken());
							bigPointRequest.setUserName(loginReceive.getUserName());
							presenter.onRequestBigPoint(bigPointRequest);
						}
					}

				}
			});

			// The token is appended directly to the configured endpoint with no separator added.
			webview.loadUrl(gconfig.getGConfig().getFaveEndpoint() + faveTokenReceive.getDetails().getToken());
		}

		// Runs for both success and failure, closing the dialog opened in onFaveTokenRequest.
		dismissLoading();
	}

	@Subscribe
	public void onBigPointReceive(BigPointReceive bigPointReceive) {
		// Only a status of exactly "OK" writes the new points to Realm. The dialog is dismissed
		// either way.
		if (bigPointReceive.getStatus().equals("OK")) {
			RealmObjectController.updatePoint(aAct, bigPointReceive);
		}
		dismissLoading();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Presenter and bus calls are paired with onPause so subscriber methods only receive
		// replies while the fragment is resumed.
		presenter.onResume();
		bus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.onPause();
		bus.unregister(this);
	}

	public class GeoWebChromeClient extends WebChromeClient {
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// ask the user before granting location access to the page, without remembering the choice
			new AlertDialog.Builder(getActivity())
					.setMessage(origin + " wants to use your location")
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Grants this one request. The false last argument means the choice is
							// not stored for later requests from the origin.
							callback.invoke(origin, true, false);
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Denies the request, again without storing the choice.
							callback.invoke(origin, false, false);
						}
					})
					.show();
		}

	}
}
