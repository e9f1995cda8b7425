/*
 * Wires the app's object graph with Dagger. The nested Builder collects four modules, defaulting
 * three of them and requiring AppModule, and the private constructor passes it to initialize.
 * initialize turns module factories into providers and members injectors held in fields. The Bus,
 * request interceptor, endpoint, ApiService, ApiRequestHandler, shared preferences helper and
 * presenters are wrapped in DoubleCheck, so each is created on its first get() and reused by every
 * later caller of this component instance. Each inject overload hands an already-existing object
 * to the matching members injector, which fills its injected fields from those providers.
 */
package com.app.tbd.dagger.module.component;

import android.content.Context;

import com.app.googlelog;
import com.app.googlelog_MembersInjector;
import com.app.loginFrag;
import com.app.loginFrag_MembersInjector;
import com.app.tbd.AppModule;
import com.app.tbd.AppModule_ProvideContextFactory;
import com.app.tbd.api.ApiRequestHandler;
import com.app.tbd.api.ApiRequestHandler_MembersInjector;
import com.app.tbd.api.ApiService;
import com.app.tbd.application.MyFirebaseMessagingService;
import com.app.tbd.application.MyFirebaseMessagingService_MembersInjector;
import com.app.tbd.dagger.module.NetModule;
import com.app.tbd.dagger.module.NetModule_ApiRequestHandlerFactory;
import com.app.tbd.dagger.module.NetModule_ProvideApiServiceFactory;
import com.app.tbd.dagger.module.NetModule_ProvideBusFactory;
import com.app.tbd.dagger.module.NetModule_ProvideEndpointFactory;
import com.app.tbd.dagger.module.NetModule_ProvideRequestInterceptorFactory;
import com.app.tbd.dagger.module.PresenterModule;
import com.app.tbd.dagger.module.PresenterModule_ProvideBookingPresenterFactory;
import com.app.tbd.dagger.module.PresenterModule_ProvideHomePresenterFactory;
import com.app.tbd.dagger.module.PresenterModule_ProvideLanguagePresenterFactory;
import com.app.tbd.dagger.module.PresenterModule_ProvideLoginPresenterFactory;
import com.app.tbd.dagger.module.PresenterModule_ProvideProfilePresenterFactory;
import com.app.tbd.dagger.module.PresenterModule_ProvidePushNotificationPresenterFactory;
import com.app.tbd.dagger.module.PresenterModule_ProvideResetPasswordPresenterFactory;
import com.app.tbd.dagger.module.PresenterModule_ProvideTabPresenterFactory;
import com.app.tbd.dagger.module.UtilityModule;
import com.app.tbd.dagger.module.UtilityModule_ProvideSharedPrefFactory;
import com.app.tbd.ui.Activity.BookingFlight.Add.AddOnFragment;
import com.app.tbd.ui.Activity.BookingFlight.Add.AddOnFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.Add.BaggageFragment;
import com.app.tbd.ui.Activity.BookingFlight.Add.BaggageFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.Add.InsuranceFragment;
import com.app.tbd.ui.Activity.BookingFlight.Add.InsuranceFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.Add.MealFragment;
import com.app.tbd.ui.Activity.BookingFlight.Add.MealFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.Add.SeatTabFragment;
import com.app.tbd.ui.Activity.BookingFlight.Add.SeatTabFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.FlightItinenaryFragment;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.FlightItinenaryFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.FlightSummaryFragment;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.FlightSummaryFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.PaymentFragment;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.PaymentFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.PaymentPendingFragment;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.PaymentPendingFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.FlightListFragment;
import com.app.tbd.ui.Activity.BookingFlight.FlightListFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.FlightListReturnFragment;
import com.app.tbd.ui.Activity.BookingFlight.FlightListReturnFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.PassengerInfoFragment;
import com.app.tbd.ui.Activity.BookingFlight.PassengerInfoFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.PromoSearchFlightFragment;
import com.app.tbd.ui.Activity.BookingFlight.PromoSearchFlightFragment_MembersInjector;
import com.app.tbd.ui.Activity.BookingFlight.TravellerInfo.AddNewTravellerFragment;
import com.app.tbd.ui.Activity.BookingFlight.TravellerInfo.AddNewTravellerFragment_MembersInjector;
import com.app.tbd.ui.Activity.Deactivate.DeactivateFragment;
import com.app.tbd.ui.Activity.Deactivate.DeactivateFragment_MembersInjector;
import com.app.tbd.ui.Activity.ForgotPassword.ForgotPasswordFragment;
import com.app.tbd.ui.Activity.Login.FacebookFragment;
import com.app.tbd.ui.Activity.Login.FacebookFragment_MembersInjector;
import com.app.tbd.ui.Activity.Login.LoginFragment;
import com.app.tbd.ui.Activity.Login.LoginFragment_MembersInjector;
import com.app.tbd.ui.Activity.MultiCampaign.MultiCampaignFragment;
import com.app.tbd.ui.Activity.MultiCampaign.MultiCampaignFragment_MembersInjector;
import com.app.tbd.ui.Activity.Picker.SearchDatePickerFragment;
import com.app.tbd.ui.Activity.Picker.SearchDatePickerFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.AskBIG.AskBIGActivity;
import com.app.tbd.ui.Activity.Profile.BigPay.BigPayListFragment;
import com.app.tbd.ui.Activity.Profile.BigPay.BigPayListFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.Option.ChangeLanguageFragment;
import com.app.tbd.ui.Activity.Profile.Option.ChangeLanguageFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.Option.OptionsFragment;
import com.app.tbd.ui.Activity.Profile.Option.OptionsFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.Option.ResetPasswordFragment;
import com.app.tbd.ui.Activity.Profile.Option.ResetPasswordFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.Option.RewardsCodeFragment;
import com.app.tbd.ui.Activity.Profile.Option.RewardsCodeFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.Option.TnCFragment;
import com.app.tbd.ui.Activity.Profile.Option.TnCFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.PointExchange.AddFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.AddFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.PointExchange.AddPartnerFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.AddPartnerFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.PointExchange.ConnectedFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.ConnectedFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.PointExchange.PartnerFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.PartnerFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.PointExchange.SliderFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.SliderFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.PointExchange.SummaryFragment;
import com.app.tbd.ui.Activity.Profile.RedemptionNamelist.NewGuestFragment;
import com.app.tbd.ui.Activity.Profile.RedemptionNamelist.NewGuestFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.RedemptionNamelist.RedemptionNamelistFragment;
import com.app.tbd.ui.Activity.Profile.RedemptionNamelist.RedemptionNamelistFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.RetroClaimsFragment;
import com.app.tbd.ui.Activity.Profile.RetroClaimsFragment_MembersInjector;
import com.app.tbd.ui.Activity.Profile.UserProfile.MyProfileFragment;
import com.app.tbd.ui.Activity.Profile.UserProfile.MyProfileFragment_MembersInjector;
import com.app.tbd.ui.Activity.PushNotificationInbox.PushNotificationInboxFragment;
import com.app.tbd.ui.Activity.PushNotificationInbox.PushNotificationInboxFragment_MembersInjector;
import com.app.tbd.ui.Activity.SplashScreen.FirstTimeUser.SC_Fragment;
import com.app.tbd.ui.Activity.SplashScreen.FirstTimeUser.SC_Fragment_MembersInjector;
import com.app.tbd.ui.Activity.SplashScreen.SplashScreenFragment;
import com.app.tbd.ui.Activity.SplashScreen.SplashScreenFragment_MembersInjector;
import com.app.tbd.ui.Activity.Tab.BigDealsFragment;
import com.app.tbd.ui.Activity.Tab.BigDealsFragment_MembersInjector;
import com.app.tbd.ui.Activity.Tab.HomeFragment;
import com.app.tbd.ui.Activity.Tab.HomeFragment_MembersInjector;
import com.app.tbd.ui.Activity.Tab.ProfileFragment;
import com.app.tbd.ui.Activity.Tab.ProfileFragment_MembersInjector;
import com.app.tbd.ui.Activity.Tab.SearchFlightFragment;
import com.app.tbd.ui.Activity.Tab.SearchFlightFragment_MembersInjector;
import com.app.tbd.ui.Activity.Tier.TierFragment;
import com.app.tbd.ui.Activity.Tier.TierFragment_MembersInjector;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.ui.Presenter.BookingPresenter_MembersInjector;
import com.app.tbd.ui.Presenter.ChangePasswordPresenter;
import com.app.tbd.ui.Presenter.ChangePasswordPresenter_MembersInjector;
import com.app.tbd.ui.Presenter.ForgotPasswordPresenter;
import com.app.tbd.ui.Presenter.ForgotPasswordPresenter_MembersInjector;
import com.app.tbd.ui.Presenter.HomePresenter;
import com.app.tbd.ui.Presenter.HomePresenter_MembersInjector;
import com.app.tbd.ui.Presenter.LanguagePresenter;
import com.app.tbd.ui.Presenter.LanguagePresenter_MembersInjector;
import com.app.tbd.ui.Presenter.LoginPresenter;
import com.app.tbd.ui.Presenter.LoginPresenter_MembersInjector;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Presenter.ProfilePresenter_MembersInjector;
import com.app.tbd.ui.Presenter.PushNotificationPresenter;
import com.app.tbd.ui.Presenter.PushNotificationPresenter_MembersInjector;
import com.app.tbd.ui.Presenter.ResetPasswordPresenter;
import com.app.tbd.ui.Presenter.ResetPasswordPresenter_MembersInjector;
import com.app.tbd.ui.Presenter.TabPresenter;
import com.app.tbd.ui.Presenter.TabPresenter_MembersInjector;
import com.app.tbd.utils.SharedPrefManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;

