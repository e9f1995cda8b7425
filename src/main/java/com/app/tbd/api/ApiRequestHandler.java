/*
 * Turns each screen's request into one asynchronous ApiService call and delivers the answer over
 * the Otto Bus, so screens never hold a Callback themselves. The constructor injects the service,
 * prefs and Bus from the application's component, and every call method depends on those fields.
 * Most methods pass a Callback built by answer, which stores the answer's JSON under a cache name
 * and posts it, or on failure posts an object of the same type that carries the FAILED status. The
 * three name-list lookups use keep instead, which writes one list into the prefs and posts
 * nothing. One Gson instance turns every answer into JSON and back.
 */
package com.app.tbd.api;

import android.content.Context;

import com.app.tbd.application.MainApplication;
import com.app.tbd.ui.Model.Receive.AddBaggageReceive;
import com.app.tbd.ui.Model.Receive.AddPaymentReceive;
import com.app.tbd.ui.Model.Receive.AddRedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.AppVersionReceive;
import com.app.tbd.ui.Model.Receive.ContentReceive;
import com.app.tbd.ui.Model.Receive.ConvertPointFromReceive;
import com.app.tbd.ui.Model.Receive.CreditCardDetailsReceive;
import com.app.tbd.ui.Model.Receive.CreditCardListReceive;
import com.app.tbd.ui.Model.Receive.DeleteRedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.EStorePartnerListReceive;
import com.app.tbd.ui.Model.Receive.EStoreThingsNoteReceive;
import com.app.tbd.ui.Model.Receive.EditRedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.FaveTokenReceive;
import com.app.tbd.ui.Model.Receive.ForceAgreeReceive;
import com.app.tbd.ui.Model.Receive.FriendAndFamilyReceive;
import com.app.tbd.ui.Model.Receive.InitialLoadReceive;
import com.app.tbd.ui.Model.Receive.InitialLoadReceiveLogin;
import com.app.tbd.ui.Model.Receive.LanguageCountryReceive;
import com.app.tbd.ui.Model.Receive.ListPartnerReceive;
import com.app.tbd.ui.Model.Receive.LowFareReceive;
import com.app.tbd.ui.Model.Receive.LowFareReturnReceive;
import com.app.tbd.ui.Model.Receive.MessageReceive;
import com.app.tbd.ui.Model.Receive.MultiCampaignReceive;
import com.app.tbd.ui.Model.Receive.NamelistNationalityReceive;
import com.app.tbd.ui.Model.Receive.NamelistRelationshipReceive;
import com.app.tbd.ui.Model.Receive.NamelistTitleReceive;
import com.app.tbd.ui.Model.Receive.OutboundFromReceive;
import com.app.tbd.ui.Model.Receive.OutboundToReceive;
import com.app.tbd.ui.Model.Receive.OverlayReceive;
import com.app.tbd.ui.Model.Receive.PaymentStatusReceive;
import com.app.tbd.ui.Model.Receive.PehTokenReceive;
import com.app.tbd.ui.Model.Receive.PointConversionReceive;
import com.app.tbd.ui.Model.Receive.ReactivateAccountReceive;
import com.app.tbd.ui.Model.Receive.RedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.SearchFlightReceive;
import com.app.tbd.ui.Model.Receive.SignatureReceive;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Model.Receive.TBD.FlightSummaryBigPointReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Receive.TierInfoReceive;
import com.app.tbd.ui.Model.Receive.UpdateForceAgreeReceive;
import com.app.tbd.ui.Model.Receive.UserPhotoReceive;
import com.app.tbd.ui.Model.Request.AddRedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.AppVersionRequest;
import com.app.tbd.ui.Model.Request.ContentRequest;
import com.app.tbd.ui.Model.Request.ConvertPointFromRequest;
import com.app.tbd.ui.Model.Request.CreditCardDetailsRequest;
import com.app.tbd.ui.Model.Request.CreditCardListRequest;
import com.app.tbd.ui.Model.Request.DeleteRedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.EStorePartnerListRequest;
import com.app.tbd.ui.Model.Request.EditRedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.FaveTokenRequest;
import com.app.tbd.ui.Model.Request.ForceAgreeRequest;
import com.app.tbd.ui.Model.Request.FriendAndFamilyRequest;
import com.app.tbd.ui.Model.Request.InitialLoadRequest;
import com.app.tbd.ui.Model.Request.LanguageCountryRequest;
import com.app.tbd.ui.Model.Request.ListPartnerRequest;
import com.app.tbd.ui.Model.Request.LoginInfoRequest;
import com.app.tbd.ui.Model.Request.LowFareRequest;
import com.app.tbd.ui.Model.Request.LowFareReturnRequest;
import com.app.tbd.ui.Model.Request.MessageRequest;
import com.app.tbd.ui.Model.Request.MultiCampaignRequest;
import com.app.tbd.ui.Model.Request.OutboundFromRequest;
import com.app.tbd.ui.Model.Request.OutboundToRequest;
import com.app.tbd.ui.Model.Request.OverlayRequest;
import com.app.tbd.ui.Model.Request.PaymentRequest;
import com.app.tbd.ui.Model.Request.PaymentStatusRequest;
import com.app.tbd.ui.Model.Request.PehTokenRequest;
import com.app.tbd.ui.Model.Request.PointConversionRequest;
import com.app.tbd.ui.Model.Request.ReactivateAccountRequest;
import com.app.tbd.ui.Model.Request.RedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.SearchFlightRequest;
import com.app.tbd.ui.Model.Request.SignatureRequest;
import com.app.tbd.ui.Model.Request.SocialLoginRequest;
import com.app.tbd.ui.Model.Request.TBD.BigPointRequest;
import com.app.tbd.ui.Model.Request.TBD.FlightSummaryBigPointRequest;
import com.app.tbd.ui.Model.Request.TBD.LoginRequest;
import com.app.tbd.ui.Model.Request.ThingsNoteRequest;
import com.app.tbd.ui.Model.Request.TierInfoRequest;
import com.app.tbd.ui.Model.Request.UpdateForceAgreeRequest;
import com.app.tbd.ui.Model.Request.UserPhotoRequest;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.otto.Bus;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sends each request through ApiService and posts the answer on the Bus as the type the screens
 * take.
 */
