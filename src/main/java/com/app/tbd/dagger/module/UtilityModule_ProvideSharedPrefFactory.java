/*
 * Dagger factory that produces SharedPrefManager through UtilityModule.provideSharedPref, with the
 * Context drawn from its provider.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.utils.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvideSharedPrefFactory implements Factory<SharedPrefManager> {
  private final UtilityModule module;
  private final Provider<Context> contextProvider;

  public UtilityModule_ProvideSharedPrefFactory(UtilityModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefManager get() {  
    // Each get makes a new SharedPrefManager, because the module method calls new; a single
    // @Singleton instance depends on the component caching this factory's result. A null from the
    // module becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideSharedPref(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPrefManager> create(UtilityModule module, Provider<Context> contextProvider) {  
    return new UtilityModule_ProvideSharedPrefFactory(module, contextProvider);
  }

  /**
   * Passes the caller's Context straight to the module, bypassing the provider and the null check.
   */
  public static SharedPrefManager proxyProvideSharedPref(UtilityModule instance, Context context) {
    return instance.provideSharedPref(context);
  }
}
