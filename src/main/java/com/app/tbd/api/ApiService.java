/*
 * Declares every server call as a Retrofit 1 asynchronous method: each one returns void and takes
 * its Callback last, so the call returns at once and the answer or a RetrofitError arrives later.
 * Paths are relative to the endpoint of the adapter that builds the service. ApiRequestHandler is
 * the caller and picks the Callback that caches and posts each answer, or that keeps a lookup list
 * in the prefs. Three paths, /InitialLoad, /BigPoint and /LowFare, are each bound to two methods
 * that differ only in the types the JSON is mapped through.
 */
package com.app.tbd.api;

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

import java.util.HashMap;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The app's API: one POST per request type, its body the request as JSON; the answer comes back
 * through the Callback on the main thread.
 */
public interface ApiService {

    /**
     * Shares LoginReceive with onSocialLogin, so both answers reach the same Bus subscribers.
     */
    @POST("/Login")
    void onLogin(@Body LoginRequest request, Callback<LoginReceive> callback);

    /**
     * Only the request body type differs from /Login; the answer maps to the same LoginReceive.
     */
    @POST("/SocialLogin")
    void onSocialLogin(@Body SocialLoginRequest request, Callback<LoginReceive> callback);

    /**
     * The answer is cached as 'ForceAgree' and posted as ForceAgreeReceive.
     */
    @POST("/ForceAgree")
    void onForceAgree(@Body ForceAgreeRequest request, Callback<ForceAgreeReceive> callback);

    @POST("/UpdateForceAgree")
    void onUpdateForceAgree(@Body UpdateForceAgreeRequest request, Callback<UpdateForceAgreeReceive> callback);

    /**
     * Reached through ApiRequestHandler.onReactivateAccount, which caches the answer as
     * 'ReactivateAccount'.
     */
    @POST("/ReactivateAccount")
    void onReactivateAccount(@Body ReactivateAccountRequest request, Callback<ReactivateAccountReceive> callback);

    /**
     * Reached through ApiRequestHandler.onRequestUserPhoto, which caches the answer as
     * 'GetUserPhoto'.
     */
    @POST("/UserPhoto")
    void onUserPhoto(@Body UserPhotoRequest request, Callback<UserPhotoReceive> callback);

    /**
     * A Callback of Response makes Retrofit hand over the raw HTTP response with its body left
     * unconverted; ApiRequestHandler ignores both outcomes.
     */
    @POST("/LoginInfo")
    void onLoginInfo(@Body LoginInfoRequest request, Callback<Response> callback);

    /**
     * Reached through onRequestMessage, which caches the answer as 'GetUserMessage'.
     */
    @POST("/Message")
    void onMessage(@Body MessageRequest request, Callback<MessageReceive> callback);

    /**
     * Both /InitialLoad methods send the same InitialLoadRequest; the answer JSON maps to
     * InitialLoadReceive here and to InitialLoadReceiveLogin below, and each class reaches its own
     * subscribers.
     */
    @POST("/InitialLoad")
    void onInitialLoad(@Body InitialLoadRequest request, Callback<InitialLoadReceive> callback);

    /**
     * Cached under the same name, 'GetAllData', as the call above.
     */
    @POST("/InitialLoad")
    void onInitialLoadLogin(@Body InitialLoadRequest request, Callback<InitialLoadReceiveLogin> callback);

    /**
     * Reached through onLanguageCountryRequest, which caches the answer as 'LanguageCountry'.
     */
    @POST("/LanguageCountry")
    void onLanguageCountry(@Body LanguageCountryRequest request, Callback<LanguageCountryReceive> callback);

    /**
     * checkVersion sends this call and caches the answer as 'CheckVersion'.
     */
    @POST("/AppVersion")
    void onAppVersion(@Body AppVersionRequest request, Callback<AppVersionReceive> callback);

