/*
 * Declares the Dagger object graph for the app, assembled from AppModule, NetModule,
 * PresenterModule and UtilityModule. Presenters, fragments, the Firebase messaging service,
 * AskBIGActivity and ApiRequestHandler are not constructed through this graph. Each one instead
 * passes itself to the matching inject overload on a component instance, which fills its @Inject
 * fields from the modules' bindings. ApiService and the Otto Bus are also exposed as plain
 * getters, so code holding the component can fetch them without field injection. Every injected
 * object and getter draws from the same component instance, so a scoped binding is handed out as
 * one shared object across all of them.
 */
package com.app.tbd.dagger.module.component;

import com.app.googlelog;
import com.app.loginFrag;
import com.app.tbd.AppModule;
import com.app.tbd.api.ApiRequestHandler;
import com.app.tbd.api.ApiService;
import com.app.tbd.application.MyFirebaseMessagingService;
import com.app.tbd.dagger.module.NetModule;
import com.app.tbd.dagger.module.PresenterModule;
import com.app.tbd.dagger.module.UtilityModule;
import com.app.tbd.ui.Activity.BookingFlight.Add.AddOnFragment;
import com.app.tbd.ui.Activity.BookingFlight.Add.BaggageFragment;
import com.app.tbd.ui.Activity.BookingFlight.Add.InsuranceFragment;
import com.app.tbd.ui.Activity.BookingFlight.Add.MealFragment;
import com.app.tbd.ui.Activity.BookingFlight.Add.SeatTabFragment;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.FlightItinenaryFragment;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.FlightSummaryFragment;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.PaymentFragment;
import com.app.tbd.ui.Activity.BookingFlight.Checkout.PaymentPendingFragment;
import com.app.tbd.ui.Activity.BookingFlight.FlightListFragment;
import com.app.tbd.ui.Activity.BookingFlight.FlightListReturnFragment;
import com.app.tbd.ui.Activity.BookingFlight.PassengerInfoFragment;
import com.app.tbd.ui.Activity.BookingFlight.PromoSearchFlightFragment;
import com.app.tbd.ui.Activity.BookingFlight.TravellerInfo.AddNewTravellerFragment;
import com.app.tbd.ui.Activity.Deactivate.DeactivateFragment;
import com.app.tbd.ui.Activity.ForgotPassword.ForgotPasswordFragment;
import com.app.tbd.ui.Activity.Login.FacebookFragment;
import com.app.tbd.ui.Activity.Login.LoginFragment;
import com.app.tbd.ui.Activity.MultiCampaign.MultiCampaignFragment;
import com.app.tbd.ui.Activity.Picker.SearchDatePickerFragment;
import com.app.tbd.ui.Activity.Profile.AskBIG.AskBIGActivity;
import com.app.tbd.ui.Activity.Profile.BigPay.BigPayListFragment;
import com.app.tbd.ui.Activity.Profile.Option.ChangeLanguageFragment;
import com.app.tbd.ui.Activity.Profile.Option.OptionsFragment;
import com.app.tbd.ui.Activity.Profile.Option.ResetPasswordFragment;
import com.app.tbd.ui.Activity.Profile.Option.RewardsCodeFragment;
import com.app.tbd.ui.Activity.Profile.Option.TnCFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.AddFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.AddPartnerFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.ConnectedFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.PartnerFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.SliderFragment;
import com.app.tbd.ui.Activity.Profile.PointExchange.SummaryFragment;
import com.app.tbd.ui.Activity.Profile.RedemptionNamelist.NewGuestFragment;
import com.app.tbd.ui.Activity.Profile.RedemptionNamelist.RedemptionNamelistFragment;
import com.app.tbd.ui.Activity.Profile.RetroClaimsFragment;
import com.app.tbd.ui.Activity.Profile.UserProfile.MyProfileFragment;
import com.app.tbd.ui.Activity.PushNotificationInbox.PushNotificationInboxFragment;
import com.app.tbd.ui.Activity.SplashScreen.FirstTimeUser.SC_Fragment;
import com.app.tbd.ui.Activity.SplashScreen.SplashScreenFragment;
import com.app.tbd.ui.Activity.Tab.BigDealsFragment;
import com.app.tbd.ui.Activity.Tab.HomeFragment;
import com.app.tbd.ui.Activity.Tab.ProfileFragment;
import com.app.tbd.ui.Activity.Tab.SearchFlightFragment;
import com.app.tbd.ui.Activity.Tier.TierFragment;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.ui.Presenter.ChangePasswordPresenter;
import com.app.tbd.ui.Presenter.ForgotPasswordPresenter;
import com.app.tbd.ui.Presenter.HomePresenter;
import com.app.tbd.ui.Presenter.LanguagePresenter;
import com.app.tbd.ui.Presenter.LoginPresenter;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Presenter.PushNotificationPresenter;
import com.app.tbd.ui.Presenter.ResetPasswordPresenter;
import com.app.tbd.ui.Presenter.TabPresenter;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AppModule.class,
                NetModule.class,
                PresenterModule.class,
                UtilityModule.class
        }
)
public interface AppComponent {
    //Presenters
    void inject(BookingPresenter bookingPresenter);

