/*
 * onCreateView wires each row, records this fragment in the static shown field, shows the member
 * stored in Realm, asks for fresh points and then sets the inbox count. The points, card and
 * name-list requests carry the stored member's token and user name. Their answers arrive on the
 * Otto bus, which is registered only while the fragment is resumed. bigPoint keeps the latest
 * points so the terms and card screens receive them. Other code can call triggerInbox to update
 * the count on whichever profile view is showing, and onDestroyView drops the reference.
 */
package com.app.tbd.ui.Activity.Tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Profile.AskBIG.AskBIGActivity;
import com.app.tbd.ui.Activity.Profile.BigPay.BigPayListActivity;
import com.app.tbd.ui.Activity.Profile.Option.RewardsCodeActivity;
import com.app.tbd.ui.Activity.Profile.Option.TnCActivity;
import com.app.tbd.ui.Activity.Profile.PointExchange.AddActivity;
import com.app.tbd.ui.Activity.Profile.RedemptionNamelist.RedemptionNamelistActivity;
import com.app.tbd.ui.Activity.Profile.RetroClaimsActivity;
import com.app.tbd.ui.Activity.PushNotificationInbox.PushNotificationInboxActivity;
import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.CreditCardListReceive;
import com.app.tbd.ui.Model.Receive.RedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.CreditCardListRequest;
import com.app.tbd.ui.Model.Request.RedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.TBD.BigPointRequest;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

import javax.inject.Inject;

/**
 * Profile tab: the stored member (name, member number, tier, points), the points refreshed from
 * the server, the inbox with its message count, and a row for each of the member's screens.
 */
public class ProfileFragment extends BaseFragment {

    @Inject
    ProfilePresenter presenter;
    @Inject
    Bus bus;

    TextView profileName;
    TextView profileMemberId;
    TextView profilePoints;
    ImageView profileTier;
    TextView inboxCount;

    /** The stored member, and the points shown now. */
    LoginReceive member;
    /**
     * Raw points as received, possibly null before any are known; passed on as the BIG_POINT
     * extra.
     */
    String bigPoint;

    /** The profile on screen, whose inbox count triggerInbox refreshes. */
    private static ProfileFragment shown;

