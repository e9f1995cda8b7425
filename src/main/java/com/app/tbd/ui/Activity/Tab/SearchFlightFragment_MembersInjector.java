/*
 * Fills a SearchFlightFragment's presenter and bus fields from Dagger providers, either both
 * together through injectMembers or singly through the static helpers; the presenter here is a
 * BookingPresenter, and create only wraps the two providers.
 */
package com.app.tbd.ui.Activity.Tab;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFlightFragment_MembersInjector implements MembersInjector<SearchFlightFragment> {
  private final Provider<BookingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public SearchFlightFragment_MembersInjector(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SearchFlightFragment> create(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new SearchFlightFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(SearchFlightFragment instance) {  
    // A null fragment is rejected before any provider is touched, so no presenter or bus is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get is made on each injection; whether the value is shared across fragments depends
    // on the providers' scope.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(SearchFlightFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(SearchFlightFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
