/*
 * Dagger factory for ChangePasswordPresenter that delegates to
 * PresenterModule.provideChangePasswordPresenter, taking the Context from its provider.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.ui.Presenter.ChangePasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideChangePasswordPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangePasswordPresenter get() {  
    // Every get builds a new presenter through the module, because this class keeps no instance;
    // scoping must happen in whatever wraps it. A null from the module becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideChangePasswordPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordPresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideChangePasswordPresenterFactory(module, contextProvider);
  }

  /**
   * Static shortcut that passes a caller-supplied Context straight to the module, with no null
   * check.
   */
  public static ChangePasswordPresenter proxyProvideChangePasswordPresenter(PresenterModule instance, Context context) {
    return instance.provideChangePasswordPresenter(context);
  }
}
