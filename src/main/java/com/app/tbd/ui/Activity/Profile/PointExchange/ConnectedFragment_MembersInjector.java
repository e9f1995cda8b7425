/*
 * Dagger members injector for ConnectedFragment. It holds one provider for the presenter and one
 * for the bus, and assigns a value from each to the fragment's fields. injectMembers fills both
 * fields at once and rejects a null fragment, while the static injectPresenter and injectBus each
 * fill a single field.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectedFragment_MembersInjector implements MembersInjector<ConnectedFragment> {

    private final Provider<ProfilePresenter> presenterProvider;

    private final Provider<Bus> busProvider;

    public ConnectedFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    @Override
    public void injectMembers(ConnectedFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether fragments share a presenter or bus depends
        // on the provider's scope.
        instance.presenter = presenterProvider.get();
        instance.bus = busProvider.get();
    }

    public static MembersInjector<ConnectedFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
        return new ConnectedFragment_MembersInjector(presenterProvider, busProvider);
    }

    public static void injectPresenter(ConnectedFragment instance, Provider<ProfilePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectBus(ConnectedFragment instance, Provider<Bus> busProvider) {
        instance.bus = busProvider.get();
    }
}
