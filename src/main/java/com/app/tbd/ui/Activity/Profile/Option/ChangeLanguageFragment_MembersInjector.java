/*
 * Sets a ChangeLanguageFragment's language presenter and event bus fields from providers kept
 * since construction. create and the constructor build the same object. injectMembers then fills
 * both fields of one fragment. The static injectPresenter and injectBus each fill a single field
 * from a provider given at call time.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import com.app.tbd.ui.Presenter.LanguagePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeLanguageFragment_MembersInjector implements MembersInjector<ChangeLanguageFragment> {
  private final Provider<LanguagePresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public ChangeLanguageFragment_MembersInjector(Provider<LanguagePresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ChangeLanguageFragment> create(Provider<LanguagePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new ChangeLanguageFragment_MembersInjector(presenterProvider, busProvider);
  }

  /**
   * A null fragment throws before any provider is asked. Otherwise get is called on each provider
   * on every call, presenter first and then bus.
   */
  @Override
  public void injectMembers(ChangeLanguageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(ChangeLanguageFragment instance, Provider<LanguagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(ChangeLanguageFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
