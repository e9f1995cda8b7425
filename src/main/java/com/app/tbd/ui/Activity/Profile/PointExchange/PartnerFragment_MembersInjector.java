/*
 * Fills the injected presenter and bus fields of a PartnerFragment from two providers.
 * injectMembers takes one value from each provider per call and rejects a null fragment with a
 * NullPointerException. The static injectPresenter and injectBus each set a single field without
 * that null check.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerFragment_MembersInjector implements MembersInjector<PartnerFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public PartnerFragment_MembersInjector(
      Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PartnerFragment> create(
      Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new PartnerFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(PartnerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one presenter or bus depends
    // on how the providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(
      PartnerFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(PartnerFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
