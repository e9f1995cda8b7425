/*
 * Dagger members injector that fills a TierFragment's presenter and event-bus fields from the two
 * providers held at construction. injectMembers sets both fields in one call, while the static
 * helpers set a single field each. Each value comes from a fresh provider get() call at injection
 * time, so the fragment receives whatever instance each provider hands out then.
 */
package com.app.tbd.ui.Activity.Tier;

import com.app.tbd.ui.Presenter.LoginPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TierFragment_MembersInjector implements MembersInjector<TierFragment> {
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public TierFragment_MembersInjector(Provider<LoginPresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<TierFragment> create(Provider<LoginPresenter> presenterProvider, Provider<Bus> busProvider) {  
      return new TierFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(TierFragment instance) {  
    // A null target is rejected before any provider is touched, so neither provider's get() runs
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check on the instance.
   */
  public static void injectPresenter(TierFragment instance, Provider<LoginPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(TierFragment instance, Provider<Bus> busProvider) {  
    instance.bus = busProvider.get();
  }
}
