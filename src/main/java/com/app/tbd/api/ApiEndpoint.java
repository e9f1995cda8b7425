package com.app.tbd.api;

import com.app.tbd.utils.gconfig;

import retrofit.Endpoint;

public class ApiEndpoint implements Endpoint {

    @Override
    public String getUrl() {
        // Not cached here; each call reads the current gconfig value, or the tbd.api.url setting
        // that points the app at another server (the API stand-in).
        return System.getProperty("tbd.api.url", gconfig.getGConfig().getAppEndpoint());
    }

    @Override
    public String getName() {
        return gconfig.getGConfig().getName();
    }
}
