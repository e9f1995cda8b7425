package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Presenter.BookingPresenter;

import javax.inject.Inject;

/**
 * Named only by its injector in this version, which the Dagger component does not use: it holds
 * the field that injector writes and nothing shows it.
 */
public class PaymentFailedFragment extends BaseFragment {

    @Inject
    BookingPresenter presenter;
}
