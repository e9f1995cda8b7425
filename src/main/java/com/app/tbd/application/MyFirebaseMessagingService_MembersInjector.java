/*
 * Dagger members injector that sets the presenter and bus fields of a MyFirebaseMessagingService
 * from two providers. injectMembers sets both, presenter first, and takes one value from each
 * provider per call. injectPresenter and injectBus each set one field for callers that inject
 * fields singly. Both fields are written directly, so they cannot be private.
 */
package com.app.tbd.application;

import com.app.tbd.ui.Presenter.PushNotificationPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<PushNotificationPresenter> presenterProvider;
  private final Provider<Bus> busProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<PushNotificationPresenter> presenterProvider, Provider<Bus> busProvider) {  
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<PushNotificationPresenter> presenterProvider, Provider<Bus> busProvider) {  
      return new MyFirebaseMessagingService_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {  
    // A null instance fails here with a clear message; the static setters below have no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(MyFirebaseMessagingService instance, Provider<PushNotificationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(MyFirebaseMessagingService instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
