/*
 * Dagger factory that yields ForgotPasswordPresenter through
 * PresenterModule.provideForgotPasswordPresenter, with the Context drawn from its provider.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.ui.Presenter.ForgotPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideForgotPasswordPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {  
    // The provider is read and the module is called on each get, so repeated calls create separate
    // presenters unless the caller caches them. A null return is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideForgotPasswordPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotPasswordPresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideForgotPasswordPresenterFactory(module, contextProvider);
  }

  /**
   * Invokes the module method with the given Context, bypassing both the provider and the null
   * check.
   */
  public static ForgotPasswordPresenter proxyProvideForgotPasswordPresenter(PresenterModule instance, Context context) {
    return instance.provideForgotPasswordPresenter(context);
  }
}
