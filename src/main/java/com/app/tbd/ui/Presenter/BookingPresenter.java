package com.app.tbd.ui.Presenter;

import android.content.Context;

import com.app.tbd.api.ApiRequestHandler;
import com.app.tbd.application.MainApplication;
import com.app.tbd.ui.Model.Request.LowFareRequest;
import com.app.tbd.ui.Model.Request.LowFareReturnRequest;
import com.app.tbd.ui.Model.Request.PaymentRequest;
import com.app.tbd.ui.Model.Request.PaymentStatusRequest;
import com.app.tbd.ui.Model.Request.SearchFlightRequest;
import com.app.tbd.ui.Model.Request.SignatureRequest;

import java.util.HashMap;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Hands the requests of its screens to ApiRequestHandler, which posts each answer on the Bus the
 * screens register on.
 */
public class BookingPresenter {

    @Inject
    ApiRequestHandler handler;

    @Inject
    Bus bus;

    public BookingPresenter(Context context) {
        MainApplication.component(context).inject(this);
    }

    public void onRequestSignature(SignatureRequest request) {
        handler.onRequestSignature(request);
    }

    public void onLowFareRequest(LowFareRequest request) {
        handler.onLowFareRequest(request);
    }

    public void onLowFareReturnRequest(LowFareReturnRequest request) {
        handler.onLowFareReturnRequest(request);
    }

    public void onSearchFlight(SearchFlightRequest request) {
        handler.onSearchFlight(request);
    }

    public void onAddMealRequest(HashMap<String, String> request) {
        handler.onAddMealRequest(request);
    }

    public void onAddPayment(PaymentRequest request) {
        handler.onAddPayment(request);
    }

    public void onPaymentStatus(PaymentStatusRequest request) {
        handler.onPaymentStatus(request);
    }

    /**
     * The screens register on the Bus themselves, so there is nothing to start or stop here.
     */
    public void onResume() {
    }

    public void onPause() {
    }
}
