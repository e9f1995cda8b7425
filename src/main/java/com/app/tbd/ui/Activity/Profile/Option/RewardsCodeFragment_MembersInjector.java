/*
 * Supplies a RewardsCodeFragment with its TabPresenter and Bus from two providers given to create
 * or the constructor. injectMembers sets both fields on each call, presenter then bus, asking each
 * provider anew. The static injectPresenter and injectBus set a single field from a provider the
 * caller passes.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import com.app.tbd.ui.Presenter.TabPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsCodeFragment_MembersInjector implements MembersInjector<RewardsCodeFragment> {
  private final Provider<TabPresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public RewardsCodeFragment_MembersInjector(Provider<TabPresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RewardsCodeFragment> create(Provider<TabPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new RewardsCodeFragment_MembersInjector(presenterProvider, busProvider);
  }

  /**
   * A null fragment throws before either provider is used.
   */
  @Override
  public void injectMembers(RewardsCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(RewardsCodeFragment instance, Provider<TabPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(RewardsCodeFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
