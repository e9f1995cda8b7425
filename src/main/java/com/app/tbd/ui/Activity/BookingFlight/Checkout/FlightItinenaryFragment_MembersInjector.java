/*
 * Injects a FlightItinenaryFragment with a ProfilePresenter, not the BookingPresenter most
 * checkout fragments get, plus a Bus. injectMembers takes one object from each stored Provider and
 * writes it into the fragment's presenter and bus fields. The static injectPresenter and injectBus
 * do the same for a single field, using a Provider supplied per call.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightItinenaryFragment_MembersInjector implements MembersInjector<FlightItinenaryFragment> {
  private final Provider<ProfilePresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public FlightItinenaryFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FlightItinenaryFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new FlightItinenaryFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(FlightItinenaryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // This assignment compiles only because the fragment's presenter field accepts a
    // ProfilePresenter.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(FlightItinenaryFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(FlightItinenaryFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
