/*
 * Dagger factory that creates LanguagePresenter through PresenterModule.provideLanguagePresenter,
 * using the Context from its provider.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.ui.Presenter.LanguagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideLanguagePresenterFactory implements Factory<LanguagePresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideLanguagePresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguagePresenter get() {  
    // This class holds no instance, so each get yields a new presenter and any single instance
    // must come from a caching wrapper. A null from the module is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideLanguagePresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguagePresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideLanguagePresenterFactory(module, contextProvider);
  }

  /**
   * Static path that hands the caller's Context directly to the module, without the provider or
   * the null check.
   */
  public static LanguagePresenter proxyProvideLanguagePresenter(PresenterModule instance, Context context) {
    return instance.provideLanguagePresenter(context);
  }
}
