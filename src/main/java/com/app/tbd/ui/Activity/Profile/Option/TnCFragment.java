/*
 * A menu of terms and policy entries, each of which fetches a named content item and opens a
 * screen for it. onCreate injects the presenter and event bus and clears the content cache.
 * onCreateView binds the views, then gives every entry a click listener that shows a loading
 * indicator and asks the presenter for one content name. Replies come back over the bus as
 * ContentReceive and go to onAboutUsReceive, which is only subscribed between onResume and
 * onPause. That handler hides the loader and starts the activity that matches the reply, passing
 * the reply as JSON plus the point balance taken from this fragment's arguments.
 */
package com.app.tbd.ui.Activity.Profile.Option;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.Receive.ContentReceive;
import com.app.tbd.ui.Model.Request.ContentRequest;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

import javax.inject.Inject;

public class TnCFragment extends BaseFragment {

    @Inject
    ProfilePresenter presenter;
    @Inject
    Bus bus;

    @Bind(R.id.options_terms)
    LinearLayout options_terms;
    @Bind(R.id.termOfUse)
    LinearLayout termOfUse;
    @Bind(R.id.big_privilliges)
    LinearLayout big_privilliges;
    @Bind(R.id.options_policy)
    LinearLayout options_policy;
    @Bind(R.id.big_deals)
    LinearLayout big_deals;
    @Bind(R.id.big_reward_code)
    LinearLayout big_reward_code;

    /**
     * Read from the BIG_POINT argument in dataSetup and forwarded to most of the screens opened
     * from onAboutUsReceive, each under its own extra key.
     */
    private String pointBalance;

    /**
     * The bundle becomes the fragment's arguments. It must not be null, because dataSetup reads
     * BIG_POINT from it.
     */
    public static TnCFragment newInstance(Bundle bundle) {
        TnCFragment fragment = new TnCFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        // Fills presenter and bus; both must be set before onCreateView and onResume use them.
        MainApplication.component(getActivity()).inject(this);
        // Clearing here means onResume can only replay a result that was cached after this
        // fragment was created.
        RealmObjectController.clearCachedResult(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.tnc_layout, container, false);
        ButterKnife.bind(this, v);
        // Runs after binding, because the listeners are attached to the bound fields.
        dataSetup();
        return v;
    }

