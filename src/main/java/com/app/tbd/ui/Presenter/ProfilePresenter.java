/*
 * Forwards each profile, points, card, partner and name-list request to ApiRequestHandler and
 * returns at once, and the answers arrive on the Bus. Six methods share the name onRequest and
 * differ only in their parameter type, so Java picks the target at compile time from the declared
 * type of the argument: a ConvertPointFromRequest goes to onConvertPointFrom, and an
 * OutboundToRequest goes to onOutboundTo. Both fields are filled inside the constructor.
 */
package com.app.tbd.ui.Presenter;

import android.content.Context;

import com.app.tbd.api.ApiRequestHandler;
import com.app.tbd.application.MainApplication;
import com.app.tbd.ui.Model.Request.AddRedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.ContentRequest;
import com.app.tbd.ui.Model.Request.ConvertPointFromRequest;
import com.app.tbd.ui.Model.Request.CreditCardDetailsRequest;
import com.app.tbd.ui.Model.Request.CreditCardListRequest;
import com.app.tbd.ui.Model.Request.DeleteRedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.EditRedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.FriendAndFamilyRequest;
import com.app.tbd.ui.Model.Request.ListPartnerRequest;
import com.app.tbd.ui.Model.Request.OutboundFromRequest;
import com.app.tbd.ui.Model.Request.OutboundToRequest;
import com.app.tbd.ui.Model.Request.PehTokenRequest;
import com.app.tbd.ui.Model.Request.PointConversionRequest;
import com.app.tbd.ui.Model.Request.RedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.TBD.BigPointRequest;
import com.app.tbd.ui.Model.Request.TBD.FlightSummaryBigPointRequest;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Hands the requests of its screens to ApiRequestHandler, which posts each answer on the Bus the
 * screens register on.
 */
public class ProfilePresenter {

    @Inject
    ApiRequestHandler handler;

    @Inject
    Bus bus;

    public ProfilePresenter(Context context) {
        MainApplication.component(context).inject(this);
    }

    public void onRequestBigPoint(BigPointRequest request) {
        handler.onRequestBigPoint(request);
    }

    /**
     * A FlightSummaryBigPointRequest goes to onRequestBigPointFS, a handler method separate from
     * onRequestBigPoint, even though both request types hold only a token and a user name.
     */
    public void onRequestBigPointFS(FlightSummaryBigPointRequest request) {
        handler.onRequestBigPointFS(request);
    }

    public void onCreditCardList(CreditCardListRequest request) {
        handler.onCreditCardList(request);
    }

    public void onCreditCardDetailsRequest(CreditCardDetailsRequest request) {
        handler.onCreditCardDetailsRequest(request);
    }

    public void onLoadContent(ContentRequest request) {
        handler.onLoadContent(request);
    }

    /**
     * Overloads resolve on the static type, so a request held in a variable declared as Object
     * will not compile against onRequest; callers need the concrete request type.
     */
    public void onRequest(ConvertPointFromRequest request) {
        handler.onConvertPointFrom(request);
    }

    public void onRequest(OutboundFromRequest request) {
        handler.onOutboundFrom(request);
    }

    public void onRequest(OutboundToRequest request) {
        handler.onOutboundTo(request);
    }

    public void onRequest(ListPartnerRequest request) {
        handler.onListPartner(request);
    }

    public void onRequest(PehTokenRequest request) {
        handler.onPehToken(request);
    }

    public void onRequest(PointConversionRequest request) {
        handler.onPointConversion(request);
    }

    public void onFriendAndFamilyRequest(FriendAndFamilyRequest request) {
        handler.onFriendAndFamilyRequest(request);
    }

    /**
     * The four name-list methods send list, add, edit and delete requests to four separate handler
     * methods and impose no order, so an edit can be sent before the list has loaded.
     */
    public void onRedemptionNamelist(RedemptionNamelistRequest request) {
        handler.onRedemptionNamelist(request);
    }

    public void onAddRedemptionNamelist(AddRedemptionNamelistRequest request) {
        handler.onAddRedemptionNamelist(request);
    }

    public void onEditRedemptionNamelist(EditRedemptionNamelistRequest request) {
        handler.onEditRedemptionNamelist(request);
    }

    public void onDeleteRedemptionNamelist(DeleteRedemptionNamelistRequest request) {
        handler.onDeleteRedemptionNamelist(request);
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
