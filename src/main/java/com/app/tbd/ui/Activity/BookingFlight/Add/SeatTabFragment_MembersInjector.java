/*
 * Sets a SeatTabFragment's presenter and bus from two Providers, along the same path the other
 * add-on fragments use. The injector holds no state beyond the Providers, so one instance can
 * inject any number of fragments. Each call fetches references from the Providers and overwrites
 * whatever the fields held.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeatTabFragment_MembersInjector implements MembersInjector<SeatTabFragment> {
  private final Provider<BookingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public SeatTabFragment_MembersInjector(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SeatTabFragment> create(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new SeatTabFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(SeatTabFragment instance) {
    // Throws a NullPointerException for a null fragment before any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(SeatTabFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(SeatTabFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
