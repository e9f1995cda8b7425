/*
 * Supplies AddPartnerFragment's presenter and bus from their providers. injectMembers sets both
 * and throws NullPointerException for a null fragment, while each static method sets one field.
 * create only wraps the providers; get is called when injection happens.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPartnerFragment_MembersInjector implements MembersInjector<AddPartnerFragment> {
  private final Provider<ProfilePresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public AddPartnerFragment_MembersInjector(
      Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AddPartnerFragment> create(
      Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new AddPartnerFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(AddPartnerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on each injection, so whether fragments share these instances depends on how the
    // providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(
      AddPartnerFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(AddPartnerFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
