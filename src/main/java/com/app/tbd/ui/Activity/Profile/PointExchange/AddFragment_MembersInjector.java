/*
 * Supplies AddFragment's presenter and bus from their providers. injectMembers sets both fields in
 * one call and throws NullPointerException for a null fragment, while each static method sets a
 * single field. create only stores the providers; get is called on them at injection time.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFragment_MembersInjector implements MembersInjector<AddFragment> {
  private final Provider<ProfilePresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public AddFragment_MembersInjector(
      Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AddFragment> create(
      Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new AddFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(AddFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so whether fragments share a presenter or bus depends on
    // how the providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(
      AddFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(AddFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