    /**
     * The language and country codes are read once here and captured by every listener. A change
     * to either preference only takes effect the next time the view is created.
     */
    void dataSetup() {
        pointBalance = getArguments().getString("BIG_POINT");
        SharedPrefManager sp = new SharedPrefManager(getActivity());
        final String languageLanguageCode = sp.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");
        final String languageCountryCode = sp.getSavedCountryCode().get("SAVED_COUNTRY_CODE");

        termOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loader stays up until onAboutUsReceive calls dismissLoading, so it depends
                // on a reply reaching this fragment while it is registered on the bus.
                BaseFragment.initiateLoading(getActivity());
                ContentRequest contentRequest = new ContentRequest();
                contentRequest.setCountryCode(languageCountryCode);
                contentRequest.setContentName("TermsConditions");
                contentRequest.setLanguageCode(languageLanguageCode);
                // The result does not come back from this call; it arrives later as a
                // ContentReceive on the bus.
                presenter.onLoadContent(contentRequest);
            }
        });

        big_privilliges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.initiateLoading(getActivity());
                ContentRequest contentRequest = new ContentRequest();
                contentRequest.setCountryCode(languageCountryCode);
                contentRequest.setContentName("PreAssigned");
                contentRequest.setLanguageCode(languageLanguageCode);
                presenter.onLoadContent(contentRequest);
            }
        });

        options_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.initiateLoading(getActivity());
                ContentRequest contentRequest = new ContentRequest();
                contentRequest.setCountryCode(languageCountryCode);
                contentRequest.setContentName("PrivacyPolicy");
                contentRequest.setLanguageCode(languageLanguageCode);
                presenter.onLoadContent(contentRequest);
            }
        });

        options_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.initiateLoading(getActivity());
                ContentRequest contentRequest = new ContentRequest();
                contentRequest.setCountryCode(languageCountryCode);
                contentRequest.setContentName("Terms");
                contentRequest.setLanguageCode(languageLanguageCode);
                presenter.onLoadContent(contentRequest);
            }
        });

        big_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.initiateLoading(getActivity());
                ContentRequest contentRequest = new ContentRequest();
                contentRequest.setCountryCode(languageCountryCode);
                contentRequest.setContentName("BigDeals");
                contentRequest.setLanguageCode(languageLanguageCode);
                presenter.onLoadContent(contentRequest);
            }
        });

        big_reward_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.initiateLoading(getActivity());
                ContentRequest contentRequest = new ContentRequest();
                contentRequest.setCountryCode(languageCountryCode);
                contentRequest.setContentName("RewardCode");
                contentRequest.setLanguageCode(languageLanguageCode);
                presenter.onLoadContent(contentRequest);
            }
        });

    }

    /**
     * Matches the reply's which-content exactly and case-sensitively against each known name. For
     * example, "PrivacyPolicy" opens PrivacyPolicyActivity with extras POLICY (the reply as JSON)
     * and POINT_BALANCE_POLICY. A name that matches no branch opens nothing but still goes through
     * getRequestStatus. A null which-content throws on the first equals.
     */
    @Subscribe
    public void onAboutUsReceive(ContentReceive contentReceive) {
        // Dismissed before branching, so every reply, matched or not, clears the loader started by
        // a click.
        dismissLoading();
        if (contentReceive.getWhichContent().equals("About")) {
            Intent goToAbout = new Intent(getActivity(), AboutActivity.class);
            // The reply is serialized with Gson so the whole object fits in one string extra; the
            // receiving screen has to parse it back.
            goToAbout.putExtra("ABOUT", new Gson().toJson(contentReceive));
            goToAbout.putExtra("POINT_BALANCE_ABOUT", pointBalance);
            getActivity().startActivity(goToAbout);
        } else if (contentReceive.getWhichContent().equals("PrivacyPolicy")) {
            Intent goToPrivacyPolicy = new Intent(getActivity(), PrivacyPolicyActivity.class);
            goToPrivacyPolicy.putExtra("POLICY", new Gson().toJson(contentReceive));
            goToPrivacyPolicy.putExtra("POINT_BALANCE_POLICY", pointBalance);
            getActivity().startActivity(goToPrivacyPolicy);
        } else if (contentReceive.getWhichContent().equals("TermsConditions")) {
            Intent goToTerms = new Intent(getActivity(), TermsActivity.class);
            goToTerms.putExtra("TERM", new Gson().toJson(contentReceive));
            goToTerms.putExtra("POINT_BALANCE_TERM", pointBalance);
            getActivity().startActivity(goToTerms);
        }

        else if (contentReceive.getWhichContent().equals("PreAssigned")) {
            Intent goToPreAssigned = new Intent(getActivity(), PreAssignedActivity.class);
            goToPreAssigned.putExtra("PREASSIGNED", new Gson().toJson(contentReceive));
            goToPreAssigned.putExtra("POINT_BALANCE_TERM", pointBalance);
            getActivity().startActivity(goToPreAssigned);
        }
        else if (contentReceive.getWhichContent().equals("Terms")) {
            Intent goToTermOfUse = new Intent(getActivity(), TermOfUseActivity.class);
            goToTermOfUse.putExtra("TERMOFUSE", new Gson().toJson(contentReceive));
            goToTermOfUse.putExtra("POINT_BALANCE_TERMOFUSE", pointBalance);
            getActivity().startActivity(goToTermOfUse);
        }
        else if (contentReceive.getWhichContent().equals("BigDeals")) {
            // The big-deals and reward-code screens get only the DATA JSON, with no point balance
            // extra.
            Intent goToTnCBigDeals = new Intent(getActivity(), TnCBigDealsActivity.class);
            goToTnCBigDeals.putExtra("DATA", new Gson().toJson(contentReceive));
            getActivity().startActivity(goToTnCBigDeals);
        }
        else if (contentReceive.getWhichContent().equals("RewardCode")) {
            Intent goToTnCRewardCode = new Intent(getActivity(), TnCRewardCodeActivity.class);
            goToTnCRewardCode.putExtra("DATA", new Gson().toJson(contentReceive));
            getActivity().startActivity(goToTnCRewardCode);
        }
        // Runs after any activity has been started, using the reply's status and message, for
        // every reply this handler receives.
        MainController.getRequestStatus(contentReceive.getStatus(), contentReceive.getMessage(), getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Registering here and unregistering in onPause limits bus delivery to the time this
        // fragment is resumed.
        bus.register(this);
        // Replays only the first cached entry, and only if it came from the "GetContent" API and
        // its content is "About". Any other cached content is ignored.
        RealmResults<CachedResult> data = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());

        // Replay a cached "About" content response, if one was stored
        if (data.size() > 0) {
            Gson gson = new Gson();
            CachedResult savedData = data.get(0);
            if (savedData.getCachedAPI() != null) {
                if (savedData.getCachedAPI().equals("GetContent")) {
                    ContentReceive retryData = gson.fromJson(savedData.getCachedResult(), ContentReceive.class);
                    if(retryData.getWhichContent().equals("About")){
                        // A direct call, not a bus post: it dismisses the loader, opens
                        // AboutActivity and reports the status just as a live reply would.
                        onAboutUsReceive(retryData);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Replies posted while paused are not delivered to this fragment.
        bus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so any listener code that runs after this point would find
        // them null.
        ButterKnife.unbind(this);
    }

}
