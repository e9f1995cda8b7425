/*
 * Dagger factory that supplies ProfilePresenter via PresenterModule.provideProfilePresenter, with
 * the Context from its provider.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.ui.Presenter.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideProfilePresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePresenter get() {  
    // Each get reads the Context and lets the module build a fresh ProfilePresenter; sharing one
    // instance is left to the caller. A null result raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideProfilePresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideProfilePresenterFactory(module, contextProvider);
  }

  /**
   * Direct module call with the caller's Context, skipping the provider and the null check.
   */
  public static ProfilePresenter proxyProvideProfilePresenter(PresenterModule instance, Context context) {
    return instance.provideProfilePresenter(context);
  }
}
