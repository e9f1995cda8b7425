/*
 * Supplies a RetroClaimsFragment with its TabPresenter and Otto Bus under Dagger's MembersInjector
 * contract. One provider is held per field; injectMembers fills both, presenter first, and the
 * static helpers fill one field each.
 */
package com.app.tbd.ui.Activity.Profile;

import com.app.tbd.ui.Presenter.TabPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetroClaimsFragment_MembersInjector implements MembersInjector<RetroClaimsFragment> {
  private final Provider<TabPresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public RetroClaimsFragment_MembersInjector(
      Provider<TabPresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  /**
   * Gives the same injector as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<RetroClaimsFragment> create(
      Provider<TabPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new RetroClaimsFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(RetroClaimsFragment instance) {
    // A null target throws NullPointerException before either provider is called, so no provider
    // value is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(
      RetroClaimsFragment instance, Provider<TabPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(RetroClaimsFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
