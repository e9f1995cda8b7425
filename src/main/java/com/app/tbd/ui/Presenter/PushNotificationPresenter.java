package com.app.tbd.ui.Presenter;

import android.content.Context;

import com.app.tbd.api.ApiRequestHandler;
import com.app.tbd.application.MainApplication;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Hands the requests of its screens to ApiRequestHandler, which posts each answer on the Bus the
 * screens register on.
 */
public class PushNotificationPresenter {

    @Inject
    ApiRequestHandler handler;

    @Inject
    Bus bus;

    public PushNotificationPresenter(Context context) {
        MainApplication.component(context).inject(this);
    }
}
