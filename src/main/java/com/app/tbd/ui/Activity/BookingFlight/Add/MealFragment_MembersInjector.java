/*
 * Wires a MealFragment to a BookingPresenter and a Bus. injectMembers reads one object from each
 * stored Provider and assigns it to the fragment's fields, and the fragment can rely on them only
 * after this has run. The static helpers set one field each from a Provider the caller supplies.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MealFragment_MembersInjector implements MembersInjector<MealFragment> {
  private final Provider<BookingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public MealFragment_MembersInjector(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MealFragment> create(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new MealFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(MealFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // Writing the fields directly from this class means presenter and bus must be visible within
    // the package, so neither can be private.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(MealFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(MealFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
