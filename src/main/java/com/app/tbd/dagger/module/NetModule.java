/*
 * Dagger module that wires the networking layer: one ApiEndpoint, an interceptor that adds fixed
 * headers, and an ApiService that Retrofit builds on an OkHttp client using both. The Endpoint
 * object itself is handed to Retrofit, which asks it for the URL as requests are made. The module
 * also supplies an ApiRequestHandler and an otto Bus. All five bindings are @Singleton.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.api.ApiEndpoint;
import com.app.tbd.api.ApiRequestHandler;
import com.app.tbd.api.ApiService;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

@Module
public class NetModule {

    @Singleton
    @Provides
    Endpoint provideEndpoint() {
        return new ApiEndpoint();
    }

    @Singleton
    @Provides
    ApiService provideApiService(RequestInterceptor requestInterceptor, Endpoint endpoint) {

        OkHttpClient okHttpClient = new OkHttpClient();
        // Connect and read timeouts are both 80 seconds, so a stalled call can take over a minute
        // to fail.
        okHttpClient.setConnectTimeout(80, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(80, TimeUnit.SECONDS);

        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setRequestInterceptor(requestInterceptor)
                .setClient(new OkClient(okHttpClient))
                .build()
                .create(ApiService.class);
    }


    @Singleton
    @Provides
    ApiRequestHandler apiRequestHandler(Context context){
        return new ApiRequestHandler(context);
    }

    @Singleton
    @Provides
    Bus provideBus() {
        // ThreadEnforcer.ANY allows posting and registering from any thread, not only the main
        // one.
        return new Bus(ThreadEnforcer.ANY);
    }


    @Singleton
    @Provides
    RequestInterceptor provideRequestInterceptor() {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("Accept", "application/json");
                request.addHeader("Content-Type", "application/json");
                // The version headers are fixed strings here, not read from the build, and go on
                // every request.
                request.addHeader("Version-Code", "95");
                request.addHeader("Version-Name", "1.9.5");
            }
        };
    }

}
