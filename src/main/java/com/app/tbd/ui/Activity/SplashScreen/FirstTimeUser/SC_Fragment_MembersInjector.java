/*
 * Fills the presenter and bus fields of an SC_Fragment from the two providers this injector holds.
 * injectMembers sets both fields together after rejecting a null target, while the static helpers
 * each set one field from a provider passed in by the caller.
 */
package com.app.tbd.ui.Activity.SplashScreen.FirstTimeUser;

import com.app.tbd.ui.Presenter.LanguagePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SC_Fragment_MembersInjector implements MembersInjector<SC_Fragment> {
  private final Provider<LanguagePresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public SC_Fragment_MembersInjector(Provider<LanguagePresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SC_Fragment> create(Provider<LanguagePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new SC_Fragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(SC_Fragment instance) {
    // A null target fails here, before either provider is asked for a value, so neither field gets
    // set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two fragments share a presenter depends on
    // the provider, not on this class.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(SC_Fragment instance, Provider<LanguagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(SC_Fragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
