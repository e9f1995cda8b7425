/*
 * Fills an OptionsFragment's ProfilePresenter and Bus fields from two providers passed to create
 * or the constructor. injectMembers sets both fields on one instance per call, asking each
 * provider for a value at that moment. injectPresenter and injectBus make the same assignment one
 * field at a time, using a provider supplied by the caller.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionsFragment_MembersInjector implements MembersInjector<OptionsFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public OptionsFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OptionsFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new OptionsFragment_MembersInjector(presenterProvider, busProvider);
  }

  /**
   * The null check comes first, so neither provider is touched when the fragment is missing.
   */
  @Override
  public void injectMembers(OptionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(OptionsFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(OptionsFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
