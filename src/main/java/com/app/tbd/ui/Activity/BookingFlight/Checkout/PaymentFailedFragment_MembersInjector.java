/*
 * Supplies a PaymentFailedFragment with only a BookingPresenter. Unlike the other checkout
 * injectors it holds no Bus Provider, so the fragment receives no bus from here. injectMembers
 * checks for null and then fills presenter from the stored Provider.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import com.app.tbd.ui.Presenter.BookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFailedFragment_MembersInjector implements MembersInjector<PaymentFailedFragment> {
  private final Provider<BookingPresenter> presenterProvider;

  public PaymentFailedFragment_MembersInjector(Provider<BookingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentFailedFragment> create(Provider<BookingPresenter> presenterProvider) {
    return new PaymentFailedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentFailedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets presenter from the given Provider without a null check, so a null instance fails at the
   * field write.
   */
  public static void injectPresenter(PaymentFailedFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
