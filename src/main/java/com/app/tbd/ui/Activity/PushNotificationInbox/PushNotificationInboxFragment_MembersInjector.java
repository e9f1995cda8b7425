/*
 * Gives a PushNotificationInboxFragment its PushNotificationPresenter and Otto Bus. Both values
 * come from Providers that are set once in the constructor or through create. injectMembers checks
 * for null and then writes both fields. The static injectPresenter and injectBus each write one
 * field from a Provider supplied on the call, with no null check, so a null fragment there fails
 * on the field write.
 */
package com.app.tbd.ui.Activity.PushNotificationInbox;

import com.app.tbd.ui.Presenter.PushNotificationPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationInboxFragment_MembersInjector implements MembersInjector<PushNotificationInboxFragment> {
  private final Provider<PushNotificationPresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public PushNotificationInboxFragment_MembersInjector(Provider<PushNotificationPresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PushNotificationInboxFragment> create(Provider<PushNotificationPresenter> presenterProvider, Provider<Bus> busProvider) {
    return new PushNotificationInboxFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(PushNotificationInboxFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned first and the bus second, so the fragment sees both fields set
    // only after this method returns.
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * The Provider is read on every call and never stored, so calling this again can replace the
   * presenter with a different instance.
   */
  public static void injectPresenter(PushNotificationInboxFragment instance, Provider<PushNotificationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(PushNotificationInboxFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
