/*
 * Builds the ApiService binding for Dagger. Each get() first pulls a RequestInterceptor and then
 * an Endpoint from their providers, hands both to NetModule.provideApiService, and turns a null
 * result into a NullPointerException carrying the given message. The static create method is the
 * same as calling the constructor, but typed as Factory<ApiService>.
 */
package com.app.tbd.dagger.module;

import com.app.tbd.api.ApiService;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped factory: each get() calls the module again; the component caches it.
 */
public final class NetModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetModule module;
  private final Provider<RequestInterceptor> requestInterceptorProvider;
  private final Provider<Endpoint> endpointProvider;

  public NetModule_ProvideApiServiceFactory(NetModule module, Provider<RequestInterceptor> requestInterceptorProvider, Provider<Endpoint> endpointProvider) {  
    this.module = module;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public ApiService get() {  
    // Arguments are evaluated left to right, so the interceptor provider is always asked before
    // the endpoint provider.
    return Preconditions.checkNotNull(module.provideApiService(requestInterceptorProvider.get(), endpointProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(NetModule module, Provider<RequestInterceptor> requestInterceptorProvider, Provider<Endpoint> endpointProvider) {  
    return new NetModule_ProvideApiServiceFactory(module, requestInterceptorProvider, endpointProvider);
  }
}
