/*
 * Fills FlightListFragment's presenter and bus fields from two Dagger providers. injectMembers
 * rejects a null target with NullPointerException, then calls each provider once, presenter first
 * and bus second. The static injectPresenter and injectBus each set one field and skip the null
 * check. Whether the values are new or shared depends on how each provider is scoped.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightListFragment_MembersInjector implements MembersInjector<FlightListFragment> {
  private final Provider<BookingPresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public FlightListFragment_MembersInjector(
      Provider<BookingPresenter> presenterProvider,
      Provider<Bus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
  }

  /**
   * create only stores the two providers; nothing is fetched until one of the inject methods runs.
   */
  public static MembersInjector<FlightListFragment> create(
      Provider<BookingPresenter> presenterProvider,
      Provider<Bus> busProvider) {
    return new FlightListFragment_MembersInjector(
        presenterProvider,
        busProvider);
  }

  @Override
  public void injectMembers(FlightListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(
      FlightListFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(
      FlightListFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
