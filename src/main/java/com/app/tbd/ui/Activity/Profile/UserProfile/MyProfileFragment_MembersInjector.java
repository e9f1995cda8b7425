/*
 * Sets a MyProfileFragment's ProfilePresenter and Otto Bus fields after the fragment has been
 * constructed. The instance form keeps both Providers from construction and writes both fields in
 * one injectMembers call. The static forms take the Provider as an argument and set a single
 * field.
 */
package com.app.tbd.ui.Activity.Profile.UserProfile;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public MyProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MyProfileFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new MyProfileFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    if (instance == null) {
      // A null fragment is rejected up front, so neither Provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is written before the bus, so both are set only once injectMembers returns.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(MyProfileFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(MyProfileFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
