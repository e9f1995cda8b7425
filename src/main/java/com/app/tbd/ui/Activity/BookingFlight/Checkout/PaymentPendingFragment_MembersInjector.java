/*
 * Wires a PaymentPendingFragment to a BookingPresenter and a Bus. The Providers given to create
 * are stored once. Each injectMembers call asks each Provider for an object and writes it onto the
 * fragment, overwriting earlier values, so calling it again re-injects rather than failing.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentPendingFragment_MembersInjector implements MembersInjector<PaymentPendingFragment> {
  private final Provider<BookingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public PaymentPendingFragment_MembersInjector(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PaymentPendingFragment> create(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new PaymentPendingFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(PaymentPendingFragment instance) {
    // A null fragment is refused with a NullPointerException carrying a fixed message, before
    // either Provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(PaymentPendingFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static single-field variant has no null check and reads from the Provider argument rather
   * than the stored busProvider.
   */
  public static void injectBus(PaymentPendingFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
