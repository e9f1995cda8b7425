package com.app.tbd.api;

import com.app.tbd.utils.gconfig;

import retrofit.Endpoint;

public class ApiEndpoint implements Endpoint {

    @Override
    public String getUrl() {
        // Not cached here; each call reads the current gconfig value.
        return gconfig.getGConfig().getAppEndpoint();
    }

    @Override
    public String getName() {
        return gconfig.getGConfig().getName();
    }
}
