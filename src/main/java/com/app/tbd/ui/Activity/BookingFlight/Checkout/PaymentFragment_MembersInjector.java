/*
 * Fills a PaymentFragment's presenter and bus from two Providers held for the injector's lifetime.
 * injectMembers sets presenter first and bus second from the stored Providers. If a Provider
 * throws during get, any field set before it keeps its new value and the later field is left
 * untouched.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<BookingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public PaymentFragment_MembersInjector(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PaymentFragment> create(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new PaymentFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Uses the Provider passed in, not the stored one, so a caller can replace the presenter on an
   * existing fragment.
   */
  public static void injectPresenter(PaymentFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(PaymentFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
