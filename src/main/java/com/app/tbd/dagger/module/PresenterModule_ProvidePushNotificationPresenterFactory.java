/*
 * Dagger factory that supplies PushNotificationPresenter by calling
 * PresenterModule.providePushNotificationPresenter with the Context held by its provider.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.ui.Presenter.PushNotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePushNotificationPresenterFactory implements Factory<PushNotificationPresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvidePushNotificationPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationPresenter get() {  
    // Since nothing is stored here, each get produces another presenter, and keeping one per
    // component depends on the caller caching this factory. A null from the module throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.providePushNotificationPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushNotificationPresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvidePushNotificationPresenterFactory(module, contextProvider);
  }

  /**
   * Passes the supplied Context straight to the module method, without the provider lookup or the
   * null check.
   */
  public static PushNotificationPresenter proxyProvidePushNotificationPresenter(PresenterModule instance, Context context) {
    return instance.providePushNotificationPresenter(context);
  }
}
