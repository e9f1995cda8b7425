/*
 * Gives a FlightSummaryFragment a HomePresenter and a Bus, read from two Providers kept in final
 * fields. Build it with create or the constructor, then call injectMembers for each fragment
 * before the fragment touches either field. The static helpers let a caller set just one field
 * from a Provider of its choosing.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import com.app.tbd.ui.Presenter.HomePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightSummaryFragment_MembersInjector implements MembersInjector<FlightSummaryFragment> {
  private final Provider<HomePresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public FlightSummaryFragment_MembersInjector(Provider<HomePresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FlightSummaryFragment> create(Provider<HomePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new FlightSummaryFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(FlightSummaryFragment instance) {
    // Rejects a null fragment with a NullPointerException before asking either Provider for an
    // object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(FlightSummaryFragment instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(FlightSummaryFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
