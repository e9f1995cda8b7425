/*
 * A full-screen pick list backed by two lists. items holds everything the key names, and shown
 * holds the subset the search box lets through and is the list the adapter draws. onCreateView
 * fills both, wires the list, the search box and the recent-station rows, and then waits for a
 * tap. A tap on a list row or a recent row goes through sendResult, which returns the item and
 * dismisses.
 */
package com.app.tbd.ui.Activity.Picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Tab.SearchFlightFragment;
import com.app.tbd.ui.Model.JSON.RecentSearch;
import com.app.tbd.ui.Model.JSON.RecentSearchArrival;
import com.app.tbd.ui.Model.JSON.RecentSearchClass;
import com.app.tbd.ui.Model.JSON.RecentSearchList;
import com.app.tbd.ui.Model.JSON.RecentSearchListArrival;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.DropDownItem;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Full-screen list picker. The list is chosen by the key: the stations of the routes saved at
 * start (DEPARTURE_FLIGHT, or ARRIVAL_FLIGHT from the departure code given), or the name-list
 * titles, nationalities and relationships. The pick goes back to the target fragment through
 * onActivityResult(1, RESULT_OK, ...) as a DropDownItem under the same key. Above the list, a
 * station picker shows the stations of that list picked lately (RecentSearch for departures,
 * RecentSearchArrival for arrivals), the latest first.
 */
public class SelectionListFragment extends DialogFragment {

    /**
     * Argument keys used by newInstance and read back in onCreateView.
     */
    private static final String KEY = "KEY";
    private static final String STATION_CODE = "STATION_CODE";
    private static final String SEARCHABLE = "SEARCHABLE";

    /**
     * Full list for the key, kept unchanged so that each filter starts from all items.
     */
    private final ArrayList<DropDownItem> items = new ArrayList<>();
    /**
     * Backing list handed to the adapter; filter rewrites it in place and then notifies the
     * adapter, so its identity must not change.
     */
    private final ArrayList<DropDownItem> shown = new ArrayList<>();
    private ArrayAdapter<DropDownItem> adapter;
    private String key;

    /**
     * stationCode is the departure the arrivals must leave from ("na" or "NA" when none applies).
     * searchable shows a box that filters the list by its text.
     */
    public static SelectionListFragment newInstance(String key, String stationCode, boolean searchable) {
        SelectionListFragment f = new SelectionListFragment();
        Bundle b = new Bundle();
        b.putString(KEY, key);
        b.putString(STATION_CODE, stationCode);
        b.putBoolean(SEARCHABLE, searchable);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_DIALOG);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog window is sized here rather than in onCreate, because the window exists
            // only once the dialog has been created.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selection_list, container, false);
        key = getArguments().getString(KEY);
        items.clear();
        items.addAll(listFor(getActivity(), key, getArguments().getString(STATION_CODE)));
        shown.addAll(items);