    /**
     * Reached through onMultiCampaignRequest, which caches the answer as 'GetMultiPromo'.
     */
    @POST("/MultiCampaign")
    void onMultiCampaign(@Body MultiCampaignRequest request, Callback<MultiCampaignReceive> callback);

    /**
     * Reached through onOverlayImage, which caches the answer as 'GetOverlay'.
     */
    @POST("/Overlay")
    void onOverlay(@Body OverlayRequest request, Callback<OverlayReceive> callback);

    /**
     * The answer is cached under the name 'FaveTokenReceive'.
     */
    @POST("/FaveToken")
    void onFaveToken(@Body FaveTokenRequest request, Callback<FaveTokenReceive> callback);

    /**
     * /BigPoint serves two request and answer pairs; both answers are cached as 'GetBigPoint' but
     * posted as different classes.
     */
    @POST("/BigPoint")
    void onBigPoint(@Body BigPointRequest request, Callback<BigPointReceive> callback);

    /**
     * The flight summary variant sends a FlightSummaryBigPointRequest body and maps the answer to
     * FlightSummaryBigPointReceive.
     */
    @POST("/BigPoint")
    void onFlightSummaryBigPoint(@Body FlightSummaryBigPointRequest request, Callback<FlightSummaryBigPointReceive> callback);

    /**
     * Reached through onRequestSignature, which caches the answer as 'GetSignature'.
     */
    @POST("/Signature")
    void onSignature(@Body SignatureRequest request, Callback<SignatureReceive> callback);

    /**
     * Same path as onLowFareReturn; the request type decides the JSON body that is sent, and the
     * answer class decides which fields Gson fills.
     */
    @POST("/LowFare")
    void onLowFare(@Body LowFareRequest request, Callback<LowFareReceive> callback);

    /**
     * The return-trip variant of /LowFare, cached apart as 'GetLowFareReturn'.
     */
    @POST("/LowFare")
    void onLowFareReturn(@Body LowFareReturnRequest request, Callback<LowFareReturnReceive> callback);

    /**
     * Cached by ApiRequestHandler under 'GetFLightReceive', spelled as it stands.
     */
    @POST("/SearchFlight")
    void onSearchFlight(@Body SearchFlightRequest request, Callback<SearchFlightReceive> callback);

    /**
     * The only map body: Gson writes each entry as a member of one JSON object, so a single entry
     * a=1 is sent as {"a":"1"}; it is reached through ApiRequestHandler.onAddMealRequest.
     */
    @POST("/AddBaggage")
    void onAddBaggage(@Body HashMap<String, String> request, Callback<AddBaggageReceive> callback);

    /**
     * The answer is cached as 'GetAddPayment'.
     */
    @POST("/AddPayment")
    void onAddPayment(@Body PaymentRequest request, Callback<AddPaymentReceive> callback);

    /**
     * Payment status is asked by a separate call with its own PaymentStatusRequest and is cached
     * as 'GetPaymentStatus'.
     */
    @POST("/PaymentStatus")
    void onPaymentStatus(@Body PaymentStatusRequest request, Callback<PaymentStatusReceive> callback);

    /**
     * Reached through onTierInfo, which caches the answer as 'TierInfo'.
     */
    @POST("/TierInfo")
    void onTierInfo(@Body TierInfoRequest request, Callback<TierInfoReceive> callback);

    @POST("/EStorePartnerList")
    void onEStorePartnerList(@Body EStorePartnerListRequest request, Callback<EStorePartnerListReceive> callback);

    /**
     * Answers as EStoreThingsNoteReceive, the class that subscribers take, and is cached as
     * 'ThingsNote'.
     */
    @POST("/ThingsNote")
    void onThingsNote(@Body ThingsNoteRequest request, Callback<EStoreThingsNoteReceive> callback);

    /**
     * The card list and the details of one card are separate calls with separate answer classes.
     */
    @POST("/CreditCardList")
    void onCreditCardList(@Body CreditCardListRequest request, Callback<CreditCardListReceive> callback);

