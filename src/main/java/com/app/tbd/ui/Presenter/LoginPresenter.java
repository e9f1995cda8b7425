/*
 * Each public method forwards its request to ApiRequestHandler and returns at once; results arrive
 * later on the Bus, never as return values. The bus field is held but not used here, and both
 * fields are filled inside the constructor, before any method can run.
 */
package com.app.tbd.ui.Presenter;

import android.content.Context;

import com.app.tbd.api.ApiRequestHandler;
import com.app.tbd.application.MainApplication;
import com.app.tbd.ui.Model.Request.ForceAgreeRequest;
import com.app.tbd.ui.Model.Request.InitialLoadRequest;
import com.app.tbd.ui.Model.Request.LoginInfoRequest;
import com.app.tbd.ui.Model.Request.MessageRequest;
import com.app.tbd.ui.Model.Request.ReactivateAccountRequest;
import com.app.tbd.ui.Model.Request.SocialLoginRequest;
import com.app.tbd.ui.Model.Request.TBD.LoginRequest;
import com.app.tbd.ui.Model.Request.UpdateForceAgreeRequest;
import com.app.tbd.ui.Model.Request.UserPhotoRequest;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Hands the requests of its screens to ApiRequestHandler, which posts each answer on the Bus the
 * screens register on.
 */
public class LoginPresenter {

    @Inject
    ApiRequestHandler handler;

    @Inject
    Bus bus;

    /**
     * Injection runs inside the constructor, so handler is already set when onLogin or any other
     * method is first reached.
     */
    public LoginPresenter(Context context) {
        MainApplication.component(context).inject(this);
    }

    /**
     * The request is passed on as it is; this method checks nothing, not even null.
     */
    public void onLogin(LoginRequest request) {
        handler.onLogin(request);
    }

    public void onSocialLogin(SocialLoginRequest request) {
        handler.onSocialLogin(request);
    }

    public void onForceAgree(ForceAgreeRequest request) {
        handler.onForceAgree(request);
    }

    public void onRequestUserPhoto(UserPhotoRequest request) {
        handler.onRequestUserPhoto(request);
    }

    public void onGetLoginInfo(LoginInfoRequest request) {
        handler.onGetLoginInfo(request);
    }

    public void onRequestMessage(MessageRequest request) {
        handler.onRequestMessage(request);
    }

    /**
     * Unlike HomePresenter.initialLoad, this goes to initialLoadLogin, so the same
     * InitialLoadRequest takes a different handler method when sent from here.
     */
    public void initialLoad(InitialLoadRequest request) {
        handler.initialLoadLogin(request);
    }

    public void onReactivateAccount(ReactivateAccountRequest request) {
        handler.onReactivateAccount(request);
    }

    public void onUpdateForceAgree(UpdateForceAgreeRequest request) {
        handler.onUpdateForceAgree(request);
    }

    /**
     * The screens register on the Bus themselves, so there is nothing to start or stop here.
     */
    public void onResume() {
    }

    /**
     * Empty, like onResume.
     */
    public void onPause() {
    }
}
