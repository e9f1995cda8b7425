/*
 * Dagger members injector for NewGuestFragment. It holds providers for the ProfilePresenter and
 * the Otto Bus. injectMembers writes one value from each provider into the fragment's
 * package-visible presenter and bus fields. The static inject methods set one field each from the
 * provider they are given.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewGuestFragment_MembersInjector
    implements MembersInjector<NewGuestFragment> {
  private final Provider<ProfilePresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public NewGuestFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<NewGuestFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
      return new NewGuestFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(NewGuestFragment instance) {
    // A null target is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(NewGuestFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(NewGuestFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
