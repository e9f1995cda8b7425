/*
 * Supplies a SearchDatePickerFragment with its Otto Bus and BookingPresenter under Dagger's
 * MembersInjector contract. Each field has its own provider; injectMembers assigns both, bus
 * first, and the static helpers assign one field apiece.
 */
package com.app.tbd.ui.Activity.Picker;

import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDatePickerFragment_MembersInjector implements MembersInjector<SearchDatePickerFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<BookingPresenter> presenterProvider;

  public SearchDatePickerFragment_MembersInjector(
      Provider<Bus> busProvider, Provider<BookingPresenter> presenterProvider) {
    this.busProvider = busProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Gives the same injector as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SearchDatePickerFragment> create(
      Provider<Bus> busProvider, Provider<BookingPresenter> presenterProvider) {
    return new SearchDatePickerFragment_MembersInjector(busProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchDatePickerFragment instance) {
    // Null is rejected with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    instance.bus = busProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(SearchDatePickerFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(
      SearchDatePickerFragment instance, Provider<BookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
