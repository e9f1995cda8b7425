package com.app.tbd.ui.Activity.BookingFlight.Add;

import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Named only by the Dagger component in this version: it holds the fields its injector writes and
 * nothing shows it.
 */
public class InsuranceFragment extends BaseFragment {

    @Inject
    BookingPresenter presenter;

    @Inject
    Bus bus;
}
