/*
 * Fills a ProfileFragment's presenter and bus fields from Dagger providers, either both at once
 * through injectMembers or one field at a time through the static helpers; create only pairs the
 * two providers into a new injector.
 */
package com.app.tbd.ui.Activity.Tab;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {  
    // A null target fails right away, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether fragments share one presenter or bus depends
    // on how those providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(ProfileFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(ProfileFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
