/*
 * Supplies ApiRequestHandler objects to the injection graph by passing the Context from
 * contextProvider to NetModule.apiRequestHandler.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.api.ApiRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped factory: each get() calls the module again; the component caches it.
 */
public final class NetModule_ApiRequestHandlerFactory implements Factory<ApiRequestHandler> {
  private final NetModule module;
  private final Provider<Context> contextProvider;

  public NetModule_ApiRequestHandlerFactory(NetModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiRequestHandler get() {  
    // A null from the module stops here with this message and is never injected.
    return Preconditions.checkNotNull(module.apiRequestHandler(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiRequestHandler> create(NetModule module, Provider<Context> contextProvider) {  
    // The component builds the factory through this method; neither argument is called until
    // get().
    return new NetModule_ApiRequestHandlerFactory(module, contextProvider);
  }
}
