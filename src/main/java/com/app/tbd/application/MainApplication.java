package com.app.tbd.application;

import android.content.Context;

import com.app.tbd.AppModule;
import com.app.tbd.dagger.module.component.AppComponent;
import com.app.tbd.dagger.module.component.DaggerAppComponent;

/**
 * The Application: builds the one component that every screen, presenter and service injects
 * from.
 */
public class MainApplication extends AnalyticsApplication {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static AppComponent component(Context context) {
        return ((MainApplication) context.getApplicationContext()).component;
    }
}
