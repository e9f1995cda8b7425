/*
 * Gives an InsuranceFragment its BookingPresenter and Bus. The two Providers handed to create or
 * the constructor are kept in final fields, and each injectMembers call asks each of them once for
 * an object and stores it on the fragment. Whether repeated calls get the same objects depends on
 * how the Providers were bound.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceFragment_MembersInjector implements MembersInjector<InsuranceFragment> {
  private final Provider<BookingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public InsuranceFragment_MembersInjector(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<InsuranceFragment> create(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new InsuranceFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(InsuranceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * This static helper has no null check of its own, so a null instance fails with a
   * NullPointerException at the field write.
   */
  public static void injectPresenter(InsuranceFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(InsuranceFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
