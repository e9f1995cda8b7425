/*
 * Fills a PassengerInfoFragment's presenter and bus fields from two Dagger providers. The
 * constructor, or create, stores the providers. injectMembers then reads each provider once per
 * call and assigns both fields, and it throws a NullPointerException for a null fragment. The
 * static injectPresenter and injectBus each set a single field from a provider passed in, without
 * that null check.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassengerInfoFragment_MembersInjector implements MembersInjector<PassengerInfoFragment> {
  private final Provider<BookingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public PassengerInfoFragment_MembersInjector(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PassengerInfoFragment> create(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {  
      return new PassengerInfoFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(PassengerInfoFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call follows the provider's binding, so the fragment may receive a new or a shared
    // instance.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(PassengerInfoFragment instance, Provider<BookingPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(PassengerInfoFragment instance, Provider<Bus> busProvider) {  
    instance.bus = busProvider.get();
  }
}
