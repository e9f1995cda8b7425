/*
 * Supplies a MultiCampaignFragment with its HomePresenter and Otto Bus under Dagger's
 * MembersInjector contract. The injector keeps one provider per field. injectMembers fills both
 * fields in one call, while the static helpers each fill a single field for callers that inject
 * them separately.
 */
package com.app.tbd.ui.Activity.MultiCampaign;

import com.app.tbd.ui.Presenter.HomePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiCampaignFragment_MembersInjector implements MembersInjector<MultiCampaignFragment> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<Bus> busProvider;

  public MultiCampaignFragment_MembersInjector(
      Provider<HomePresenter> presenterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MultiCampaignFragment> create(
      Provider<HomePresenter> presenterProvider, Provider<Bus> busProvider) {
    return new MultiCampaignFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(MultiCampaignFragment instance) {
    // A null target is rejected before any provider is asked for a value, so no field is touched;
    // otherwise presenter is assigned first, then bus.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectPresenter(
      MultiCampaignFragment instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBus(MultiCampaignFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
