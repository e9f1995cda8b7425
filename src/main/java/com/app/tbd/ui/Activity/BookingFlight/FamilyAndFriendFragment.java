/*
 * Full-screen dialog that lists saved family-and-friend travellers so one can be picked to fill a
 * passenger form. onCreateView reads the stored traveller JSON from Realm and parses it with Gson.
 * It drops anyone whose first-plus-last name is in the static used list set by newInstance, then
 * gives the rest to FamilyAndFriendAdapter. Tapping a row copies that traveller's fields into an
 * Intent, delivers it to the target fragment through onActivityResult, and then dismisses. The
 * fragment must be created through newInstance so the TYPE argument and the used list exist before
 * the view is built.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.ui.Model.Adapter.FamilyAndFriendAdapter;
import com.app.tbd.ui.Model.JSON.FamilyFriendInfoJSON;
import com.app.tbd.ui.Model.JSON.FriendAndFamilyDetail;
import com.app.tbd.ui.Model.JSON.FriendAndFamilyList;
import com.app.tbd.ui.Model.Receive.FriendAndFamilyReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class FamilyAndFriendFragment extends DialogFragment {
    @Bind(R.id.familyFriendList)
    ListView listView;
    @Bind(R.id.backbutton_ff)
    ImageButton backbutton_ff;
    @Bind(R.id.backbutton_ff2)
    LinearLayout backbutton_ff2;
    @Bind(R.id.no_ff_available)
    LinearLayout no_ff_available;

    private View view;
    Activity act;
    Bundle bundle;
    /**
     * title through pax hold the most recently tapped traveller's values; they are filled in the
     * click handler just before sendResult.
     */
    String title, first_name, last_name, dob, gender, nationality, pax, new_type;
    int total_passenger;
    String passenger_type;

    FriendAndFamilyList friendAndFamilyList = new FriendAndFamilyList();
    /**
     * Static, so every instance shares this list and each newInstance call replaces it. Each entry
     * is a first name followed directly by a last name; for example, "Ann" and "Lee" give
     * "AnnLee".
     */
    static ArrayList<String> usedFamilyListingFF = new ArrayList<String>();
    FamilyAndFriendAdapter familyAndFriendAdapter;
    SharedPrefManager pref;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Use a custom theme
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_DIALOG);
        // act is kept for the SharedPrefManager and the adapter created in onCreateView.
        act = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is added as an ordinary view rather than shown as
        // a dialog, so the window is resized only in dialog mode.
        Dialog dialog = getDialog();
        // Fill the whole screen
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    public static FamilyAndFriendFragment newInstance(ArrayList<String> familyAdded, String PASSENGER_TYPE) {
        FamilyAndFriendFragment f = new FamilyAndFriendFragment();
        Bundle b = new Bundle();
        b.putString("TYPE", PASSENGER_TYPE);
        // The caller's list is stored by reference, so entries the caller adds before the view is
        // built still take part in the filtering.
        usedFamilyListingFF = familyAdded;
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.family_friend_list, container, false);
        ButterKnife.bind(this, view);
        pref = new SharedPrefManager(act);
        FriendAndFamilyReceive friendAndFamilyReceive;
        String FriendAndFamilyReceiveJSON;
        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        // Only the first stored FamilyFriendInfoJSON row is read, so at least one row must exist
        // before this dialog opens.
        RealmResults<FamilyFriendInfoJSON> query = realm.where(FamilyFriendInfoJSON.class).findAll();
        FamilyFriendInfoJSON familyFriendInfoJSON = query.get(0);
        FriendAndFamilyReceiveJSON = familyFriendInfoJSON.getFriendAndFamilyReceive();
        Gson gson = new Gson();
        friendAndFamilyReceive = gson.fromJson(FriendAndFamilyReceiveJSON, FriendAndFamilyReceive.class);
        // The JSON string was copied out and parsed before this point, so nothing used afterwards
        // depends on the closed Realm instance.
        realm.close();

        passenger_type = getArguments().getString("TYPE");


        ArrayList<FriendAndFamilyDetail> friendAndFamilyDetail = new ArrayList<>();


        total_passenger = friendAndFamilyReceive.getFriendList().size();
        // The empty placeholder is only ever hidden here; with zero saved travellers it keeps the
        // visibility set in the layout.
        if (total_passenger > 0) {
            no_ff_available.setVisibility(View.GONE);
        }

        for (int i = 0; i < total_passenger; i++) {

            String passenger_type = friendAndFamilyReceive.getFriendList().get(i).getPaxType();
            new_type = getNewType(passenger_type);

            FriendAndFamilyDetail familyFriendDetail = new FriendAndFamilyDetail();

            String first_name = friendAndFamilyReceive.getFriendList().get(i).getFirstName();
            String last_name = friendAndFamilyReceive.getFriendList().get(i).getLastName();

            familyFriendDetail.setFirstName(first_name);
            familyFriendDetail.setLastName(last_name);
            familyFriendDetail.setDOB(friendAndFamilyReceive.getFriendList().get(i).getDOB());
            familyFriendDetail.setGender(friendAndFamilyReceive.getFriendList().get(i).getGender());
            familyFriendDetail.setNationality(friendAndFamilyReceive.getFriendList().get(i).getNationality());
            familyFriendDetail.setPaxType(friendAndFamilyReceive.getFriendList().get(i).getPaxType());
            familyFriendDetail.setTitle(friendAndFamilyReceive.getFriendList().get(i).getTitle());

            // Skip travellers already picked for another passenger slot
            if (!usedFamilyListingFF.contains(first_name + last_name)) {
                // contains compares with String.equals, so the match is exact and case-sensitive.
                // Names that join to the same text, such as "An"+"nLee" and "Ann"+"Lee", are
                // filtered together.
                friendAndFamilyDetail.add(familyFriendDetail);
            }
        }
        // Logs each used key; this has no effect on the list that is shown.
        for (int j = 0; j < usedFamilyListingFF.size(); j++) {
            Log.e("usedFamilyListingFF", usedFamilyListingFF.get(j));
        }
        friendAndFamilyList.setList(friendAndFamilyDetail);
        familyAndFriendAdapter = new FamilyAndFriendAdapter(act, this, friendAndFamilyList);
        listView.setAdapter(familyAndFriendAdapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is looked up in friendAndFamilyList, the filtered list given to the
                // adapter, not in the raw stored list.
                title = friendAndFamilyList.getList().get(position).getTitle();
                first_name = friendAndFamilyList.getList().get(position).getFirstName();
                last_name = friendAndFamilyList.getList().get(position).getLastName();
                dob = friendAndFamilyList.getList().get(position).getDOB();
                gender = friendAndFamilyList.getList().get(position).getGender();
                nationality = friendAndFamilyList.getList().get(position).getNationality();
                pax = friendAndFamilyList.getList().get(position).getPaxType();
                sendResult(title, first_name, last_name, dob, gender, nationality, pax);


            }
        });
        // Both back controls only dismiss, so the target fragment receives no result at all.
        backbutton_ff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        backbutton_ff2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    private void sendResult(String title, String first_name, String last_name, String dob, String gender, String nationality, String pax) {
        // When no target fragment is set, the tap is ignored: nothing is delivered and the dialog
        // stays open.
        if (getTargetFragment() == null) {
            Log.e("Get Target Fragment", "NULL");
            return;
        }
        Intent i = new Intent();
        i.putExtra("LIST_NAME", "FAMILY_FRIEND");
        i.putExtra("TITLE", title);
        i.putExtra("FIRST_NAME", first_name);
        i.putExtra("LAST_NAME", last_name);
        i.putExtra("DOB", dob);
        i.putExtra("GENDER", gender);
        i.putExtra("NATIONALITY", nationality);
        i.putExtra("PAX_TYPE", pax);
        // The result is delivered by calling onActivityResult directly with request code 1 and
        // RESULT_OK, with LIST_NAME set to FAMILY_FRIEND. dismiss runs only after delivery.
        getTargetFragment().onActivityResult(1, Activity.RESULT_OK, i);
        Log.e("Get Target Fragment", "NOT NULL");

        dismiss();
    }

    /**
     * Maps ADT, CHD and INF, ignoring case, to Adult, Child and Infant. Any other code returns an
     * empty string, and a null code throws NullPointerException.
     */
    public String getNewType(String paxType) {

        String new_type = "";
        if (paxType.equalsIgnoreCase("ADT")) {
            new_type = "Adult";
        } else if (paxType.equalsIgnoreCase("CHD")) {
            new_type = "Child";
        } else if (paxType.equalsIgnoreCase("INF")) {
            new_type = "Infant";
        }


        return new_type;
    }


}
