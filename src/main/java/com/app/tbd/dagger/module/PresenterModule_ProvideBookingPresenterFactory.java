/*
 * Dagger factory that supplies BookingPresenter by calling PresenterModule.provideBookingPresenter
 * with a Context from its provider.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.ui.Presenter.BookingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideBookingPresenterFactory implements Factory<BookingPresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideBookingPresenterFactory(PresenterModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookingPresenter get() {  
    // Nothing is cached here: each get fetches the Context, and the module builds a new presenter.
    // The single instance per component relies on the caller wrapping this factory. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBookingPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingPresenter> create(PresenterModule module, Provider<Context> contextProvider) {  
    return new PresenterModule_ProvideBookingPresenterFactory(module, contextProvider);
  }

  /**
   * Calls the module with the given Context, skipping the provider and the null check.
   */
  public static BookingPresenter proxyProvideBookingPresenter(PresenterModule instance, Context context) {
    return instance.provideBookingPresenter(context);
  }
}