        // Row text comes from getText rather than the item's toString, which the default
        // ArrayAdapter row would show.
        adapter = new ArrayAdapter<DropDownItem>(getActivity(), android.R.layout.simple_list_item_1, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).getText());
                return row;
            }
        };
        ListView list = (ListView) view.findViewById(R.id.selection_list);
        list.setAdapter(adapter);
        list.setEmptyView(view.findViewById(R.id.selection_empty));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions index the filtered list, so the item is read from shown, not items.
                sendResult(shown.get(position));
            }
        });

        EditText search = (EditText) view.findViewById(R.id.selection_search);
        // The text watcher is attached even when the box is hidden; with no typing it never fires.
        search.setVisibility(getArguments().getBoolean(SEARCHABLE) ? View.VISIBLE : View.GONE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        LinearLayout recent = (LinearLayout) view.findViewById(R.id.selection_recent);
        // Recent rows are built from items, the full list, so they are unaffected by the search
        // filter.
        for (final DropDownItem item : recentFor(getActivity(), key, items)) {
            TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, recent, false);
            row.setText(item.getText());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendResult(item);
                }
            });
            recent.addView(row);
        }
        // The recent block shows only when it has at least two rows; with zero or one row it is
        // hidden.
        recent.setVisibility(recent.getChildCount() > 1 ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.selection_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * The list each key names. An unknown key gives an empty list.
     */
    static ArrayList<DropDownItem> listFor(Activity activity, String key, String stationCode) {
        // Only the two flight keys use stationCode; the other keys ignore it.
        if ("DEPARTURE_FLIGHT".equals(key)) {
            return SearchFlightFragment.initiateFlightStation(activity);
        } else if ("ARRIVAL_FLIGHT".equals(key)) {
            return SearchFlightFragment.initiateArrivalStation(activity, stationCode);
        } else if ("NAMELIST_TITLE".equals(key)) {
            return BaseFragment.getNamelistTitle(activity);
        } else if ("NATIONALITY".equals(key)) {
            return BaseFragment.getNamelistNationality(activity);
        } else if ("NAMELIST_RELATIONSHIP".equals(key)) {
            return BaseFragment.getNamelistRelationship(activity);
        }
        return new ArrayList<>();
    }

    /**
     * The items of the list whose station was picked lately under this key, the latest first.
     */
    static ArrayList<DropDownItem> recentFor(Activity activity, String key, List<DropDownItem> items) {
        List<RecentSearchClass> picked = null;
        Realm realm = RealmObjectController.getRealmInstance(activity);
        if ("DEPARTURE_FLIGHT".equals(key)) {
            RealmResults<RecentSearch> rows = realm.where(RecentSearch.class).findAll();
            if (rows.size() > 0) {
                // Only the first stored row is read; its string is parsed by Gson into the list of
                // past picks.
                picked = new Gson().fromJson(rows.get(0).getRecentSearch(), RecentSearchList.class).getRecentSearchList();
            }
        } else if ("ARRIVAL_FLIGHT".equals(key)) {
            RealmResults<RecentSearchArrival> rows = realm.where(RecentSearchArrival.class).findAll();
            if (rows.size() > 0) {
                picked = new Gson().fromJson(rows.get(0).getRecentSearch(), RecentSearchListArrival.class).getRecentSearchList();
            }
        }
        // The Realm is closed before the loop, which uses only the Gson-built objects and the
        // passed items.
        realm.close();
        ArrayList<DropDownItem> recent = new ArrayList<>();
        // The saved list is walked from its end, so its last entry comes first. When nothing was
        // found, picked is null and i starts at -1, so the loop does not run.
        for (int i = picked == null ? -1 : picked.size() - 1; i >= 0; i--) {
            for (DropDownItem item : items) {
                // The part of the item code before the first "/" is compared with the entry's
                // departure code, for both keys. For example, a code "ABC/XYZ" matches departure
                // "ABC". The break adds at most one item per saved entry, so a station picked
                // twice appears twice.
                if (item.getCode().split("/")[0].equals(picked.get(i).getDepartureCode())) {
                    recent.add(item);
                    break;
                }
            }
        }
        return recent;
    }

    /**
     * Keeps the items whose text contains the query, ignoring case.
     */
    void filter(String query) {
        // The query is trimmed and lowercased with Locale.US, the same as the item text. An empty
        // query matches every item with non-null text, because contains("") is true. Items whose
        // text is null are dropped whenever filter runs.
        String q = query.trim().toLowerCase(Locale.US);
        shown.clear();
        for (DropDownItem item : items) {
            if (item.getText() != null && item.getText().toLowerCase(Locale.US).contains(q)) {
                shown.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void sendResult(DropDownItem item) {
        // With no target fragment the pick is not delivered, but the dialog still closes. The
        // result extra uses the list's key as its name.
        if (getTargetFragment() != null) {
            Intent i = new Intent();
            i.putExtra(key, item);
            getTargetFragment().onActivityResult(1, Activity.RESULT_OK, i);
        }
        dismiss();
    }
}