public class ApiRequestHandler {

    /** The status a failed call is posted with; only "OK" passes MainController.getRequestStatus. */
    static final String FAILED = "Error";

    /**
     * Filled by the inject call in the constructor, and null before it; every call method goes
     * through this field.
     */
    @Inject
    ApiService apiService;

    /**
     * Written only by keep, for the three lists that come with the name list.
     */
    @Inject
    SharedPrefManager mPrefManager;

    /**
     * Otto hands each posted answer to the subscribers of its class, so the Receive type passed to
     * answer decides which screens hear it.
     */
    @Inject
    Bus bus;

    /**
     * Passed to the Realm cache on each successful typed answer.
     */
    private final Context context;
    /**
     * Default settings leave null fields out of the JSON it writes, which keep relies on when it
     * checks whether a field is there.
     */
    private final Gson gson = new Gson();

    public ApiRequestHandler(Context context) {
        this.context = context;
        // Must run here, before any call method: the calls read apiService, and the callbacks read
        // bus and mPrefManager.
        MainApplication.component(context).inject(this);
    }

    /**
     * Both logins cache under 'UserLogin' and post LoginReceive, so a subscriber gets the same
     * type whichever login answered.
     */
    public void onLogin(LoginRequest request) {
        apiService.onLogin(request, answer("UserLogin", LoginReceive.class));
    }

    public void onSocialLogin(SocialLoginRequest request) {
        apiService.onSocialLogin(request, answer("UserLogin", LoginReceive.class));
    }

    /**
     * ForceAgree and UpdateForceAgree post different classes, so a screen subscribes to each one
     * it waits for.
     */
    public void onForceAgree(ForceAgreeRequest request) {
        apiService.onForceAgree(request, answer("ForceAgree", ForceAgreeReceive.class));
    }