    public static ProfileFragment newInstance(Bundle args) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.profile_layout, container, false);
        profileName = (TextView) rootView.findViewById(R.id.profile_name);
        profileMemberId = (TextView) rootView.findViewById(R.id.profile_member_id);
        profilePoints = (TextView) rootView.findViewById(R.id.profile_points);
        profileTier = (ImageView) rootView.findViewById(R.id.profile_tier);
        inboxCount = (TextView) rootView.findViewById(R.id.profile_inbox_count);
        rootView.findViewById(R.id.profile_inbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PushNotificationInboxActivity.class));
            }
        });
        // The intent is built once here and reused for every tap, so its extras are fixed when the
        // view is made.
        open(rootView, R.id.profile_ask, new Intent(getActivity(), AskBIGActivity.class)
                .putExtra("CARD_NAME", getString(R.string.ask_big)));
        open(rootView, R.id.profile_rewards_code, new Intent(getActivity(), RewardsCodeActivity.class));
        open(rootView, R.id.profile_retro_claims, new Intent(getActivity(), RetroClaimsActivity.class));
        open(rootView, R.id.profile_point_exchange, new Intent(getActivity(), AddActivity.class));
        // Kept out of open so the intent is made at tap time and carries the current bigPoint,
        // which the server answer may have replaced since the view was made.
        rootView.findViewById(R.id.profile_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TnCActivity.class).putExtra("BIG_POINT", bigPoint));
            }
        });
        rootView.findViewById(R.id.profile_cards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCards();
            }
        });
        rootView.findViewById(R.id.profile_name_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestNameList();
            }
        });
        // Set before triggerInbox so that call finds this view's count.
        shown = this;
        showMember();
        triggerInbox(getActivity());
        return rootView;
    }

    /** Shows the stored member and asks the server for the current points. */
    void showMember() {
        // Only the first stored UserInfoJSON row is read, and its JSON is parsed into
        // LoginReceive.
        RealmResults<UserInfoJSON> users = RealmObjectController.getRealmInstance(getActivity())
                .where(UserInfoJSON.class).findAll();
        // With no stored member nothing is shown and member stays null, so the card and name-list
        // rows do nothing.
        if (users.size() == 0) {
            return;
        }
        member = new Gson().fromJson(users.get(0).getUserInfo(), LoginReceive.class);
        profileName.setText(member.getFirstName() + " " + member.getLastName());
        profileMemberId.setText(member.getCustomerNumber());
        // The stored points show first and are replaced when the BigPoint answer arrives.
        showPoints(member.getBigPoint());
        setTierLogo(getActivity(), profileTier, member.getTierCode(), "MemberCard");

        BigPointRequest request = new BigPointRequest();
        request.setToken(member.getToken());
        request.setUserName(member.getUserName());
        presenter.onRequestBigPoint(request);
    }

    /**
     * A null value shows as 0, but bigPoint keeps the null.
     */
    void showPoints(String points) {
        bigPoint = points;
        profilePoints.setText(changeThousand(points == null ? "0" : points) + " " + getString(R.string.pts));
    }

    @Subscribe
    public void onBigPointReceive(BigPointReceive bigPointReceive) {
        if (MainController.getRequestStatus(bigPointReceive.getStatus(), bigPointReceive.getMessage(), getActivity())) {
            // The new points are stored before they are shown; on failure the earlier points stay
            // on screen.
            RealmObjectController.updatePoint(getActivity(), bigPointReceive);
            showPoints(bigPointReceive.getAvailablePts());
        }
    }

    void open(View rootView, int row, final Intent intent) {
        rootView.findViewById(row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }

    void requestCards() {
        if (member == null) {
            return;
        }
        // Closed in onCreditCardListReceive.
        initiateLoading(getActivity());
        CreditCardListRequest request = new CreditCardListRequest();
        request.setToken(member.getToken());
        request.setUserName(member.getUserName());
        presenter.onCreditCardList(request);
    }

    @Subscribe
    public void onCreditCardListReceive(CreditCardListReceive receive) {
        dismissLoading();
        if (MainController.getRequestStatus(receive.getStatus(), receive.getMessage(), getActivity())) {
            Intent intent = new Intent(getActivity(), BigPayListActivity.class);
            // The card screen gets the answer as JSON, with the member's user name, token and
            // current points; member is set here because requestCards sends nothing while it is
            // null.
            intent.putExtra("BIG_PAY_LIST", new Gson().toJson(receive));
            intent.putExtra("USERNAME", member.getUserName());
            intent.putExtra("TOKEN", member.getToken());
            intent.putExtra("BIG_POINT", bigPoint);
            startActivity(intent);
        }
    }

    void requestNameList() {
        if (member == null) {
            return;
        }
        initiateLoading(getActivity());
        RedemptionNamelistRequest request = new RedemptionNamelistRequest();
        request.setUserName(member.getUserName());
        request.setToken(member.getToken());
        // Uses the hard-coded language saved at first run, not the short language code used for
        // the tier and store requests.
        request.setLanguageCode(pref.getHardCodeLanguage().get("HARD_CODE_LANGUAGE"));
        presenter.onRedemptionNamelist(request);
    }

    /** The name list screen reads the list stored here as it opens, as its own answer stores it. */
    @Subscribe
    public void onRedemptionNamelistReceive(RedemptionNamelistReceive receive) {
        dismissLoading();
        if (MainController.getRequestStatus(receive.getStatus(), receive.getMessage(), getActivity())) {
            RealmObjectController.saveRedemptionNamelistInfo(getActivity(), new Gson().toJson(receive));
            startActivity(new Intent(getActivity(), RedemptionNamelistActivity.class));
        }
    }

    /** Shows how many messages the inbox holds now on the profile on screen, if there is one. */
    public static void triggerInbox(Context context) {
        if (shown != null && shown.inboxCount != null) {
            // The count is the inbox size at call time; with no profile view the call does
            // nothing.
            shown.inboxCount.setText(String.valueOf(RealmInboxNotification.getNotificationInbox(context).size()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Answers posted while the fragment is paused are not delivered to it.
        presenter.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if it still points here, so a newer profile view that has since replaced it
        // keeps its place.
        if (shown == this) {
            shown = null;
        }
    }
}
