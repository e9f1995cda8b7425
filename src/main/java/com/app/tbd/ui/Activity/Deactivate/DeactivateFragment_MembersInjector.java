/*
 * Fills the presenter and bus fields of a DeactivateFragment from two providers, following
 * Dagger's MembersInjector contract. injectMembers throws a NullPointerException for a null
 * fragment, then calls get() on the presenter provider and the bus provider in that order each
 * time it runs. create wraps both providers in a new injector, and the static inject helpers each
 * set a single field from a provider the caller supplies.
 */
package com.app.tbd.ui.Activity.Deactivate;

import com.app.tbd.ui.Presenter.LoginPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeactivateFragment_MembersInjector implements MembersInjector<DeactivateFragment> {
    private final Provider<Bus> busProvider;
    private final Provider<LoginPresenter> presenterProvider;

    public DeactivateFragment_MembersInjector(Provider<LoginPresenter> presenterProvider, Provider<Bus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<DeactivateFragment> create(Provider<LoginPresenter> presenterProvider, Provider<Bus> busProvider) {
        return new DeactivateFragment_MembersInjector(presenterProvider, busProvider);
    }

    @Override
    public void injectMembers(DeactivateFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
        instance.bus = this.busProvider.get();
    }

    public static void injectPresenter(DeactivateFragment instance, Provider<LoginPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectBus(DeactivateFragment instance, Provider<Bus> busProvider) {
        instance.bus = busProvider.get();
    }
}
