/*
 * Fills a BaggageFragment's presenter and bus fields from two Providers held for the injector's
 * lifetime. create wraps the constructor. injectMembers sets both fields at once, while
 * injectPresenter and injectBus each set one field from a Provider passed in per call instead of
 * the stored ones.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaggageFragment_MembersInjector implements MembersInjector<BaggageFragment> {
  private final Provider<BookingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public BaggageFragment_MembersInjector(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaggageFragment> create(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new BaggageFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(BaggageFragment instance) {
    // A null target is rejected up front with a NullPointerException, before either Provider is
    // asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(BaggageFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(BaggageFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