    public void onUpdateForceAgree(UpdateForceAgreeRequest request) {
        apiService.onUpdateForceAgree(request, answer("UpdateForceAgree", UpdateForceAgreeReceive.class));
    }

    public void onReactivateAccount(ReactivateAccountRequest request) {
        apiService.onReactivateAccount(request, answer("ReactivateAccount", ReactivateAccountReceive.class));
    }

    /**
     * The cache name is 'GetUserPhoto', and code that replays the cached result has to use that
     * name.
     */
    public void onRequestUserPhoto(UserPhotoRequest request) {
        apiService.onUserPhoto(request, answer("GetUserPhoto", UserPhotoReceive.class));
    }

    /**
     * The answer is cached as 'GetUserMessage'.
     */
    public void onRequestMessage(MessageRequest request) {
        apiService.onMessage(request, answer("GetUserMessage", MessageReceive.class));
    }

    /**
     * Both initial loads send the same request to /InitialLoad and cache under 'GetAllData'; only
     * the posted class differs, and that class picks the subscriber.
     */
    public void initialLoad(InitialLoadRequest request) {
        apiService.onInitialLoad(request, answer("GetAllData", InitialLoadReceive.class));
    }

    /**
     * Posts InitialLoadReceiveLogin; a screen subscribed only to InitialLoadReceive does not
     * receive it.
     */
    public void initialLoadLogin(InitialLoadRequest request) {
        apiService.onInitialLoadLogin(request, answer("GetAllData", InitialLoadReceiveLogin.class));
    }

    public void onLanguageCountryRequest(LanguageCountryRequest request) {
        apiService.onLanguageCountry(request, answer("LanguageCountry", LanguageCountryReceive.class));
    }

    /**
     * The cache name is 'CheckVersion'.
     */
    public void checkVersion(AppVersionRequest request) {
        apiService.onAppVersion(request, answer("CheckVersion", AppVersionReceive.class));
    }

    public void onMultiCampaignRequest(MultiCampaignRequest request) {
        apiService.onMultiCampaign(request, answer("GetMultiPromo", MultiCampaignReceive.class));
    }

    public void onOverlayImage(OverlayRequest request) {
        apiService.onOverlay(request, answer("GetOverlay", OverlayReceive.class));
    }

    /**
     * 'FaveTokenReceive' is used as the cache name as well as the class name.
     */
    public void onRequestFaveToken(FaveTokenRequest request) {
        apiService.onFaveToken(request, answer("FaveTokenReceive", FaveTokenReceive.class));
    }

    /**
     * Both BigPoint calls cache under 'GetBigPoint' but post different classes.
     */
    public void onRequestBigPoint(BigPointRequest request) {
        apiService.onBigPoint(request, answer("GetBigPoint", BigPointReceive.class));
    }

    /**
     * The flight summary variant posts FlightSummaryBigPointReceive.
     */
    public void onRequestBigPointFS(FlightSummaryBigPointRequest request) {
        apiService.onFlightSummaryBigPoint(request, answer("GetBigPoint", FlightSummaryBigPointReceive.class));
    }

    public void onRequestSignature(SignatureRequest request) {
        apiService.onSignature(request, answer("GetSignature", SignatureReceive.class));
    }

    public void onLowFareRequest(LowFareRequest request) {
        apiService.onLowFare(request, answer("GetLowFare", LowFareReceive.class));
    }

    /**
     * Same endpoint as onLowFareRequest, but cached apart as 'GetLowFareReturn'.
     */
    public void onLowFareReturnRequest(LowFareReturnRequest request) {
        apiService.onLowFareReturn(request, answer("GetLowFareReturn", LowFareReturnReceive.class));
    }

    /**
     * 'GetFLightReceive' is the cache name as spelled here, and a reader of the cached result must
     * match its case.
     */
    public void onSearchFlight(SearchFlightRequest request) {
        apiService.onSearchFlight(request, answer("GetFLightReceive", SearchFlightReceive.class));
    }

