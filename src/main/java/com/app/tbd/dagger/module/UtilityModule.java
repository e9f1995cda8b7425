/*
 * Dagger module that supplies one SharedPrefManager per component, built from the injected
 * Context.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

import com.app.tbd.utils.SharedPrefManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UtilityModule {

    @Singleton
    @Provides
    SharedPrefManager provideSharedPref(Context context){
        return new SharedPrefManager(context);
    }

}
