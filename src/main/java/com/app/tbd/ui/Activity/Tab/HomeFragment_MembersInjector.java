/*
 * Fills HomeFragment's presenter and bus fields from two providers. injectMembers requires a
 * non-null fragment and calls get() on each provider every time it runs. The static helpers each
 * set one field from the provider they are given.
 */
package com.app.tbd.ui.Activity.Tab;

import com.app.tbd.ui.Presenter.HomePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  /**
   * Keeps the two providers for later calls; nothing is fetched from them until injection.
   */
  public HomeFragment_MembersInjector(
      Provider<HomePresenter> presenterProvider,
      Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> presenterProvider,
      Provider<Bus> busProvider) {
    return new HomeFragment_MembersInjector(
        presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null instance fails at once with a NullPointerException carrying this message, instead of
    // failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called per injection, so whether two fragments share one presenter or bus depends
    // on how each provider was bound.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(HomeFragment instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(HomeFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