    /**
     * Sends the map to /AddBaggage; the answer is cached as 'GetBaggageAssign' and posted as
     * AddBaggageReceive.
     */
    public void onAddMealRequest(HashMap<String, String> request) {
        apiService.onAddBaggage(request, answer("GetBaggageAssign", AddBaggageReceive.class));
    }

    public void onAddPayment(PaymentRequest request) {
        apiService.onAddPayment(request, answer("GetAddPayment", AddPaymentReceive.class));
    }

    /**
     * The payment status comes from its own call and its own cache name, 'GetPaymentStatus', apart
     * from 'GetAddPayment'.
     */
    public void onPaymentStatus(PaymentStatusRequest request) {
        apiService.onPaymentStatus(request, answer("GetPaymentStatus", PaymentStatusReceive.class));
    }

    public void onTierInfo(TierInfoRequest request) {
        apiService.onTierInfo(request, answer("TierInfo", TierInfoReceive.class));
    }

    public void onEStorePartnerList(EStorePartnerListRequest request) {
        apiService.onEStorePartnerList(request, answer("EStorePartnerList", EStorePartnerListReceive.class));
    }

    /**
     * Subscribers take EStoreThingsNoteReceive, and the answer is cached as 'ThingsNote'.
     */
    public void onThingsNote(ThingsNoteRequest request) {
        apiService.onThingsNote(request, answer("ThingsNote", EStoreThingsNoteReceive.class));
    }

    public void onCreditCardList(CreditCardListRequest request) {
        apiService.onCreditCardList(request, answer("CreditCardList", CreditCardListReceive.class));
    }

    public void onCreditCardDetailsRequest(CreditCardDetailsRequest request) {
        apiService.onCreditCardDetails(request, answer("CreditCardDetails", CreditCardDetailsReceive.class));
    }

    public void onLoadContent(ContentRequest request) {
        apiService.onContent(request, answer("GetContent", ContentReceive.class));
    }

    /**
     * ConvertPointFrom, OutboundFrom, OutboundTo and ListPartner each cache under a name equal to
     * their endpoint path without the slash.
     */
    public void onConvertPointFrom(ConvertPointFromRequest request) {
        apiService.onConvertPointFrom(request, answer("ConvertPointFrom", ConvertPointFromReceive.class));
    }

    public void onOutboundFrom(OutboundFromRequest request) {
        apiService.onOutboundFrom(request, answer("OutboundFrom", OutboundFromReceive.class));
    }

    public void onOutboundTo(OutboundToRequest request) {
        apiService.onOutboundTo(request, answer("OutboundTo", OutboundToReceive.class));
    }

    public void onListPartner(ListPartnerRequest request) {
        apiService.onListPartner(request, answer("ListPartner", ListPartnerReceive.class));
    }

    public void onPehToken(PehTokenRequest request) {
        apiService.onPehToken(request, answer("PehToken", PehTokenReceive.class));
    }

    public void onPointConversion(PointConversionRequest request) {
        apiService.onPointConversion(request, answer("PointConversion", PointConversionReceive.class));
    }

    /**
     * The cache name is 'GetFriendAndFamily'.
     */
    public void onFriendAndFamilyRequest(FriendAndFamilyRequest request) {
        apiService.onFriendAndFamily(request, answer("GetFriendAndFamily", FriendAndFamilyReceive.class));
    }

    /**
     * With the name list come the title, nationality and relationship lists that the name-list
     * and traveller screens show its codes by (BaseFragment.getNamelistTitle and the others read
     * them from the prefs).
     */
    public void onRedemptionNamelist(RedemptionNamelistRequest request) {
        // The type witness fixes T, because keep has no Class argument from which T could be
        // inferred for the Callback this method takes.
        apiService.onNamelistTitle(request, this.<NamelistTitleReceive>keep("NAMELIST_TITLE", "TitleList"));
        apiService.onNamelistNationality(request, this.<NamelistNationalityReceive>keep("NAMELIST_NATIONALITY", "NationalityList"));
        apiService.onNamelistRelationship(request, this.<NamelistRelationshipReceive>keep("NAMELIST_RELATIONSHIP", "RelationshipList"));
        // The four calls run at the same time and may finish in any order, so the name list can be
        // posted before any of the three lists reach the prefs.
        apiService.onRedemptionNamelist(request, answer("RedemptionNamelist", RedemptionNamelistReceive.class));
    }

