/*
 * Supplies the retrofit RequestInterceptor binding for Dagger: get() delegates to
 * NetModule.provideRequestInterceptor and turns a null result into a NullPointerException with the
 * given message, and create is a static shortcut for the constructor.
 */
package com.app.tbd.dagger.module;

import retrofit.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped factory: each get() calls the module again; the component caches it.
 */
public final class NetModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final NetModule module;

  public NetModule_ProvideRequestInterceptorFactory(NetModule module) {  
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {  
    return Preconditions.checkNotNull(module.provideRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInterceptor> create(NetModule module) {  
    return new NetModule_ProvideRequestInterceptorFactory(module);
  }
}
