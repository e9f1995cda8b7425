/*
 * A Dagger MembersInjector for PushNotificationPresenter: the constructor or create keeps a
 * handler Provider and a Bus Provider, and injectMembers fetches from both and writes the values
 * into the presenter.
 */
package com.app.tbd.ui.Presenter;

import com.app.tbd.api.ApiRequestHandler;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the handler and bus fields of PushNotificationPresenter; both fields must stay non-private and keep these
 * names.
 */
public final class PushNotificationPresenter_MembersInjector implements MembersInjector<PushNotificationPresenter> {
  /**
   * These Providers are only stored here; nothing is fetched from them until injectMembers is
   * called.
   */
  private final Provider<ApiRequestHandler> handlerProvider;
  private final Provider<Bus> busProvider;

  public PushNotificationPresenter_MembersInjector(Provider<ApiRequestHandler> handlerProvider, Provider<Bus> busProvider) {  
    this.handlerProvider = handlerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PushNotificationPresenter> create(Provider<ApiRequestHandler> handlerProvider, Provider<Bus> busProvider) {  
      return new PushNotificationPresenter_MembersInjector(handlerProvider, busProvider);
  }

  @Override
  public void injectMembers(PushNotificationPresenter instance) {  
    // Rejects a null presenter with NullPointerException, so neither field assignment below runs
    // in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The handler is set before the bus, and each get() may return a shared or a new object, as
    // the Provider decides.
    instance.handler = handlerProvider.get();
    instance.bus = busProvider.get();
  }
}
