package com.app.tbd.ui.Presenter;

import android.content.Context;

import com.app.tbd.api.ApiRequestHandler;
import com.app.tbd.application.MainApplication;
import com.app.tbd.ui.Model.Request.FaveTokenRequest;
import com.app.tbd.ui.Model.Request.TBD.BigPointRequest;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Hands the requests of its screens to ApiRequestHandler, which posts each answer on the Bus the
 * screens register on.
 */
public class TabPresenter {

    @Inject
    ApiRequestHandler handler;

    @Inject
    Bus bus;

    public TabPresenter(Context context) {
        MainApplication.component(context).inject(this);
    }

    public void onRequestFaveToken(FaveTokenRequest request) {
        handler.onRequestFaveToken(request);
    }

    public void onRequestBigPoint(BigPointRequest request) {
        handler.onRequestBigPoint(request);
    }

    /**
     * The screens register on the Bus themselves, so there is nothing to start or stop here.
     */
    public void onResume() {
    }

    public void onPause() {
    }
}
