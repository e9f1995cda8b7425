/*
 * Dagger factory that produces HomePresenter by passing its provider's Context to
 * PresenterModule.provideHomePresenter.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.ui.Presenter.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideHomePresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomePresenter get() {  
    // Not cached: each get calls the module, which builds a new HomePresenter, so one instance per
    // component depends on the caller. A null return throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHomePresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideHomePresenterFactory(module, contextProvider);
  }

  /**
   * Calls the module with a given Context and skips the null check.
   */
  public static HomePresenter proxyProvideHomePresenter(PresenterModule instance, Context context) {
    return instance.provideHomePresenter(context);
  }
}
