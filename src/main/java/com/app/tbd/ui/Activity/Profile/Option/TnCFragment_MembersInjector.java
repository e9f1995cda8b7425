/*
 * Injects a TnCFragment's presenter and event bus from two providers. create or the constructor
 * stores the providers. injectMembers then rejects a null fragment and fills both fields, while
 * the static helpers fill one field each. Every injection calls get() again, so whether instances
 * are shared is up to each provider.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TnCFragment_MembersInjector implements MembersInjector<TnCFragment> {
  private final Provider<ProfilePresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public TnCFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<TnCFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {  
      return new TnCFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(TnCFragment instance) {
    // Fails early with a clear message instead of a bare NullPointerException from a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Unlike injectMembers, this helper and injectBus do no null check; a null instance throws when
   * its field is written.
   */
  public static void injectPresenter(TnCFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(TnCFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
