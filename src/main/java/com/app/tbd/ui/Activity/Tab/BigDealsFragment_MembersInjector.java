/*
 * Fills the presenter and bus fields of a BigDealsFragment from the two providers this injector
 * holds. injectMembers sets both fields after rejecting a null target, while the static helpers
 * set a single field from a provider the caller passes in.
 */
package com.app.tbd.ui.Activity.Tab;

import com.app.tbd.ui.Presenter.TabPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BigDealsFragment_MembersInjector implements MembersInjector<BigDealsFragment> {
  private final Provider<TabPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public BigDealsFragment_MembersInjector(Provider<TabPresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BigDealsFragment> create(Provider<TabPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new BigDealsFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(BigDealsFragment instance) {
    // A null target throws before either provider is queried, so no field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(BigDealsFragment instance, Provider<TabPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(BigDealsFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
