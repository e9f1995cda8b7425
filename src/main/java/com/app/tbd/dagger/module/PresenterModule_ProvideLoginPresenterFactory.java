/*
 * Supplies LoginPresenter for Dagger. On each get() it asks contextProvider for a Context, passes
 * it to PresenterModule.provideLoginPresenter, and turns a null result into a NullPointerException
 * with the given message. create is a static shortcut for the constructor.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.ui.Presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped factory: each get() calls the module again, so any singleton caching must come from
 * whoever wraps this factory.
 */
public final class PresenterModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideLoginPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPresenter get() {  
    // The Context is fetched on every call rather than once at construction, so each presenter
    // gets whatever the provider returns at that moment.
    return Preconditions.checkNotNull(module.provideLoginPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideLoginPresenterFactory(module, contextProvider);
  }
}
