/*
 * A Dagger MembersInjector for LanguagePresenter: create builds it from two Providers, and
 * injectMembers takes one value from each and writes them into the presenter's handler and bus
 * fields.
 */
package com.app.tbd.ui.Presenter;

import com.app.tbd.api.ApiRequestHandler;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the handler and bus fields of LanguagePresenter; both fields must stay non-private and keep these
 * names.
 */
public final class LanguagePresenter_MembersInjector implements MembersInjector<LanguagePresenter> {
  private final Provider<ApiRequestHandler> handlerProvider;
  private final Provider<Bus> busProvider;

  public LanguagePresenter_MembersInjector(Provider<ApiRequestHandler> handlerProvider, Provider<Bus> busProvider) {  
    this.handlerProvider = handlerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LanguagePresenter> create(Provider<ApiRequestHandler> handlerProvider, Provider<Bus> busProvider) {  
      return new LanguagePresenter_MembersInjector(handlerProvider, busProvider);
  }

  @Override
  public void injectMembers(LanguagePresenter instance) {  
    // A null presenter ends the call with NullPointerException, before either Provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() happens on every call, so the sharing of the handler between presenters
    // follows the Provider's scope.
    instance.handler = handlerProvider.get();
    instance.bus = busProvider.get();
  }
}