    @POST("/CreditCardDetails")
    void onCreditCardDetails(@Body CreditCardDetailsRequest request, Callback<CreditCardDetailsReceive> callback);

    /**
     * Reached through onLoadContent, which caches the answer as 'GetContent'.
     */
    @POST("/Content")
    void onContent(@Body ContentRequest request, Callback<ContentReceive> callback);

    /**
     * ConvertPointFrom, OutboundFrom and OutboundTo are each cached under their path name without
     * the slash.
     */
    @POST("/ConvertPointFrom")
    void onConvertPointFrom(@Body ConvertPointFromRequest request, Callback<ConvertPointFromReceive> callback);

    @POST("/OutboundFrom")
    void onOutboundFrom(@Body OutboundFromRequest request, Callback<OutboundFromReceive> callback);

    @POST("/OutboundTo")
    void onOutboundTo(@Body OutboundToRequest request, Callback<OutboundToReceive> callback);

    /**
     * Reached through onListPartner, which caches the answer as 'ListPartner'.
     */
    @POST("/ListPartner")
    void onListPartner(@Body ListPartnerRequest request, Callback<ListPartnerReceive> callback);

    /**
     * Reached through onPehToken, which caches the answer as 'PehToken'.
     */
    @POST("/PehToken")
    void onPehToken(@Body PehTokenRequest request, Callback<PehTokenReceive> callback);

    /**
     * Reached through onPointConversion, which caches the answer as 'PointConversion'.
     */
    @POST("/PointConversion")
    void onPointConversion(@Body PointConversionRequest request, Callback<PointConversionReceive> callback);

    /**
     * Reached through onFriendAndFamilyRequest, which caches the answer as 'GetFriendAndFamily'.
     */
    @POST("/FriendAndFamily")
    void onFriendAndFamily(@Body FriendAndFamilyRequest request, Callback<FriendAndFamilyReceive> callback);

    /**
     * The name list itself; ApiRequestHandler sends the same request to the three lookups below at
     * the same time.
     */
    @POST("/RedemptionNamelist")
    void onRedemptionNamelist(@Body RedemptionNamelistRequest request, Callback<RedemptionNamelistReceive> callback);

    /**
     * Takes the name-list request; keep stores the TitleList member in the prefs as
     * NAMELIST_TITLE, and the answer is never posted.
     */
    @POST("/NamelistTitle")
    void onNamelistTitle(@Body RedemptionNamelistRequest request, Callback<NamelistTitleReceive> callback);

    /**
     * Its NationalityList member is kept in the prefs as NAMELIST_NATIONALITY; nothing is posted.
     */
    @POST("/NamelistNationality")
    void onNamelistNationality(@Body RedemptionNamelistRequest request, Callback<NamelistNationalityReceive> callback);

    /**
     * Its RelationshipList member is kept in the prefs as NAMELIST_RELATIONSHIP; nothing is
     * posted.
     */
    @POST("/NamelistRelationship")
    void onNamelistRelationship(@Body RedemptionNamelistRequest request, Callback<NamelistRelationshipReceive> callback);

    /**
     * Add, edit and delete each post their own answer class, so a screen must subscribe to each
     * one it waits for.
     */
    @POST("/AddRedemptionNamelist")
    void onAddRedemptionNamelist(@Body AddRedemptionNamelistRequest request, Callback<AddRedemptionNamelistReceive> callback);

    @POST("/EditRedemptionNamelist")
    void onEditRedemptionNamelist(@Body EditRedemptionNamelistRequest request, Callback<EditRedemptionNamelistReceive> callback);

    /**
     * Cached as 'DeleteRedemptionNamelist' and posted as DeleteRedemptionNamelistReceive.
     */
    @POST("/DeleteRedemptionNamelist")
    void onDeleteRedemptionNamelist(@Body DeleteRedemptionNamelistRequest request, Callback<DeleteRedemptionNamelistReceive> callback);
}
