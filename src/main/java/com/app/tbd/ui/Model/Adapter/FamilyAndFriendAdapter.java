/*
 * Shows each family-and-friend entry as a list row with the person's first and last name. The row
 * count is read from the wrapped list on every call to getCount. getView inflates a new row each
 * time, binds a holder to it and sets the name text. getItem and getItemId return null and 0 for
 * every position. A SharedPrefManager is created on each getView call and kept in pref.
 */
package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.BookingFlight.FamilyAndFriendFragment;
import com.app.tbd.ui.Model.JSON.FriendAndFamilyList;
import com.app.tbd.utils.SharedPrefManager;

public class FamilyAndFriendAdapter extends BaseAdapter {
    private final Activity context;
    FriendAndFamilyList familyFriendList2;
    FamilyAndFriendFragment frag;
    /**
     * A single field that each getView call overwrites, so it holds the name of the last row
     * built.
     */
    String username;
    SharedPrefManager pref;

    public FamilyAndFriendAdapter(Activity context, FamilyAndFriendFragment frag, FriendAndFamilyList familyFriendList2) {
        this.context = context;
        this.frag = frag;
        this.familyFriendList2 = familyFriendList2;
    }

    @Override
    public int getCount() {
        // Logs the size at error level every time the list asks for the count.
        Log.e("Size size", String.valueOf(familyFriendList2.getList().size()));
        return familyFriendList2.getList().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder cell = null;
        pref = new SharedPrefManager(context);
        // The recycled view passed in is replaced, so rows are never reused, and the tag set below
        // is not read in this class.
        view = LayoutInflater.from(context)
                .inflate(R.layout.family_friend_detail, viewGroup, false);
        cell = new ViewHolder();
        ButterKnife.bind(cell, view);
        view.setTag(cell);
        // A null first or last name shows as "null".
        username = familyFriendList2.getList().get(i).getFirstName() + " " + familyFriendList2.getList().get(i).getLastName();
        // For example, first name "Ann" and last name "Lee" give "Ann Lee".
        cell.family_friend_username.setText(username);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.family_friend_username)
        TextView family_friend_username;
        @Bind(R.id.nameLayout)
        LinearLayout nameLayout;
    }
}
