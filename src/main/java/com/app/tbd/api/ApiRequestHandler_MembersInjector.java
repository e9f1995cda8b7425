/*
 * Dagger members injector for ApiRequestHandler. It writes the apiService, mPrefManager and bus
 * fields of an already built handler from three providers. injectMembers fills all three in that
 * order and calls each provider's get once per call, while each static inject method sets a single
 * field. Because the fields are assigned directly, they must stay non-private and visible within
 * this package.
 */
package com.app.tbd.api;

import com.app.tbd.utils.SharedPrefManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiRequestHandler_MembersInjector implements MembersInjector<ApiRequestHandler> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SharedPrefManager> mPrefManagerProvider;
  private final Provider<Bus> busProvider;

  public ApiRequestHandler_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<SharedPrefManager> mPrefManagerProvider, Provider<Bus> busProvider) {  
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ApiRequestHandler> create(Provider<ApiService> apiServiceProvider, Provider<SharedPrefManager> mPrefManagerProvider, Provider<Bus> busProvider) {  
      return new ApiRequestHandler_MembersInjector(apiServiceProvider, mPrefManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(ApiRequestHandler instance) {  
    // Rejects null up front with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.mPrefManager = mPrefManagerProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check.
   */
  public static void injectApiService(ApiRequestHandler instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectMPrefManager(ApiRequestHandler instance, Provider<SharedPrefManager> mPrefManagerProvider) {
    instance.mPrefManager = mPrefManagerProvider.get();
  }

  public static void injectBus(ApiRequestHandler instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
