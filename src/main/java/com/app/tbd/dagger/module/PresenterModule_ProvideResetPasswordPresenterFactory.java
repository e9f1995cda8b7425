/*
 * Dagger factory that builds ResetPasswordPresenter through
 * PresenterModule.provideResetPasswordPresenter, taking the Context from its provider.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.ui.Presenter.ResetPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideResetPasswordPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResetPasswordPresenter get() {  
    // Each get calls the provider and then the module, so repeated calls give distinct presenters
    // unless the caller caches one. A null return is converted to a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideResetPasswordPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordPresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideResetPasswordPresenterFactory(module, contextProvider);
  }

  /**
   * Calls the module with the caller's Context directly, without the null check applied in get.
   */
  public static ResetPasswordPresenter proxyProvideResetPasswordPresenter(PresenterModule instance, Context context) {
    return instance.provideResetPasswordPresenter(context);
  }
}
