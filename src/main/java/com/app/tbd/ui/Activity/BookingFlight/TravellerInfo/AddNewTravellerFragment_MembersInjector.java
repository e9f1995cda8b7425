/*
 * Fills the presenter and bus fields of an AddNewTravellerFragment from two providers, following
 * Dagger's MembersInjector contract. create builds an injector that holds both providers.
 * injectMembers rejects a null fragment with a NullPointerException, then calls get() on each
 * provider, presenter first, every time it runs. The two static helpers each set one field from a
 * provider the caller passes in, and they do no null check.
 */
package com.app.tbd.ui.Activity.BookingFlight.TravellerInfo;

import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewTravellerFragment_MembersInjector implements MembersInjector<AddNewTravellerFragment> {
    private final Provider<Bus> busProvider;
    private final Provider<ProfilePresenter> presenterProvider;

    public AddNewTravellerFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<AddNewTravellerFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Bus> busProvider) {
        return new AddNewTravellerFragment_MembersInjector(presenterProvider, busProvider);
    }

    @Override
    public void injectMembers(AddNewTravellerFragment instance) {
        // The check runs before any provider is asked, so a null target causes no object to be
        // obtained.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
        instance.bus = this.busProvider.get();
    }

    public static void injectPresenter(AddNewTravellerFragment instance, Provider<ProfilePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectBus(AddNewTravellerFragment instance, Provider<Bus> busProvider) {
        instance.bus = busProvider.get();
    }
}
