/*
 * Lists the journeys of one market of a flight search answer and records the picked one in the
 * stored order. onCreateView parses the FLIGHT_LIST answer with Gson and the SEARCH_FLIGHT request
 * with org.json, refills the shared journeys list and binds it through an ArrayAdapter whose rows
 * show route, departure time and stop count. A row click hands the journey at that position to
 * onJourneyPicked. market() picks both the market index and the numbered keys read from the search
 * request, so a subclass that overrides it, onJourneyPicked and inject reuses the whole screen for
 * another leg.
 */
package com.app.tbd.ui.Activity.BookingFlight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.Gtm.GtmManager;
import com.app.tbd.ui.Model.Gtm.NewOrder;
import com.app.tbd.ui.Model.Receive.SearchFlightReceive;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.utils.gfun;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The departing flights of the search answer in FLIGHT_LIST (the first market), under the route
 * and date of the search request in SEARCH_FLIGHT. Picking one stores it as the order's
 * departure; a return search (ONE_WAY false) then shows FlightListReturnFragment, a one-way search
 * logs the order as added to cart.
 */
public class FlightListFragment extends BaseFragment {

    @Inject
    BookingPresenter presenter;

    @Inject
    Bus bus;

    SearchFlightReceive searchFlightReceive;
    /**
     * Holds the rows of the current view; the adapter and the click listener both index into this
     * same list.
     */
    final List<SearchFlightReceive.Journey> journeys = new ArrayList<>();
    /**
     * Read from ONE_WAY in onCreateView, true when the extra is absent.
     */
    boolean oneWay;

    public static FlightListFragment newInstance(Bundle bundle) {
        FlightListFragment fragment = new FlightListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the overridable inject() so a subclass can inject itself as its own type.
        inject();
    }

    void inject() {
        MainApplication.component(getActivity()).inject(this);
    }

    /**
     * Index of the market listed: 0 departure, 1 return.
     */
    int market() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_list, container, false);
        // Missing arguments become an empty Bundle, so ONE_WAY reads as true and FLIGHT_LIST as
        // null instead of failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        oneWay = args.getBoolean("ONE_WAY", true);
        // Gson returns null for a null string, and journeysOf turns a null answer into an empty
        // list.
        searchFlightReceive = new Gson().fromJson(args.getString("FLIGHT_LIST"), SearchFlightReceive.class);
        // Cleared first because onCreateView runs again when the fragment comes back from the back
        // stack, and addAll alone would list every journey twice.
        journeys.clear();
        journeys.addAll(journeysOf(searchFlightReceive, market()));

        // The keys carry the market index, so the departure list reads DepartureStation0 and the
        // return list DepartureStation1; an empty request gives "" for each, and the route shows "
        // - ".
        JSONObject search = searched(args.getString("SEARCH_FLIGHT"));
        ((TextView) view.findViewById(R.id.flight_list_route)).setText(
                search.optString("DepartureStation" + market()) + " - " + search.optString("ArrivalStation" + market()));
        ((TextView) view.findViewById(R.id.flight_list_date)).setText(displayDate(search.optString("DepartureDate" + market())));

        ListView list = (ListView) view.findViewById(R.id.flight_list);
        list.setEmptyView(view.findViewById(R.id.flight_list_empty));
        // The text view id lets super.getView fill flight_item_route with the journey's
        // toString(), which the next lines overwrite with the built route.
        list.setAdapter(new ArrayAdapter<SearchFlightReceive.Journey>(getActivity(), R.layout.flight_list_item, R.id.flight_item_route, journeys) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                SearchFlightReceive.Journey journey = getItem(position);
                ((TextView) row.findViewById(R.id.flight_item_route)).setText(route(journey));
                // Expects at least one segment; the first segment's STD is the journey's departure
                // time.
                String std = journey.getSegment().get(0).getSTD();
                ((TextView) row.findViewById(R.id.flight_item_time)).setText(gfun.parseStringDateToTime(std));
                // One segment is a direct flight; three segments give 2 stops and the plural
                // string receives 2 both as the quantity and as the format argument.
                int stops = journey.getSegment().size() - 1;
                ((TextView) row.findViewById(R.id.flight_item_stops)).setText(stops == 0
                        ? getString(R.string.flight_list_direct)
                        : getResources().getQuantityString(R.plurals.flight_list_stops, stops, stops));
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onJourneyPicked(journeys.get(position));
            }
        });
        return view;
    }

    /**
     * The search request of SEARCH_FLIGHT; empty when there is none.
     */
    static JSONObject searched(String json) {
        try {
            // A null string is parsed as "{}", and malformed JSON falls into the catch, so callers
            // always get an object to call optString on.
            return new JSONObject(json == null ? "{}" : json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * yyyy-MM-dd as "dd MMM yyyy"; as it is when it does not parse.
     */
    static String displayDate(String date) {
        return gfun.parseDate(date, "yyyy-MM-dd", gfun.df2);
    }

    /**
     * The journeys of one market; none when the answer has no such market.
     */
    static List<SearchFlightReceive.Journey> journeysOf(SearchFlightReceive receive, int market) {
        // Each check covers one gap in the answer: no answer, no market list, fewer markets than
        // the index (a one-way answer with only market 0, asked for market 1), or a market without
        // journeys.
        if (receive == null || receive.getJourneyDateMarket() == null || receive.getJourneyDateMarket().size() <= market
                || receive.getJourneyDateMarket().get(market).getJourney() == null) {
            return new ArrayList<>();
        }
        return receive.getJourneyDateMarket().get(market).getJourney();
    }

    /**
     * First departure to last arrival, with the stops between: "KUL - BKK - HKT".
     */
    static String route(SearchFlightReceive.Journey journey) {
        // Starts from the first departure and appends every arrival: segments KUL→BKK and BKK→HKT
        // give "KUL", then " - BKK", then " - HKT".
        StringBuilder route = new StringBuilder(journey.getSegment().get(0).getDepartureStation());
        for (SearchFlightReceive.Segment segment : journey.getSegment()) {
            route.append(" - ").append(segment.getArrivalStation());
        }
        return route.toString();
    }

    void onJourneyPicked(SearchFlightReceive.Journey journey) {
        // The order is read, both fields are changed, and only then is it written back with
        // setOrder.
        NewOrder order = GtmManager.getOrder(getActivity());
        order.Depart = journey;
        // A return search marks the order as a return before the return leg is picked.
        order.IsReturn = !oneWay;
        GtmManager.setOrder(getActivity(), order);
        if (oneWay) {
            GtmManager.sentA(getActivity(), FirebaseAnalytics.getInstance(getActivity()));
        } else {
            // Passes the same arguments on, so the return list reads the same FLIGHT_LIST and
            // SEARCH_FLIGHT with market 1; the back stack entry lets Back return to the
            // departures.
            getFragmentManager().beginTransaction()
                    .replace(R.id.main_content, FlightListReturnFragment.newInstance(getArguments()))
                    .addToBackStack(null)
                    .commit();
        }
    }
}
