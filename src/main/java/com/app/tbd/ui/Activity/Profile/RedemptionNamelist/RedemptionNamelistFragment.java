/*
 * Shows the member's redemption name list. onCreateView loads the stored list and login from
 * Realm, fills the screen through dataSetup and requests friends and family. onResume asks the
 * presenter for a fresh list. RedemptionNamelistReceive events from the Otto bus reach
 * onRedemptionNamelistReceive, which saves them to Realm and redraws the list, the slot count and
 * the add button. The bus is registered only between onStart and onStop, so events posted outside
 * that window reach no handler here. A cached result, if present, is replayed through the same
 * handlers.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.RedemptionNamelistJSON;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.FriendAndFamilyReceive;
import com.app.tbd.ui.Model.Receive.RedemptionAddedReceive;
import com.app.tbd.ui.Model.Receive.RedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.FriendAndFamilyRequest;
import com.app.tbd.ui.Model.Request.RedemptionNamelistRequest;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

public class RedemptionNamelistFragment extends BaseFragment{

    Activity act;
    RedemptionNamelistReceive nameListReceive;
    private LoginReceive loginReceive;
    private SharedPrefManager pref;
    /**
     * Both values come from the stored login. The token goes with the list and friends-and-family
     * requests; the username goes only with the list request.
     */
    String token, username;

    @Bind(R.id.add_namelist) LinearLayout add_namelist;
    @Bind(R.id.info_close) TextView info_close;
    @Bind(R.id.info_box) LinearLayout info_box;
    @Bind(R.id.no_namelist) LinearLayout no_namelist;

    @Bind(R.id.redemption__namelist) ListView redemption__namelist;
    @Bind(R.id.slots_left) TextView slots_left;

    @Bind(R.id.info_text) TextView info_text;


    /**
     * Filled by the Dagger injection in onCreate; both fields are null before it.
     */
    @Inject ProfilePresenter presenter;
    @Inject Bus bus;

    /**
     * The bundle is kept as the fragment's arguments and read back in onCreateView.
     */
    public static RedemptionNamelistFragment newInstance(Bundle bundle) {
        RedemptionNamelistFragment f = new RedemptionNamelistFragment();
        f.setArguments(bundle);
        return f;
    }
    Bundle bundle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onCreateView and onResume use presenter and bus.
        MainApplication.component(getActivity()).inject(this);
        // Clears any cached result before onResume reads the cache.
        RealmObjectController.clearCachedResult(getActivity());

        act = getActivity();
    }

    RedemptionNamelistAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View mainView = inflater.inflate(R.layout.redemption_namelist, container, false);
        ButterKnife.bind(this, mainView);

        bundle = getArguments();
        pref = new SharedPrefManager(act);

        Realm myrealm = RealmObjectController.getRealmInstance(getActivity());

        //get name list
        RealmResults<RedemptionNamelistJSON> res = myrealm.where(RedemptionNamelistJSON.class).findAll();
        // The first row of each Realm table is read without a size check, so a stored name list
        // and user info must exist before this screen opens.
        nameListReceive = new Gson().fromJson(res.get(0).getRedemptionNamelistReceive(), RedemptionNamelistReceive.class);

        //get user info
        RealmResults<UserInfoJSON> user_info = myrealm.where(UserInfoJSON.class).findAll();
        loginReceive = new Gson().fromJson(user_info.get(0).getUserInfo(), LoginReceive.class);

        token = loginReceive.getToken();
        username = loginReceive.getUserName();

        //data setup
        dataSetup();

        //friend and family
        requestFamilyAndFriends();

        // Opens NewGuestActivity with STATUS "ADD" and no entry JSON, which gives that screen the
        // add-member title.
        add_namelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent store = new Intent(getActivity(), NewGuestActivity.class);
                store.putExtra("STATUS", "ADD");
                getActivity().startActivity(store);
            }
        });
        // Closing the info box stores "N", so dataSetup keeps the box hidden on later openings.
        info_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info_box.setVisibility(View.GONE);
                pref.setNamelistFirstOpen("N");
            }
        });

        return mainView;
    }

    /**
     * Works from the list read in onCreateView, so it runs before any server answer arrives.
     * onRedemptionNamelistReceive repeats the list and slot part for fresh data.
     */
    public void dataSetup(){

        //first open flag
        HashMap<String, String> first_open = pref.getNamelistFirstOpen();
        String namelist_open = first_open.get("NAMELIST_FIRST_OPEN");

        // Only the exact value "N" hides the box; null or any other value shows it.
        if(namelist_open!=null) {
            if (namelist_open.equals("N")) {
                //not first
                Log.e("firstNamelist 1", "SS____" + namelist_open);
                info_box.setVisibility(View.GONE);
            } else {
                //still first time
                Log.e("firstNamelist 2", "SS____" + namelist_open);
                info_box.setVisibility(View.VISIBLE);
            }
        }else{
            //null mean first time
            Log.e("firstNamelist 3", "SS____null");
            info_box.setVisibility(View.VISIBLE);
        }

        //info box
        final String note2 = getActivity().getResources().getString(R.string.rn_eligible_example);

        // Country code and short language code default to "my" and "en" when not saved. Both are
        // lowercased into the link placed in the note.
        HashMap<String, String> country_code = pref.getSavedCountryCode();
        String saved_country_code = country_code.get("SAVED_COUNTRY_CODE");
        if(saved_country_code == null){
            saved_country_code = "my";
        }

        HashMap<String, String> s_language = pref.getSavedLanguageSCode();
        String saved_s_language = s_language.get("SAVED_S_LANGUAGE");
        if(saved_s_language == null){
            saved_s_language = "en";
        }

        String link = "https://www.rewards.example/"+saved_country_code.toLowerCase()+"/"+saved_s_language.toLowerCase()+"/ask-big?topic=27";

        // rn_note_body receives five arguments in this order: the period text, the link, and three
        // mailto addresses.
        String note3 = String.format(getContext().getResources().getString(R.string.rn_note_body), "1st January 2019 until 31st January 2019", link, "mailto:help@rewards.example","mailto:help.th@rewards.example","mailto:help.tw@rewards.example");

        Date datePayment = gfun.getRedemptionDate();
        String year = gfun.formatDate(datePayment, "yyyy");
        // Every occurrence of the fixed year in the note, including inside the period text, is
        // replaced by the four-digit year of gfun.getRedemptionDate().
        note3 = note3.replace("2019", year);

        // The position of "(?" in the note string marks where the clickable span starts; the span
        // covers three characters from there.
        int index_example = note3.indexOf("(?");

        //make link clickable
        info_text.setLinksClickable(true);
        // The link colour and LinkMovementMethod make the anchors produced by Html.fromHtml
        // clickable inside the TextView.
        info_text.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
        info_text.setMovementMethod(LinkMovementMethod.getInstance());

        Spanned sp_textBody = Html.fromHtml(note3);
        SpannableString SpannableBody = new SpannableString(sp_textBody);
        // Setting the text as SPANNABLE makes getText return a Spannable, which the cast on the
        // next line needs.
        info_text.setText(SpannableBody, TextView.BufferType.SPANNABLE);
        Spannable mySpannable = (Spannable) info_text.getText();
        // Tapping the span shows an alert titled with rn_eligible_member, whose body is the
        // rn_eligible_example text.
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String title = getResources().getString(R.string.rn_eligible_member);
                BaseFragment.setAlertDialog(getActivity(), note2, title);
                Log.e("click", "Y");
            }
        };
        Log.e("click", Integer.toString(index_example));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        mySpannable.setSpan(myClickableSpan, index_example, index_example+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //show list or empty state
        if(nameListReceive.getNameList().size()>0){
            adapter = new RedemptionNamelistAdapter(act, nameListReceive, this);
            redemption__namelist.setAdapter(adapter);
        }else{
            no_namelist.setVisibility(View.VISIBLE);
            redemption__namelist.setVisibility(View.GONE);
        }

        int used_slots = nameListReceive.getNameList().size();
        // There are ten slots in total: with 7 entries, left_slots is 3 and the text shows "3".
        int left_slots = 10 - used_slots;
        String slots_text = String.format(getContext().getResources().getString(R.string.rn_slots_available), String.valueOf(left_slots));

        // The add button needs both a free slot and getAdd() equal to "Y". With 10 entries, or any
        // other flag, it is hidden.
        if(left_slots != 0 && nameListReceive.getAdd().equals("Y")) {
            add_namelist.setVisibility(View.VISIBLE);
        }else{
            add_namelist.setVisibility(View.GONE);
        }

        slots_left.setText(slots_text);
    }

    public void requestRedemptionNameList(){
        HashMap<String, String> hard_code = pref.getHardCodeLanguage();
        String hard_code_language = hard_code.get("HARD_CODE_LANGUAGE");

        RedemptionNamelistRequest request = new RedemptionNamelistRequest();
        request.setUserName(username);
        request.setToken(token);
        // Sends the username, the token and the saved hard-coded language code through the
        // presenter.
        request.setLanguageCode(hard_code_language);

        presenter.onRedemptionNamelist(request);
    }

    @Subscribe
    public void onRedemptionNamelistReceive(RedemptionNamelistReceive obj) {
        // Nothing changes unless MainController.getRequestStatus accepts the status and message.
        if(MainController.getRequestStatus(obj.getStatus(), obj.getMessage(), getActivity())){
            String json = new Gson().toJson(obj); //convert class object to string
            // The saved JSON is what onCreateView reads the next time the screen is built.
            RealmObjectController.saveRedemptionNamelistInfo(getActivity(), json);//save name list

            if(obj.getNameList().size()>0){
                adapter = new RedemptionNamelistAdapter(act, obj, this);
                redemption__namelist.setAdapter(adapter);
                // Unlike dataSetup, this branch also makes the list visible again, so a list that
                // was empty and now has entries is shown.
                redemption__namelist.setVisibility(View.VISIBLE);
                no_namelist.setVisibility(View.GONE);
            }else{
                no_namelist.setVisibility(View.VISIBLE);
                redemption__namelist.setVisibility(View.GONE);
            }

            int used_slots = obj.getNameList().size();
            // Same slot rule as in dataSetup: ten minus the number of entries.
            int left_slots = 10 - used_slots;
            String slots_text = String.format(getContext().getResources().getString(R.string.rn_slots_available), String.valueOf(left_slots));

            if(left_slots != 0 && obj.getAdd().equals("Y")) {
                add_namelist.setVisibility(View.VISIBLE);
            }else{
                add_namelist.setVisibility(View.GONE);
            }

            slots_left.setText(slots_text);
        }
    }

    @Subscribe
    public void onRedemptionAddedReceive(RedemptionAddedReceive obj) {
        Log.e("SuccessAdded", "Y");
        // After an entry is added, friends and family are fetched again.
        requestFamilyAndFriends();
    }

    public void requestFamilyAndFriends(){
        FriendAndFamilyRequest request = new FriendAndFamilyRequest();
        request.setToken(token);
        // The request carries the token and an empty ticket id.
        request.setTicketId("");//no ticket id

        presenter.onFriendAndFamilyRequest(request);
    }

    @Subscribe
    public void onFamilyFriendRequestSuccess(FriendAndFamilyReceive obj) {
        // Accepted answers are only stored in Realm as JSON; nothing on this screen is redrawn
        // from them.
        if(MainController.getRequestStatus(obj.getStatus(), obj.getMessage(), getActivity())){
            String json = new Gson().toJson(obj); //convert class object to string
            RealmObjectController.saveFamilyFriendInfo(getActivity(), json);//save family and friends
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter.onResume runs before the list request is sent.
        presenter.onResume();

        // Requests a fresh list on every resume, including the return from NewGuestActivity.
        requestRedemptionNameList();

        //replay cached result, if any
        RealmResults<CachedResult> offlineData = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());

        // Only the first cached row is checked. Its API name picks the handler, and names other
        // than "RedemptionNamelist" and "GetFriendAndFamily" are ignored.
        if(offlineData.size()>0){
            Gson gson = new Gson();
            if(offlineData.get(0).getCachedAPI()!=null) {
                if (offlineData.get(0).getCachedAPI().equals("RedemptionNamelist")) {
                    // The cached JSON goes through the same handler as a live answer, so it is
                    // also saved and drawn.
                    RedemptionNamelistReceive receive = gson.fromJson(offlineData.get(0).getCachedResult(),	RedemptionNamelistReceive.class);
                    onRedemptionNamelistReceive(receive);
                } else if(offlineData.get(0).getCachedAPI().equals("GetFriendAndFamily")){
                    FriendAndFamilyReceive receive = gson.fromJson(offlineData.get(0).getCachedResult(), FriendAndFamilyReceive.class);
                    onFamilyFriendRequestSuccess(receive);
                }
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits bus delivery to the started state.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

}
