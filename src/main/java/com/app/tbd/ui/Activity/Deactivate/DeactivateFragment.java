/*
 * Shows the page for a deactivated or blocked account and, for tier code "T5", drives reactivation
 * through a chain of presenter calls whose answers come back on the Otto bus. onCreateView reads
 * the stored login info, the launch arguments and the saved preferences, and setData then picks
 * the texts for one of two cases. Reactivation runs reactivateAccount, then checkForceAgree, then,
 * if the terms still need agreeing, alertForceAgree and updateForceAgree. Each step is started by
 * the previous step's @Subscribe handler. Handlers receive bus events only between onResume and
 * onPause, and onResume also replays the first cached response through the matching handler.
 */
package com.app.tbd.ui.Activity.Deactivate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Register.RegisterActivity;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.Banner;
import com.app.tbd.ui.Model.Receive.ForceAgreeReceive;
import com.app.tbd.ui.Model.Receive.ReactivateAccountReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Receive.UpdateForceAgreeReceive;
import com.app.tbd.ui.Model.Request.ForceAgreeRequest;
import com.app.tbd.ui.Model.Request.ReactivateAccountRequest;
import com.app.tbd.ui.Model.Request.UpdateForceAgreeRequest;
import com.app.tbd.ui.Presenter.LoginPresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class DeactivateFragment extends BaseFragment {

    @Bind(R.id.deactivate_title)TextView deactivate_title;
    @Bind(R.id.deactivate_subtitle)TextView deactivate_subtitle;
    @Bind(R.id.deactivate_button1)LinearLayout deactivate_button1;
    @Bind(R.id.deactivate_button2)LinearLayout deactivate_button2;
    @Bind(R.id.deactivate_textBelow) LinearLayout deactivate_textBelow;
    @Bind(R.id.deactivate_backImage) ImageView deactivate_backImage;
    @Bind(R.id.text_foot) TextView text_foot;
    @Bind(R.id.custom_button) TextView custom_button;

    @Inject
    LoginPresenter presenter;
    @Inject
    Bus bus;

    /**
     * Host activity captured in onCreate and used for preferences, the loading indicator,
     * analytics and the dialog, so it is set before onCreateView runs.
     */
    Activity act;
    /**
     * Tier code from the TIER_CODE argument. It must be non-null because setData calls
     * equalsIgnoreCase on it.
     */
    private String status;
    private String token;
    private SharedPrefManager pref;
    /**
     * Saved language and country codes, read in onCreateView and sent with the force-agree check.
     */
    private String language,country;
    /**
     * Footer HTML, plus the server-supplied title, message and button text used for any tier other
     * than T5.
     */
    private String footerText,customTitle,customMessage,customButton;
    private String username;
    /**
     * The terms dialog is kept in a field so the agree click handler can dismiss it.
     */
    private Dialog dialog;

    /**
     * Passes the launch extras straight through as arguments; onCreateView reads TIER_CODE, TOKEN
     * and USERNAME from them.
     */
    public static DeactivateFragment newInstance(Bundle extras) {
        DeactivateFragment frag = new DeactivateFragment();
        frag.setArguments(extras);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing the cached results before the first onResume means a response left over from an
        // earlier page is not replayed here.
        RealmObjectController.clearCachedResult(getActivity());
        act = getActivity();
        // Fills presenter and bus; this must run before onResume uses them.
        MainApplication.component(getActivity()).inject(this);
        RealmObjectController.clearCachedResult(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.deactive_page, container, false);
        ButterKnife.bind(this, v);
        pref=new SharedPrefManager(act);
        Bundle extras=getArguments();

        // Reads the first stored UserInfoJSON row and parses its JSON as a LoginReceive. At least
        // one row must exist or get(0) fails, and the realm is closed only after the string has
        // been parsed.
        Realm realm= RealmObjectController.getRealmInstance(getActivity());
        RealmResults<UserInfoJSON> result= realm.where(UserInfoJSON.class).findAll();
        LoginReceive receive=new Gson().fromJson(result.get(0).getUserInfo(),LoginReceive.class);
        realm.close();

        // Only the title is tested for null. When it is present, the message and button are taken
        // as they are; otherwise all three become empty strings, so the replaceAll calls in
        // setData have a string to work on.
        if(receive.getCustomTitle()!=null){
            customTitle=receive.getCustomTitle();
            customMessage=receive.getCustomMessage();
            customButton=receive.getCustomButton();
        }else{
            customTitle="";
            customMessage="";
            customButton="";
        }

        // The token and username are reused by every later request in the reactivation chain.
        status = extras.getString("TIER_CODE");
        token = extras.getString("TOKEN");
        username=extras.getString("USERNAME");

        // These fields keep the saved codes. The local country declared further down holds the
        // saved country name and leaves them unchanged.
        language=pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");
        country=pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE");

        // Banner JSON from preferences is parsed, and its activate image is shown in the back
        // image view.
        String bannerJSON=pref.getBanner().get("BANNER");
        Banner banner=new Gson().fromJson(bannerJSON,Banner.class);
        displayImage(act, deactivate_backImage, banner.getActivateBanner());

        // Called after status and the custom texts are set, because setData reads both.
        setData();

        // The second button opens registration whatever the tier.
        deactivate_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(), RegisterActivity.class);
                getActivity().startActivity(i);
            }
        });

        // Picks the support mail link inserted into the footer format string by saved country
        // name, matched case-insensitively. Any other name, for example "Malaysia", gets the
        // general loyalty link. The saved name must be non-null.
        String country=pref.getSavedCountry().get("SAVED_COUNTRY");
        if (country.equalsIgnoreCase("Thailand")){
            footerText=String.format(AnalyticsApplication.getContext().getResources().getString(R.string.deactivate_text3),"mailto:help.th@support.example");
        }else if(country.equalsIgnoreCase("Indonesia")){
            footerText=String.format(AnalyticsApplication.getContext().getResources().getString(R.string.deactivate_text3),"mailto:help.id@support.example");
        }else{
            footerText=String.format(AnalyticsApplication.getContext().getResources().getString(R.string.deactivate_text3),"mailto:help.loyalty@support.example");
        }
        // Each closing br tag is rewritten as a p tag before Html.fromHtml, and LinkMovementMethod
        // makes the mail link tappable in the link colour.
        text_foot.setText(Html.fromHtml(footerText.replaceAll("</br>","<p>")));
        text_foot.setLinksClickable(true);
        text_foot.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
        text_foot.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

        return v;
    }

    /**
     * With status "T5" in any case, shows the fixed deactivation texts and wires the first button
     * to reactivateAccount. Any other status shows the login's custom title, message and button
     * text and hides the first button and the text below it, so reactivation cannot be started
     * from that page.
     */
    public void setData(){
        if(status.equalsIgnoreCase("T5")){
            AnalyticsApplication.FirebasePageView("DeactivatedAccount ", act);
            deactivate_title.setText(Html.fromHtml(getResources().getString(R.string.deactivate_text1).replaceAll("</br>","<p>")));
            deactivate_title.setLinksClickable(true);
            deactivate_title.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
            deactivate_title.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

            deactivate_subtitle.setText(Html.fromHtml(getResources().getString(R.string.deactivate_text2).replaceAll("</br>","<p>")));
            deactivate_subtitle.setLinksClickable(true);
            deactivate_subtitle.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
            deactivate_subtitle.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            deactivate_button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        reactivateAccount();
                }
            });

        }else{
            AnalyticsApplication.FirebasePageView("BlacklistedAccount ", act);
            deactivate_title.setText(Html.fromHtml(customTitle.replaceAll("</br>","<p>")));
            deactivate_title.setLinksClickable(true);
            deactivate_title.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
            deactivate_title.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

            deactivate_subtitle.setText(Html.fromHtml(customMessage.replaceAll("</br>","<p>")));
            deactivate_subtitle.setLinksClickable(true);
            deactivate_subtitle.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
            deactivate_subtitle.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            custom_button.setText(customButton);

            deactivate_button1.setVisibility(View.GONE);
            deactivate_textBelow.setVisibility(View.GONE);

        }
    }

    /**
     * Starts the loading indicator, which stays up until the reactivation or force-agree answer
     * dismisses it, then asks the presenter to reactivate with the launch token and username.
     */
    public void reactivateAccount(){
        initiateLoading(act);
        ReactivateAccountRequest request=new ReactivateAccountRequest();
        request.setToken(token);
        request.setUserName(username);
        presenter.onReactivateAccount(request);
    }

    @SuppressWarnings("Used by Otto")
    @Subscribe
    public void onSuccessReactivateAccountRequest(ReactivateAccountReceive receive) {

        // getRequestStatus decides success from the response status. On success the indicator
        // stays up and the force-agree check follows; otherwise the indicator is dismissed here.
        Boolean success=MainController.getRequestStatus(receive.getStatus(),"",getActivity());
        if (success){
            checkForceAgree(token,country,language);
        }else{
            dismissLoading();
        }
    }

    /**
     * Asks whether the user still has to agree to terms, using the token plus the country and
     * language codes saved in onCreateView.
     */
    public void checkForceAgree(String token, String countryCode, String languageCode){

        Log.e("checkForceAgree","Entered");
        ForceAgreeRequest request=new ForceAgreeRequest();
        request.setToken(token);
        request.setCountryCode(countryCode);
        request.setLanguageCode(languageCode);
        presenter.onForceAgree(request);

    }

    @SuppressWarnings("Used by Otto")
    @Subscribe
    public void onSuccessForceAgreeRequest(ForceAgreeReceive receive) {

        Boolean success= MainController.getRequestStatus(receive.getStatus(),"",getActivity());

        // The indicator is dismissed before the status is checked, so it closes whatever the
        // outcome.
        dismissLoading();

        if (success){
            // ExistStatus "N" opens the terms dialog, and any other value goes straight to the
            // home page; getExistStatus must not return null here.
            if(receive.getExistStatus().equals("N")){
                Log.e("Test3","Here!!");
                alertForceAgree(act,receive);
            }else{
                gfun.redirect(aAct, gfun.Page.HomeActivity);
            }
        }
    }

    /**
     * Builds a full-width dialog from force_agree whose content is the response details rendered
     * as HTML. Tapping agree closes the dialog and calls updateForceAgree with the saved token.
     */
    public void alertForceAgree(Activity activity, final ForceAgreeReceive receive){

        AnalyticsApplication.FirebasePageView("TnC ",activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.force_agree, null);

        TextView yes = (TextView) view.findViewById(R.id.agree_yes);
        TextView content = (TextView) view.findViewById(R.id.agree_content);

        content.setText(Html.fromHtml(receive.getDetails().replaceAll("</br>","<p>")));
        content.setLinksClickable(true);
        content.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
        content.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

        // build the alert dialog
        dialog = new Dialog(activity, R.style.DialogThemePush);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes and changes only the width to match the parent
        // before showing.
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateForceAgree(token);

            }
        });
    }

    /**
     * Restarts the loading indicator and records agreement for the "Mobile" channel with the given
     * token.
     */
    public void updateForceAgree(String token){
        initiateLoading(act);
        UpdateForceAgreeRequest request=new UpdateForceAgreeRequest();
        request.setChannel("Mobile");
        request.setToken(token);
        presenter.onUpdateForceAgree(request);
    }

    @SuppressWarnings("Used by Otto")
    @Subscribe
    public void onSuccessUpdateForceAgreeRequest(UpdateForceAgreeReceive receive) {
        // Dismisses first, then moves to the home page only if the update succeeded. On failure
        // the user stays on this page.
        dismissLoading();
        Boolean success=MainController.getRequestStatus(receive.getStatus(),"",getActivity());

        if (success){
            gfun.redirect(aAct, gfun.Page.HomeActivity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
        // Registers with the bus before the replay, so later bus events also reach this fragment.
        bus.register(this);

        RealmResults<CachedResult> cachedResult = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());

        // Only the first cached entry is checked. Its API name picks the handler that gets the
        // parsed JSON; for example, "ForceAgree" replays onSuccessForceAgreeRequest. A null name
        // or an unknown name is ignored.
        if(cachedResult.size() > 0) {
            Gson gson = new Gson();
            if(cachedResult.get(0).getCachedAPI()!=null){
                if(cachedResult.get(0).getCachedAPI().equals("ForceAgree")){
                    Log.e("CachedData",cachedResult.get(0).getCachedResult().toString());
                    onSuccessForceAgreeRequest(gson.fromJson(cachedResult.get(0).getCachedResult(), ForceAgreeReceive.class));

                }else if(cachedResult.get(0).getCachedAPI().equals("UpdateForceAgree")){
                    Log.e("CachedData",cachedResult.get(0).getCachedResult().toString());
                    onSuccessUpdateForceAgreeRequest(gson.fromJson(cachedResult.get(0).getCachedResult(), UpdateForceAgreeReceive.class));

                }else if(cachedResult.get(0).getCachedAPI().equals("ReactivateAccount")){
                    Log.e("CachedData",cachedResult.get(0).getCachedResult().toString());
                    onSuccessReactivateAccountRequest(gson.fromJson(cachedResult.get(0).getCachedResult(), ReactivateAccountReceive.class));

                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Unregistering stops this fragment from receiving bus events while it is paused.
        bus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the view binder once the view is gone.
        ButterKnife.unbind(this);
    }
}
