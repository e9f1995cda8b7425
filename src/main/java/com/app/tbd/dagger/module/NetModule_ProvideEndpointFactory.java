/*
 * Supplies the retrofit Endpoint binding for Dagger: get() delegates to NetModule.provideEndpoint
 * and turns a null result into a NullPointerException with the given message, and create wraps the
 * constructor.
 */
package com.app.tbd.dagger.module;

import retrofit.Endpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped factory: each get() calls the module again; the component caches it.
 */
public final class NetModule_ProvideEndpointFactory implements Factory<Endpoint> {
  private final NetModule module;

  public NetModule_ProvideEndpointFactory(NetModule module) {  
    this.module = module;
  }

  @Override
  public Endpoint get() {  
    return Preconditions.checkNotNull(module.provideEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Endpoint> create(NetModule module) {  
    return new NetModule_ProvideEndpointFactory(module);
  }
}