    // Dagger picks the overload by the argument's static type and fills only fields declared in
    // that type and its supertypes. A subclass passed through a parent-typed reference therefore
    // gets only the parent's fields. Any class with its own @Inject fields needs its own overload
    // here.
    void inject(TabPresenter tabPresenter);

    void inject(LoginPresenter loginPresenter);

    void inject(ForgotPasswordPresenter forgotPasswordPresenter);

    void inject(PushNotificationPresenter pushNotificationPresenter);

    void inject(HomePresenter homePresenter);

    void inject(ResetPasswordPresenter resetPasswordPresenter);

    void inject(LanguagePresenter languagePresenter);

    void inject(ProfilePresenter profilePresenter);

    void inject(ChangePasswordPresenter changePasswordPresenter);

    //Fragments
    void inject(loginFrag loginF);

    // A class with @Inject fields but no overload here is never filled by this component, so those
    // fields stay null unless other code sets them.
    void inject(googlelog googleLog);

    // Fragment parameters are concrete classes, so each fragment must pass a reference of its own
    // type for its fields to be set.
    void inject(HomeFragment home);

    void inject(BigDealsFragment bigDeals);

    void inject(SearchFlightFragment searchFlight);

    void inject(TierFragment tier);

    void inject(ProfileFragment profile);

    void inject(LoginFragment login);

    void inject(FacebookFragment fb);

    void inject(SC_Fragment SCF);

    void inject(DeactivateFragment deactivate);

    void inject(ChangeLanguageFragment changeLanguage);

    void inject(OptionsFragment option);

    void inject(ResetPasswordFragment resetPassword);

    void inject(ForgotPasswordFragment forgotPassword);

    void inject(MultiCampaignFragment multiCampaign);

    void inject(RedemptionNamelistFragment redemptionNamelist);

    void inject(NewGuestFragment newGuest);

    void inject(SplashScreenFragment splashScreen);

    void inject(PushNotificationInboxFragment pnInbox);

    void inject(MyProfileFragment myProfile);

    void inject(BigPayListFragment bigPayList);

    void inject(SliderFragment slider);

    void inject(AddFragment add);

    void inject(AddPartnerFragment addPartner);

    void inject(ConnectedFragment connected);

    void inject(PartnerFragment partner);

    void inject(SummaryFragment summary);

    void inject(FlightListFragment flightList);

    void inject(FlightListReturnFragment flightListReturn);

    void inject(PassengerInfoFragment passengerInfo);

    void inject(MealFragment meal);

    void inject(SeatTabFragment seat);

    void inject(BaggageFragment baggage);

    void inject(InsuranceFragment insurance);

    void inject(AddOnFragment addon);

    void inject(PaymentFragment payment);

    void inject(PaymentPendingFragment paymentPending);

    void inject(TnCFragment tNc);

    void inject(SearchDatePickerFragment searchDate);

    void inject(FlightItinenaryFragment flightItinenary);

    void inject(RetroClaimsFragment retroClaims);

    void inject(RewardsCodeFragment rewardsCode);

    void inject(PromoSearchFlightFragment promoSearchFlight);

    void inject(FlightSummaryFragment flightSummary);

    void inject(AddNewTravellerFragment addNewTraveller);

    //Firebase messaging
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    //AskBIG
    void inject(AskBIGActivity askBIG);

    // ApiRequestHandler is filled the same way, so request-handling code draws on the same
    // component bindings as the presenters and fragments.
    void inject(ApiRequestHandler apiRequestHandler);

    //Exposed Methods
    ApiService apiService();

    //Bus (OTTO)
    Bus bus();


}
