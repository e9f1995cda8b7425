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
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Tab.SearchFlightFragment;
import com.app.tbd.utils.DropDownItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Full-screen list picker. The list is chosen by the key: the stations of the routes saved at
 * start (DEPARTURE_FLIGHT, or ARRIVAL_FLIGHT from the departure code given), or the name-list
 * titles, nationalities and relationships. The pick goes back to the target fragment through
 * onActivityResult(1, RESULT_OK, ...) as a DropDownItem under the same key.
 */
public class SelectionListFragment extends DialogFragment {

    private static final String KEY = "KEY";
    private static final String STATION_CODE = "STATION_CODE";
    private static final String SEARCHABLE = "SEARCHABLE";

    private final ArrayList<DropDownItem> items = new ArrayList<>();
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
                sendResult(shown.get(position));
            }
        });

        EditText search = (EditText) view.findViewById(R.id.selection_search);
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
     * Keeps the items whose text contains the query, ignoring case.
     */
    void filter(String query) {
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
        if (getTargetFragment() != null) {
            Intent i = new Intent();
            i.putExtra(key, item);
            getTargetFragment().onActivityResult(1, Activity.RESULT_OK, i);
        }
        dismiss();
    }
}
