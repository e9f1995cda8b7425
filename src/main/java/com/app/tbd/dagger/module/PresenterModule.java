/*
 * Dagger module that builds each of ten presenters and passes each the Context bound elsewhere in
 * the component. Every method is @Provides @Singleton, so a component hands one shared instance of
 * each presenter to all injection sites, and any state a presenter keeps is shared by them. The
 * PresenterModule_Provide…Factory classes call these methods directly, so a signature change here
 * must match them.
 */
package com.app.tbd.dagger.module;

import android.content.Context;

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

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PresenterModule {

    @Provides @Singleton
    HomePresenter provideHomePresenter(Context context){
        // Each call constructs a new presenter; the single instance comes from the @Singleton
        // scope, not from this method.
        return new HomePresenter(context);
    }

    @Provides @Singleton
    LanguagePresenter provideLanguagePresenter(Context context){
        return new LanguagePresenter(context);
    }

    @Provides @Singleton
    LoginPresenter provideLoginPresenter(Context context){
        return new LoginPresenter(context);
    }

    @Provides @Singleton
    BookingPresenter provideBookingPresenter(Context context){
        return new BookingPresenter(context);
    }

    @Provides @Singleton
    ForgotPasswordPresenter provideForgotPasswordPresenter(Context context){
        return new ForgotPasswordPresenter(context);
    }

    @Provides @Singleton
    ChangePasswordPresenter provideChangePasswordPresenter(Context context){
        return new ChangePasswordPresenter(context);
    }

    @Provides @Singleton
    ProfilePresenter provideProfilePresenter(Context context){
        return new ProfilePresenter(context);
    }

    @Provides @Singleton
    PushNotificationPresenter providePushNotificationPresenter(Context context){
        // This is also the type injected into MyFirebaseMessagingService's presenter field.
        return new PushNotificationPresenter(context);
    }

    @Provides @Singleton
    TabPresenter provideTabPresenter(Context context){
        return new TabPresenter(context);
    }

    @Provides @Singleton
    ResetPasswordPresenter provideResetPasswordPresenter(Context context){
      return new ResetPasswordPresenter(context);
    }

}
