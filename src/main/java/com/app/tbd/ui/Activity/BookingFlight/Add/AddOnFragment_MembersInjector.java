/*
 * Supplies an AddOnFragment with its BookingPresenter and event Bus by taking one object from each
 * stored Provider and writing it straight into the fragment's fields. Callers build it through
 * create, then call injectMembers once per fragment instance, before the fragment uses either
 * field.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOnFragment_MembersInjector implements MembersInjector<AddOnFragment> {
  private final Provider<BookingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public AddOnFragment_MembersInjector(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AddOnFragment> create(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new AddOnFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(AddOnFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // The fields are set by direct access, so presenter and bus on the fragment cannot be private.
    // The presenter is fetched and set before the bus.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(AddOnFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(AddOnFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
