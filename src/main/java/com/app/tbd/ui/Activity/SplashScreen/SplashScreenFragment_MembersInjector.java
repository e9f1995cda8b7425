/*
 * Fills the presenter and bus fields of a SplashScreenFragment from two providers held by this
 * injector. injectMembers sets both fields after rejecting a null target, while the static helpers
 * set a single field from a provider the caller supplies.
 */
package com.app.tbd.ui.Activity.SplashScreen;

import com.app.tbd.ui.Presenter.HomePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenFragment_MembersInjector implements MembersInjector<SplashScreenFragment> {
  private final Provider<HomePresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public SplashScreenFragment_MembersInjector(Provider<HomePresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SplashScreenFragment> create(Provider<HomePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new SplashScreenFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(SplashScreenFragment instance) {
    // A null target throws before any provider is queried, so a failed call leaves nothing
    // half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so instance sharing across fragments follows the
    // provider's own scoping.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(SplashScreenFragment instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(SplashScreenFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
