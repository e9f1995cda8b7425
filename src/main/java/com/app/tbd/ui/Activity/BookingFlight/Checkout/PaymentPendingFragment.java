package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Tells that the payment of the booking in RECORD_LOCATOR is pending.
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_pending, container, false);
        String recordLocator = getArguments() == null ? null : getArguments().getString("RECORD_LOCATOR");
        ((TextView) view.findViewById(R.id.payment_pending_status)).setText(getString(R.string.pending_payment));
        ((TextView) view.findViewById(R.id.payment_pending_locator)).setText(recordLocator == null ? "" : recordLocator);
        return view;
    }
}
