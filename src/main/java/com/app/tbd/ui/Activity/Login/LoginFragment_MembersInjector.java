/*
 * Injects a LoginFragment by handing its presenter and bus providers to loginFrag's static
 * injectors. A null instance is rejected with a NullPointerException before anything is injected.
 */
package com.app.tbd.ui.Activity.Login;

import com.app.loginFrag_MembersInjector;
import com.app.tbd.ui.Presenter.LoginPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
    private final Provider<LoginPresenter> presenterProvider;
    private final Provider<Bus> busProvider;

    public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider, Provider<Bus> busProvider) {
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider, Provider<Bus> busProvider) {
        return new LoginFragment_MembersInjector(presenterProvider, busProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These helpers belong to loginFrag_MembersInjector, which matches the injector calls to
        // loginFrag rather than LoginFragment.
        loginFrag_MembersInjector.injectPresenter(instance, presenterProvider);
        loginFrag_MembersInjector.injectBus(instance, busProvider);
    }
}
