/*
 * Sets the presenter and bus fields of a loginFrag from Dagger providers. injectMembers sets both
 * and rejects a null instance, while the static injectPresenter and injectBus set one field each.
 * Each call asks its provider again, so whether the same object is reused depends on the
 * provider's scope.
 */
package com.app;

import com.app.tbd.ui.Presenter.LoginPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class loginFrag_MembersInjector implements MembersInjector<loginFrag> {
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public loginFrag_MembersInjector(
      Provider<LoginPresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<loginFrag> create(
      Provider<LoginPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new loginFrag_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(loginFrag instance) {
    // Fails at once with a clear message instead of a later NullPointerException from the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(
      loginFrag instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(loginFrag instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
