/*
 * Runs one payment-status check. onCreate injects the presenter and bus and clears any cached
 * result. onCreateView shows the locator and sends a PaymentStatusRequest built from the stored
 * login. The answer reaches onPaymentStatusReceive either through the Otto bus while the fragment
 * is resumed, or from the Realm cache in onResume. An accepted answer starts the itinerary screen
 * and finishes the host activity.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.PaymentStatusReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.PaymentStatusRequest;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

/**
 * Tells that the payment of the booking in RECORD_LOCATOR is pending and asks for its status.
 * The status goes on to FlightItinenaryActivity as FLIGHT_SUMMARY, with the buyPoint and
 * str_approx_amount this screen was started with.
 */
public class PaymentPendingFragment extends BaseFragment {

    @Inject
    BookingPresenter presenter;

    @Inject
    Bus bus;

    public static PaymentPendingFragment newInstance(Bundle bundle) {
        PaymentPendingFragment fragment = new PaymentPendingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component(getActivity()).inject(this);
        // Clearing happens before the request is sent, so a GetPaymentStatus answer left over from
        // an earlier screen cannot be picked up by the cache check in onResume.
        RealmObjectController.clearCachedResult(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_pending, container, false);
        // Missing arguments or a missing key give a null locator; the screen then shows an empty
        // string and the request carries null.
        String recordLocator = getArguments() == null ? null : getArguments().getString("RECORD_LOCATOR");
        ((TextView) view.findViewById(R.id.payment_pending_status)).setText(getString(R.string.pending_payment));
        ((TextView) view.findViewById(R.id.payment_pending_locator)).setText(recordLocator == null ? "" : recordLocator);

        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        RealmResults<UserInfoJSON> results = realm.where(UserInfoJSON.class).findAll();
        // The credentials come from the first stored UserInfoJSON row, parsed before the Realm
        // closes. At least one row must exist, or results.get(0) throws.
        LoginReceive login = new Gson().fromJson(results.get(0).getUserInfo(), LoginReceive.class);
        realm.close();
        PaymentStatusRequest request = new PaymentStatusRequest();
        request.setUserName(login.getUserName());
        request.setToken(login.getToken());
        request.setSignature(login.getSignature());
        request.setRecordLocator(recordLocator);
        // The reply is not returned here; onPaymentStatusReceive handles it, arriving through the
        // bus or through the cache.
        presenter.onPaymentStatus(request);
        return view;
    }

    @Subscribe
    public void onPaymentStatusReceive(PaymentStatusReceive receive) {
        // The fragment moves on only when getRequestStatus returns true; otherwise it stays on the
        // pending screen.
        if (MainController.getRequestStatus(receive.getStatus(), receive.getMessage(), getActivity())) {
            Intent intent = new Intent(getActivity(), FlightItinenaryActivity.class);
            intent.putExtra("FLIGHT_SUMMARY", new Gson().toJson(receive));
            // Bundle.getInt yields 0 and getString yields null when the key is absent, but
            // getArguments itself must not be null at this point.
            intent.putExtra("buyPoint", getArguments().getInt("buyPoint"));
            intent.putExtra("str_approx_amount", getArguments().getString("str_approx_amount"));
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        bus.register(this);
        // Registration comes first and the replay second, so an answer already cached under
        // GetPaymentStatus is handled exactly as if it had arrived on the bus.
        RealmResults<CachedResult> cached = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());
        if (cached.size() > 0 && "GetPaymentStatus".equals(cached.get(0).getCachedAPI())) {
            onPaymentStatusReceive(new Gson().fromJson(cached.get(0).getCachedResult(), PaymentStatusReceive.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // This unregister pairs with the register in onResume. Otto throws when it is asked to
        // unregister an object that is not registered, so the two calls must stay balanced.
        bus.unregister(this);
    }
}
