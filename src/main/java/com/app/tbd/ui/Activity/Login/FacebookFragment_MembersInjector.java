/*
 * Fills a FacebookFragment's presenter and bus from the given providers by calling
 * loginFrag_MembersInjector's static helpers, so the fragment is injected exactly like its base
 * class. The static create method only wraps the constructor.
 */
package com.app.tbd.ui.Activity.Login;

import com.app.loginFrag_MembersInjector;
import com.app.tbd.ui.Presenter.LoginPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookFragment_MembersInjector implements MembersInjector<FacebookFragment> {
    private final Provider<LoginPresenter> presenterProvider;
    private final Provider<Bus> busProvider;

    public FacebookFragment_MembersInjector(Provider<LoginPresenter> presenterProvider, Provider<Bus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<FacebookFragment> create(Provider<LoginPresenter> presenterProvider, Provider<Bus> busProvider) {
        return new FacebookFragment_MembersInjector(presenterProvider, busProvider);
    }

    @Override
    public void injectMembers(FacebookFragment instance) {
        // A null instance fails at once with NullPointerException, before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        loginFrag_MembersInjector.injectPresenter(instance, presenterProvider);
        loginFrag_MembersInjector.injectBus(instance, busProvider);
    }
}