    public void onAddRedemptionNamelist(AddRedemptionNamelistRequest request) {
        // Add, edit and delete each post their own answer class under their own cache name.
        apiService.onAddRedemptionNamelist(request, answer("AddRedemptionNamelist", AddRedemptionNamelistReceive.class));
    }

    public void onEditRedemptionNamelist(EditRedemptionNamelistRequest request) {
        apiService.onEditRedemptionNamelist(request, answer("EditRedemptionNamelist", EditRedemptionNamelistReceive.class));
    }

    public void onDeleteRedemptionNamelist(DeleteRedemptionNamelistRequest request) {
        apiService.onDeleteRedemptionNamelist(request, answer("DeleteRedemptionNamelist", DeleteRedemptionNamelistReceive.class));
    }

    public void onGetLoginInfo(LoginInfoRequest request) {
        // No screen takes this answer.
        apiService.onLoginInfo(request, new Callback<Response>() {
            // A success hands over the raw Response, which is dropped; nothing is cached or
            // posted.
            @Override
            public void success(Response response, Response raw) {
            }

            // A failure is dropped too, so no FAILED answer is posted for this call.
            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /** Keeps the list under field of an answer that has one in the prefs, as JSON under key. */
    private <T> Callback<T> keep(final String key, final String field) {
        // A new Callback per call captures key and field for that lookup alone.
        return new Callback<T>() {
            @Override
            public void success(T receive, Response response) {
                // Turning the typed answer back into a JSON tree lets one method read any of the
                // three list fields by its name.
                JsonObject answer = gson.toJsonTree(receive).getAsJsonObject();
                // Gson leaves null fields out, so a list that is missing or null keeps the earlier
                // prefs value under key.
                if (answer.has(field)) {
                    // toString writes the member's compact JSON text, so an array is stored as a
                    // JSON array string that can be parsed back.
                    mPrefManager.set(key, answer.get(field).toString());
                }
            }

            // A failed lookup leaves the stored list unchanged and posts nothing.
            @Override
            public void failure(RetrofitError error) {
            }
        };
    }

    /**
     * Saves each answer as the CachedResult named api, which the screens replay in onResume, and
     * posts it. A call that fails posts the same type with the FAILED status and the error's text
     * (on the answer and on its inner Obj, where the screens read the status of the initial load).
     */
    private <T> Callback<T> answer(final String api, final Class<T> type) {
        return new Callback<T>() {
            @Override
            public void success(T receive, Response response) {
                // The cache write comes before the post, so it is done even when a subscriber
                // throws, since Otto passes that exception out of post.
                RealmObjectController.saveCachedResult(context, api, gson.toJson(receive));
                bus.post(receive);
            }

            @Override
            public void failure(RetrofitError error) {
                // For an error whose message is m, the tree becomes
                // {"Status":"Error","Message":m,"Obj":{"Status":"Error","Message":m}};
                // MainController.getRequestStatus then sees "Error", not "OK", and shows m, or its
                // general text when m is empty.
                JsonObject failed = new JsonObject();
                failed.addProperty("Status", FAILED);
                // A null message is stored as JSON null, which leaves the Message field null.
                failed.addProperty("Message", error.getMessage());
                // The copy keeps the outer object and Obj apart; adding failed to itself would
                // make the tree contain itself.
                JsonObject answer = failed.deepCopy();
                answer.add("Obj", failed);
                // Gson fills only the fields named Status, Message and Obj, and every other field
                // keeps its default, so subscribers must check the status before they read any
                // data.
                bus.post(gson.fromJson(answer, type));
            }
        };
    }
}
