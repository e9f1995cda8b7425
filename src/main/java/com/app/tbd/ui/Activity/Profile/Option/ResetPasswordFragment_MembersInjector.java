/*
 * Gives a ResetPasswordFragment its ResetPasswordPresenter and Bus, both taken from providers
 * stored when the injector is built through create or the constructor. injectMembers is the call
 * that sets both fields. The two static helpers set one field each from a provider handed in by
 * the caller and ignore the stored ones.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import com.app.tbd.ui.Presenter.ResetPasswordPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ResetPasswordPresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public ResetPasswordFragment_MembersInjector(Provider<ResetPasswordPresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(Provider<ResetPasswordPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new ResetPasswordFragment_MembersInjector(presenterProvider, busProvider);
  }

  /**
   * Throws NullPointerException for a null fragment before calling get on either provider.
   */
  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(ResetPasswordFragment instance, Provider<ResetPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(ResetPasswordFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
