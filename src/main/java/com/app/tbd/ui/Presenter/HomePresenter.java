/*
 * Each public method passes its request unchanged to the ApiRequestHandler method of the same name
 * and returns at once, so the answer reaches the screen only through the Bus, never as a return
 * value. Both fields are set inside the constructor, so every method relies on construction having
 * finished, and the bus field is held but used by no method here.
 */
package com.app.tbd.ui.Presenter;

import android.content.Context;

import com.app.tbd.api.ApiRequestHandler;
import com.app.tbd.application.MainApplication;
import com.app.tbd.ui.Model.Request.AppVersionRequest;
import com.app.tbd.ui.Model.Request.EStorePartnerListRequest;
import com.app.tbd.ui.Model.Request.ForceAgreeRequest;
import com.app.tbd.ui.Model.Request.InitialLoadRequest;
import com.app.tbd.ui.Model.Request.MultiCampaignRequest;
import com.app.tbd.ui.Model.Request.OverlayRequest;
import com.app.tbd.ui.Model.Request.ThingsNoteRequest;
import com.app.tbd.ui.Model.Request.TierInfoRequest;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Hands the requests of its screens to ApiRequestHandler, which posts each answer on the Bus the
 * screens register on.
 */
public class HomePresenter {

    @Inject
    ApiRequestHandler handler;

    @Inject
    Bus bus;

    /**
     * Injection runs inside the constructor, so handler and bus are set before any method below
     * can be called.
     */
    public HomePresenter(Context context) {
        MainApplication.component(context).inject(this);
    }

    /**
     * No method checks its request, not even for null, before handing it on.
     */
    public void checkVersion(AppVersionRequest request) {
        handler.checkVersion(request);
    }

    public void initialLoad(InitialLoadRequest request) {
        handler.initialLoad(request);
    }

    public void onMultiCampaignRequest(MultiCampaignRequest request) {
        handler.onMultiCampaignRequest(request);
    }

    public void onOverlayImage(OverlayRequest request) {
        handler.onOverlayImage(request);
    }

    public void onForceAgree(ForceAgreeRequest request) {
        handler.onForceAgree(request);
    }

    public void onTierInfo(TierInfoRequest request) {
        handler.onTierInfo(request);
    }

    public void onEStorePartnerList(EStorePartnerListRequest request) {
        handler.onEStorePartnerList(request);
    }

    public void onThingsNote(ThingsNoteRequest request) {
        handler.onThingsNote(request);
    }

    /**
     * The screens register on the Bus themselves, so there is nothing to start or stop here.
     */
    public void onResume() {
    }

    /**
     * Empty like onResume, so calling either one, in any order, has no effect.
     */
    public void onPause() {
    }
}
