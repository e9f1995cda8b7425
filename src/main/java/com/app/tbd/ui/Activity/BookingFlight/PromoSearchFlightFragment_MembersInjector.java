/*
 * Fills a PromoSearchFlightFragment's presenter and bus fields from two Dagger providers. The
 * constructor, or create, stores the providers. injectMembers, called from the fragment's onCreate
 * through the component, reads each provider once per call and assigns both fields, and it throws
 * a NullPointerException for a null fragment. The static injectPresenter and injectBus each set a
 * single field, without that null check.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoSearchFlightFragment_MembersInjector implements MembersInjector<PromoSearchFlightFragment> {
  private final Provider<BookingPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public PromoSearchFlightFragment_MembersInjector(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PromoSearchFlightFragment> create(Provider<BookingPresenter> presenterProvider, Provider<Bus> busProvider) {  
      return new PromoSearchFlightFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(PromoSearchFlightFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before the fragment's onResume, which registers bus and resumes
    // presenter.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(PromoSearchFlightFragment instance, Provider<BookingPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(PromoSearchFlightFragment instance, Provider<Bus> busProvider) {  
    instance.bus = busProvider.get();
  }
}
