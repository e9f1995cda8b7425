/*
 * Dagger members injector for googlelog: it holds providers for the LoginPresenter and the Otto
 * Bus. On injectMembers it writes the value of each provider into the fragment's presenter and bus
 * fields.
 */
package com.app;

import com.app.tbd.ui.Presenter.LoginPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class googlelog_MembersInjector implements MembersInjector<googlelog> {
    private final Provider<LoginPresenter> presenterProvider;
    private final Provider<Bus> busProvider;

    public googlelog_MembersInjector(
            Provider<LoginPresenter> presenterProvider,
            Provider<Bus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<googlelog> create(
            Provider<LoginPresenter> presenterProvider,
            Provider<Bus> busProvider) {
        return new googlelog_MembersInjector(presenterProvider, busProvider);
    }

    @Override
    public void injectMembers(googlelog instance) {
        // A null instance fails here, before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.bus = busProvider.get();
    }
}
