package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Presenter.HomePresenter;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Named only by the Dagger component in this version: it holds the fields its injector writes and
 * nothing shows it.
 */
public class FlightSummaryFragment extends BaseFragment {

    @Inject
    HomePresenter presenter;

    @Inject
    Bus bus;
}
