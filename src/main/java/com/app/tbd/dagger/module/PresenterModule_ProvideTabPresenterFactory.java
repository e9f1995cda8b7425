/*
 * Dagger factory that produces TabPresenter by handing its provider's Context to
 * PresenterModule.provideTabPresenter.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.ui.Presenter.TabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideTabPresenterFactory implements Factory<TabPresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideTabPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TabPresenter get() {  
    // Each get builds a new TabPresenter through the module; the single scoped instance depends on
    // the caller. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTabPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabPresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideTabPresenterFactory(module, contextProvider);
  }

  /**
   * Skips the provider and the null check, calling the module with the given Context.
   */
  public static TabPresenter proxyProvideTabPresenter(PresenterModule instance, Context context) {
    return instance.provideTabPresenter(context);
  }
}
