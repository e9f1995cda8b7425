/*
 * Sets a BigPayListFragment's presenter and bus fields from two providers stored when the injector
 * is built. The injector is built through create or the constructor, and then injectMembers is
 * called on each fragment instance to read both providers. The two static methods each set one
 * field from a provider passed in at call time, not from the stored ones.
 */
package com.app.tbd.ui.Activity.Profile.BigPay;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BigPayListFragment_MembersInjector implements MembersInjector<BigPayListFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public BigPayListFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BigPayListFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new BigPayListFragment_MembersInjector(presenterProvider, busProvider);
  }

  /**
   * A null fragment throws before either provider is asked. Otherwise the presenter is set before
   * the bus, and each call asks both providers again through get.
   */
  @Override
  public void injectMembers(BigPayListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(BigPayListFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(BigPayListFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
