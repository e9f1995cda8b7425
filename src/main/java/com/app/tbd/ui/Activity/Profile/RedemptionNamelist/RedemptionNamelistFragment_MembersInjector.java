/*
 * Fills a RedemptionNamelistFragment's presenter and bus fields from two Providers that are fixed
 * when the injector is built. Dagger calls injectMembers on a fragment that already exists. The
 * static injectPresenter and injectBus set one field each from a Provider passed in on that call,
 * and they skip the null check.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedemptionNamelistFragment_MembersInjector implements MembersInjector<RedemptionNamelistFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public RedemptionNamelistFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RedemptionNamelistFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new RedemptionNamelistFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(RedemptionNamelistFragment instance) {
    if (instance == null) {
      // Failing here, before either field is written, leaves no fragment half injected.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks the Provider anew, so whether this fragment shares its presenter or bus with
    // other screens depends on how those Providers are bound.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(RedemptionNamelistFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(RedemptionNamelistFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