/**
 * One instance holds one set of cached singletons. A second component built from another Builder
 * gets its own Bus, ApiService and presenters, so code that must share state has to go through the
 * same component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Caches one Bus per component. Every members injector built in initialize receives this
   * provider, so the fragments, presenters, the API handler and the messaging service all see the
   * same bus object, and bus() exposes it as well.
   */
  private Provider<Bus> provideBusProvider;

  private Provider<RequestInterceptor> provideRequestInterceptorProvider;

  private Provider<Endpoint> provideEndpointProvider;

  /**
   * Built on top of the interceptor and endpoint providers, so the first get() here also forces
   * those two to be created.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Supplies the handler that the presenter injectors hand out. It is separate from
   * apiRequestHandlerMembersInjector, which only fills fields of a handler passed to
   * inject(ApiRequestHandler).
   */
  private Provider<ApiRequestHandler> apiRequestHandlerProvider;

  /**
   * The only provider here not wrapped in DoubleCheck, so every get() goes back to AppModule's
   * factory instead of reusing a cached value. Whether the same Context comes back each time
   * depends on AppModule.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Shared by HomeFragment, SplashScreenFragment, MultiCampaignFragment and FlightSummaryFragment,
   * so these four screens receive one HomePresenter object and any state it holds.
   */
  private Provider<HomePresenter> provideHomePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * The profile presenter goes to the profile, options, BigPay, guest, name-list, traveller, terms
   * and point-exchange fragments, and also to FlightItinenaryFragment, so all of them share one
   * instance.
   */
  private Provider<ProfilePresenter> provideProfilePresenterProvider;

  private MembersInjector<FlightItinenaryFragment> flightItinenaryFragmentMembersInjector;

  /**
   * One BookingPresenter sits behind the search, flight list, passenger, add-on and payment
   * fragments and the date picker. For example, SearchFlightFragment and PaymentFragment receive
   * the very same object, so state set in one is visible in the other.
   */
  private Provider<BookingPresenter> provideBookingPresenterProvider;

  private MembersInjector<PromoSearchFlightFragment> promoSearchFlightFragmentMembersInjector;

  private MembersInjector<SplashScreenFragment> splashScreenFragmentMembersInjector;

  /**
   * Used by SC_Fragment and ChangeLanguageFragment, which therefore share one LanguagePresenter.
   */
  private Provider<LanguagePresenter> provideLanguagePresenterProvider;

  private MembersInjector<SC_Fragment> sC_FragmentMembersInjector;

  private MembersInjector<ChangeLanguageFragment> changeLanguageFragmentMembersInjector;

  /**
   * Used by LoginFragment, TierFragment, DeactivateFragment, FacebookFragment, googlelog and
   * loginFrag, all sharing one LoginPresenter per component.
   */
  private Provider<LoginPresenter> provideLoginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<SearchFlightFragment> searchFlightFragmentMembersInjector;

  private MembersInjector<PassengerInfoFragment> passengerInfoFragmentMembersInjector;

  private MembersInjector<FlightListReturnFragment> flightListReturnFragmentMembersInjector;

  private MembersInjector<FlightListFragment> flightListFragmentMembersInjector;

  private MembersInjector<PaymentPendingFragment> paymentPendingFragmentMembersInjector;

  private MembersInjector<PaymentFragment> paymentFragmentMembersInjector;

  private MembersInjector<SeatTabFragment> seatTabFragmentMembersInjector;

  private MembersInjector<MealFragment> mealFragmentMembersInjector;

  private MembersInjector<InsuranceFragment> insuranceFragmentMembersInjector;

  private MembersInjector<BaggageFragment> baggageFragmentMembersInjector;

  private MembersInjector<AddOnFragment> addOnFragmentMembersInjector;

  private MembersInjector<OptionsFragment> optionsFragmentMembersInjector;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;

  private Provider<ResetPasswordPresenter> provideResetPasswordPresenterProvider;

  private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

  private MembersInjector<MultiCampaignFragment> multiCampaignFragmentMembersInjector;

  private Provider<PushNotificationPresenter> providePushNotificationPresenterProvider;

  private MembersInjector<PushNotificationInboxFragment> pushNotificationInboxFragmentMembersInjector;

  private MembersInjector<SearchDatePickerFragment> searchDatePickerFragmentMembersInjector;

  private MembersInjector<BigPayListFragment> bigPayListFragmentMembersInjector;

  private MembersInjector<NewGuestFragment> newGuestFragmentMembersInjector;

  private MembersInjector<RedemptionNamelistFragment> redemptionNamelistFragmentMembersInjector;

  /**
   * Cached once per component and built from the context provider. In this component only the
   * ApiRequestHandler members injector consumes it.
   */
  private Provider<SharedPrefManager> provideSharedPrefProvider;

  private MembersInjector<ApiRequestHandler> apiRequestHandlerMembersInjector;

  /**
   * Presenter injectors are reached only through the inject methods that take a presenter. This
   * component does not pass them to the presenter factories, so a presenter's handler and bus
   * fields are filled when that presenter is handed to its inject method.
   */
  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private MembersInjector<LanguagePresenter> languagePresenterMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<BookingPresenter> bookingPresenterMembersInjector;

  /**
   * ForgotPasswordPresenter and ChangePasswordPresenter have injectors but no provider in this
   * component, so their instances are created outside it and are filled only through inject.
   */
  private MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector;

  private MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private MembersInjector<PushNotificationPresenter> pushNotificationPresenterMembersInjector;

  private MembersInjector<TabPresenter> tabPresenterMembersInjector;

  private MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector;

  private MembersInjector<TierFragment> tierFragmentMembersInjector;

  private MembersInjector<DeactivateFragment> deactivateFragmentMembersInjector;

  private MembersInjector<AddNewTravellerFragment> addNewTravellerFragmentMembersInjector;

  private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceMembersInjector;

  private MembersInjector<FlightSummaryFragment> flightSummaryFragmentMembersInjector;

  /**
   * Assigned in initialize before the BigDealsFragment, RewardsCodeFragment and
   * RetroClaimsFragment injectors are built. That ordering is required, since those injectors
   * capture the field's value at that moment.
   */
  private Provider<TabPresenter> provideTabPresenterProvider;

  private MembersInjector<BigDealsFragment> bigDealsFragmentMembersInjector;

  private MembersInjector<TnCFragment> tnCFragmentMembersInjector;

  private MembersInjector<RewardsCodeFragment> rewardsCodeFragmentMembersInjector;

  private MembersInjector<AddFragment> addFragmentMembersInjector;

  private MembersInjector<AddPartnerFragment> addPartnerFragmentMembersInjector;

  private MembersInjector<ConnectedFragment> connectedFragmentMembersInjector;

  private MembersInjector<PartnerFragment> partnerFragmentMembersInjector;

  private MembersInjector<SliderFragment> sliderFragmentMembersInjector;

  private MembersInjector<FacebookFragment> facebookFragmentMembersInjector;

  private MembersInjector<googlelog> googlelogMembersInjector;

  private MembersInjector<loginFrag> loginFragMembersInjector;

  private MembersInjector<RetroClaimsFragment> retroClaimsFragmentMembersInjector;

  /**
   * Private, so the only way in is builder().build(). By then the optional modules have been
   * defaulted and AppModule checked, before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder. Each component it produces has caches independent of every other
   * component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Order matters because each factory or injector receives the
   * current value of a field. A provider read before its assignment would be captured as null and
   * would only fail on first use. For example, the ApiService factory needs the interceptor and
   * endpoint fields set first, and every presenter injector needs apiRequestHandlerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck defers the module call to the first get(); later calls from any thread return
    // that same cached Bus.
    this.provideBusProvider =
        DoubleCheck.provider(NetModule_ProvideBusFactory.create(builder.netModule));

    this.provideRequestInterceptorProvider =
        DoubleCheck.provider(NetModule_ProvideRequestInterceptorFactory.create(builder.netModule));

    this.provideEndpointProvider =
        DoubleCheck.provider(NetModule_ProvideEndpointFactory.create(builder.netModule));

    // The interceptor and endpoint go in as providers, not values, so they are not requested until
    // ApiService itself is first created.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiServiceFactory.create(
                builder.netModule, provideRequestInterceptorProvider, provideEndpointProvider));

    // The context provider feeds every presenter provider and the shared preferences provider
    // below, so it must be assigned before them.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);

    // Each presenter provider follows one pattern: PresenterModule plus the context provider,
    // wrapped in DoubleCheck, which gives one presenter per component.
    this.provideHomePresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideHomePresenterFactory.create(
                builder.presenterModule, provideContextProvider));

    // Receives the presenter provider and the bus provider. Its injectMembers fills the fragment's
    // injected fields from these two.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(provideHomePresenterProvider, provideBusProvider);

    this.provideProfilePresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideProfilePresenterFactory.create(
                builder.presenterModule, provideContextProvider));

    // Wired to the profile presenter rather than the booking one, so this fragment shares that
    // instance with the profile screens.
    this.flightItinenaryFragmentMembersInjector =
        FlightItinenaryFragment_MembersInjector.create(
            provideProfilePresenterProvider, provideBusProvider);

    this.provideBookingPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideBookingPresenterFactory.create(
                builder.presenterModule, provideContextProvider));

    this.promoSearchFlightFragmentMembersInjector =
        PromoSearchFlightFragment_MembersInjector.create(
            provideBookingPresenterProvider, provideBusProvider);

    // The splash screen uses the same cached HomePresenter as HomeFragment.
    this.splashScreenFragmentMembersInjector =
        SplashScreenFragment_MembersInjector.create(provideHomePresenterProvider, provideBusProvider);

    this.provideLanguagePresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideLanguagePresenterFactory.create(
                builder.presenterModule, provideContextProvider));

    // SC_Fragment and ChangeLanguageFragment both take the language presenter and the bus.
    this.sC_FragmentMembersInjector =
        SC_Fragment_MembersInjector.create(provideLanguagePresenterProvider, provideBusProvider);

    this.changeLanguageFragmentMembersInjector =
        ChangeLanguageFragment_MembersInjector.create(
            provideLanguagePresenterProvider, provideBusProvider);

    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideLoginPresenterFactory.create(
                builder.presenterModule, provideContextProvider));

    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(provideLoginPresenterProvider, provideBusProvider);

    // From here through AddOnFragment, every injector receives the same
    // provideBookingPresenterProvider, so each of these fragments gets the one cached
    // BookingPresenter.
    this.searchFlightFragmentMembersInjector =
        SearchFlightFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    this.passengerInfoFragmentMembersInjector =
        PassengerInfoFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    this.flightListReturnFragmentMembersInjector =
        FlightListReturnFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    this.flightListFragmentMembersInjector =
        FlightListFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    this.paymentPendingFragmentMembersInjector =
        PaymentPendingFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    this.paymentFragmentMembersInjector =
        PaymentFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    this.seatTabFragmentMembersInjector =
        SeatTabFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    this.mealFragmentMembersInjector =
        MealFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    this.insuranceFragmentMembersInjector =
        InsuranceFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    this.baggageFragmentMembersInjector =
        BaggageFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    this.addOnFragmentMembersInjector =
        AddOnFragment_MembersInjector.create(provideBookingPresenterProvider, provideBusProvider);

    // Options, profile and my-profile screens all take the profile presenter, shared with
    // FlightItinenaryFragment above.
    this.optionsFragmentMembersInjector =
        OptionsFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    this.myProfileFragmentMembersInjector =
        MyProfileFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    // Built before the ResetPasswordFragment injector that reads it on the next statement.
    this.provideResetPasswordPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideResetPasswordPresenterFactory.create(
                builder.presenterModule, provideContextProvider));

    this.resetPasswordFragmentMembersInjector =
        ResetPasswordFragment_MembersInjector.create(
            provideResetPasswordPresenterProvider, provideBusProvider);

    this.multiCampaignFragmentMembersInjector =
        MultiCampaignFragment_MembersInjector.create(provideHomePresenterProvider, provideBusProvider);

    // This cached instance also reaches MyFirebaseMessagingService further down, so the inbox
    // screen and the messaging service share one PushNotificationPresenter.
    this.providePushNotificationPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidePushNotificationPresenterFactory.create(
                builder.presenterModule, provideContextProvider));

    this.pushNotificationInboxFragmentMembersInjector =
        PushNotificationInboxFragment_MembersInjector.create(
            providePushNotificationPresenterProvider, provideBusProvider);

    // The bus provider comes first here, matching this injector's create parameters. Because
    // Provider is typed, a swapped order would not compile rather than mix up the two.
    this.searchDatePickerFragmentMembersInjector =
        SearchDatePickerFragment_MembersInjector.create(
            provideBusProvider, provideBookingPresenterProvider);

    this.bigPayListFragmentMembersInjector =
        BigPayListFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    this.newGuestFragmentMembersInjector =
        NewGuestFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    this.redemptionNamelistFragmentMembersInjector =
        RedemptionNamelistFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    // Assigned before apiRequestHandlerMembersInjector, which needs it together with ApiService
    // and the bus.
    this.provideSharedPrefProvider =
        DoubleCheck.provider(UtilityModule_ProvideSharedPrefFactory.create(builder.utilityModule, provideContextProvider));

    // Fills a handler's ApiService, shared preferences helper and bus. All three fields are
    // already set by this point.
    this.apiRequestHandlerMembersInjector =
        ApiRequestHandler_MembersInjector.create(
            provideApiServiceProvider, provideSharedPrefProvider, provideBusProvider);

    // Built from NetModule and the context provider only. It must be assigned before the presenter
    // injectors below capture it.
    this.apiRequestHandlerProvider =
        DoubleCheck.provider(NetModule_ApiRequestHandlerFactory.create(builder.netModule, provideContextProvider));

    // Each presenter injector takes the same two providers: the cached ApiRequestHandler and the
    // cached Bus.
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(apiRequestHandlerProvider, provideBusProvider);

    this.languagePresenterMembersInjector =
        LanguagePresenter_MembersInjector.create(apiRequestHandlerProvider, provideBusProvider);

    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(apiRequestHandlerProvider, provideBusProvider);

    this.bookingPresenterMembersInjector =
        BookingPresenter_MembersInjector.create(apiRequestHandlerProvider, provideBusProvider);

    this.forgotPasswordPresenterMembersInjector =
        ForgotPasswordPresenter_MembersInjector.create(apiRequestHandlerProvider, provideBusProvider);

    this.changePasswordPresenterMembersInjector =
        ChangePasswordPresenter_MembersInjector.create(apiRequestHandlerProvider, provideBusProvider);

    this.profilePresenterMembersInjector =
        ProfilePresenter_MembersInjector.create(apiRequestHandlerProvider, provideBusProvider);

    this.pushNotificationPresenterMembersInjector =
        PushNotificationPresenter_MembersInjector.create(apiRequestHandlerProvider, provideBusProvider);

    this.tabPresenterMembersInjector =
        TabPresenter_MembersInjector.create(apiRequestHandlerProvider, provideBusProvider);

    this.resetPasswordPresenterMembersInjector =
        ResetPasswordPresenter_MembersInjector.create(apiRequestHandlerProvider, provideBusProvider);

    // Tier and deactivate screens take the login presenter, not the profile one.
    this.tierFragmentMembersInjector =
        TierFragment_MembersInjector.create(provideLoginPresenterProvider, provideBusProvider);

    this.deactivateFragmentMembersInjector =
        DeactivateFragment_MembersInjector.create(provideLoginPresenterProvider, provideBusProvider);

    this.addNewTravellerFragmentMembersInjector =
        AddNewTravellerFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    // The messaging service gets its fields through the same push notification presenter and bus
    // as PushNotificationInboxFragment.
    this.myFirebaseMessagingServiceMembersInjector =
        MyFirebaseMessagingService_MembersInjector.create(
            providePushNotificationPresenterProvider, provideBusProvider);

    this.flightSummaryFragmentMembersInjector =
        FlightSummaryFragment_MembersInjector.create(provideHomePresenterProvider, provideBusProvider);

    // Assigned here, before the three injectors below that take it.
    this.provideTabPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideTabPresenterFactory.create(
                builder.presenterModule, provideContextProvider));

    this.bigDealsFragmentMembersInjector =
        BigDealsFragment_MembersInjector.create(provideTabPresenterProvider, provideBusProvider);

    this.tnCFragmentMembersInjector =
        TnCFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    this.rewardsCodeFragmentMembersInjector =
        RewardsCodeFragment_MembersInjector.create(provideTabPresenterProvider, provideBusProvider);

    this.addFragmentMembersInjector =
        AddFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    this.addPartnerFragmentMembersInjector =
        AddPartnerFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    this.connectedFragmentMembersInjector =
        ConnectedFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    this.partnerFragmentMembersInjector =
        PartnerFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    this.sliderFragmentMembersInjector =
        SliderFragment_MembersInjector.create(provideProfilePresenterProvider, provideBusProvider);

    // FacebookFragment, googlelog and loginFrag share the login presenter with LoginFragment,
    // TierFragment and DeactivateFragment.
    this.facebookFragmentMembersInjector =
        FacebookFragment_MembersInjector.create(provideLoginPresenterProvider, provideBusProvider);

    this.googlelogMembersInjector =
        googlelog_MembersInjector.create(provideLoginPresenterProvider, provideBusProvider);

    this.loginFragMembersInjector =
        loginFrag_MembersInjector.create(provideLoginPresenterProvider, provideBusProvider);

    // RetroClaimsFragment reads provideTabPresenterProvider, which is already set above.
    this.retroClaimsFragmentMembersInjector =
        RetroClaimsFragment_MembersInjector.create(provideTabPresenterProvider, provideBusProvider);
  }

  /**
   * Exposes the cached bus to code that is not injected. The first call creates it, and later
   * calls return the same object that injected classes hold.
   */
  @Override
  public Bus bus() {
    return provideBusProvider.get();
  }

  /**
   * The first call builds ApiService together with its interceptor and endpoint; afterwards the
   * same instance is returned.
   */
  @Override
  public ApiService apiService() {
    return provideApiServiceProvider.get();
  }

  /**
   * Fills fields on a fragment the caller already has. It creates no fragment, and the
   * HomePresenter and Bus it supplies are the component-wide cached ones.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FlightItinenaryFragment fragment) {
    flightItinenaryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PromoSearchFlightFragment fragment) {
    promoSearchFlightFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SplashScreenFragment fragment) {
    splashScreenFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SC_Fragment fragment) {
    sC_FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChangeLanguageFragment fragment) {
    changeLanguageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchFlightFragment fragment) {
    searchFlightFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PassengerInfoFragment fragment) {
    passengerInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FlightListReturnFragment fragment) {
    flightListReturnFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FlightListFragment fragment) {
    flightListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PaymentPendingFragment fragment) {
    paymentPendingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PaymentFragment fragment) {
    paymentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SeatTabFragment fragment) {
    seatTabFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MealFragment fragment) {
    mealFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InsuranceFragment fragment) {
    insuranceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BaggageFragment fragment) {
    baggageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddOnFragment fragment) {
    addOnFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses the library's no-op injector, so the fragment is left unchanged; this type has no
   * injector field in the component.
   */
  @Override
  public void inject(ForgotPasswordFragment fragment) {
    MembersInjectors.<ForgotPasswordFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(OptionsFragment fragment) {
    optionsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyProfileFragment fragment) {
    myProfileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ResetPasswordFragment fragment) {
    resetPasswordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MultiCampaignFragment fragment) {
    multiCampaignFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PushNotificationInboxFragment fragment) {
    pushNotificationInboxFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchDatePickerFragment fragment) {
    searchDatePickerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BigPayListFragment fragment) {
    bigPayListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewGuestFragment fragment) {
    newGuestFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RedemptionNamelistFragment fragment) {
    redemptionNamelistFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The component does not route handlers from apiRequestHandlerProvider through this method by
   * itself. A handler's service, preferences and bus fields are filled only when it is passed
   * here.
   */
  @Override
  public void inject(ApiRequestHandler handler) {
    apiRequestHandlerMembersInjector.injectMembers(handler);
  }

  /**
   * Gives the presenter the cached ApiRequestHandler and Bus. The HomePresenter from
   * provideHomePresenterProvider is not passed here automatically by the component.
   */
  @Override
  public void inject(HomePresenter presenter) {
    homePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(LanguagePresenter presenter) {
    languagePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(LoginPresenter presenter) {
    loginPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(BookingPresenter presenter) {
    bookingPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * No provider exists for this presenter type here, so this is the only place the component
   * touches it.
   */
  @Override
  public void inject(ForgotPasswordPresenter presenter) {
    forgotPasswordPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ChangePasswordPresenter presenter) {
    changePasswordPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ProfilePresenter presenter) {
    profilePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(PushNotificationPresenter presenter) {
    pushNotificationPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TabPresenter presenter) {
    tabPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ResetPasswordPresenter presenter) {
    resetPasswordPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TierFragment fragment) {
    tierFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DeactivateFragment fragment) {
    deactivateFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddNewTravellerFragment fragment) {
    addNewTravellerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The service receives the same PushNotificationPresenter that the inbox fragment gets.
   */
  @Override
  public void inject(MyFirebaseMessagingService service) {
    myFirebaseMessagingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(FlightSummaryFragment fragment) {
    flightSummaryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BigDealsFragment fragment) {
    bigDealsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op: the activity is accepted but nothing is set on it.
   */
  @Override
  public void inject(AskBIGActivity activity) {
    MembersInjectors.<AskBIGActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(TnCFragment fragment) {
    tnCFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RewardsCodeFragment fragment) {
    rewardsCodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddFragment fragment) {
    addFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddPartnerFragment fragment) {
    addPartnerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ConnectedFragment fragment) {
    connectedFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op like the other two above: SummaryFragment has no injector field, so the call leaves it
   * unchanged.
   */
  @Override
  public void inject(SummaryFragment fragment) {
    MembersInjectors.<SummaryFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(PartnerFragment fragment) {
    partnerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SliderFragment fragment) {
    sliderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FacebookFragment fragment) {
    facebookFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(googlelog googlelog) {
    googlelogMembersInjector.injectMembers(googlelog);
  }

  @Override
  public void inject(loginFrag frag) {
    loginFragMembersInjector.injectMembers(frag);
  }

  @Override
  public void inject(RetroClaimsFragment fragment) {
    retroClaimsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects module instances. Each setter replaces any earlier value, so the last call wins.
   * build() supplies new default instances for the three optional modules.
   */
  public static final class Builder {
    /**
     * Null until set by a setter or defaulted in build().
     */
    private NetModule netModule;

    private AppModule appModule;

    private PresenterModule presenterModule;

    private UtilityModule utilityModule;

    private Builder() {}

    /**
     * Three modules fall back to no-argument instances, but AppModule has no default. For example,
     * builder().build() throws IllegalStateException with a message naming AppModule, while
     * builder().appModule(m).build() succeeds. Defaults are written back into the builder, so a
     * second build() reuses the same module objects but yields a new component with separate
     * cached singletons.
     */
    public AppComponent build() {
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (utilityModule == null) {
        this.utilityModule = new UtilityModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null right away with a NullPointerException instead of leaving it to
     * build(). It returns this so calls can be chained.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * The one module build() insists on. Skipping this call makes build() throw.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; without it build() creates a new PresenterModule, which every presenter provider
     * then uses.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Optional; without it build() creates a new UtilityModule, the source of the shared
     * preferences provider.
     */
    public Builder utilityModule(UtilityModule utilityModule) {
      this.utilityModule = Preconditions.checkNotNull(utilityModule);
      return this;
    }
  }
}
