/*
 * Builds a tabbed pager of seat lists from the flight stored in Realm. onCreate injects presenter
 * and bus from the application component. onCreateView then reads the titles through
 * journeyTitles, creates one ListView page per title, hands the pages and titles to
 * SeatListAdapter, and attaches the tab strip to the pager. The views bound in onCreateView are
 * released again in onDestroyView.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.SlidePage.SlidingTabLayout;
import com.app.tbd.ui.Model.JSON.FlightInProgressJSON;
import com.app.tbd.ui.Model.Receive.SearchFlightReceive;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

/**
 * The seat maps of the flight in progress, one tab per journey (titled from its first departure
 * to its last arrival), each a list of SeatAdapter2 rows. This version receives no seat map, so
 * the rows stay empty. Done closes the screen.
 */
public class SeatTabFragment extends BaseFragment {

    @Inject
    BookingPresenter presenter;

    @Inject
    Bus bus;

    /**
     * These are bound in onCreateView and unbound in onDestroyView, so they are valid only between
     * those two calls.
     */
    @Bind(R.id.pager) ViewPager pager;
    @Bind(R.id.tabs) SlidingTabLayout tabs;
    @Bind(R.id.done_seat) Button done_seat;

    /**
     * The bundle becomes the fragment's arguments, which the framework keeps when it re-creates
     * the fragment.
     */
    public static SeatTabFragment newInstance(Bundle bundle) {
        SeatTabFragment fragment = new SeatTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter and bus from the component of the host activity's application; nothing
        // injected may be read before this runs.
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seat_page, container, false);
        ButterKnife.bind(this, view);

        ArrayList<String> titles = journeyTitles();
        Vector<View> pages = new Vector<>();
        // Page i pairs with title i through a shared index. An empty title list gives zero pages
        // and therefore no tabs.
        for (int i = 0; i < titles.size(); i++) {
            ListView seats = new ListView(getActivity());
            // Each page starts with an empty row list, so its SeatAdapter2 reports a count of 0.
            seats.setAdapter(new SeatAdapter2(getActivity(), new ArrayList<String>()));
            pages.add(seats);
        }
        SeatListAdapter adapter = new SeatListAdapter(getActivity(), pages);
        adapter.addAll(titles);
        pager.setAdapter(adapter);

        tabs.setDistributeEvenly(true);
        tabs.setCustomTabView(R.layout.type_tab2, R.id.tab_depart_airport, R.id.tab_arrival_airport, true);
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // The indicator colour does not depend on position, so every tab gets the same
                // theme colour.
                return ContextCompat.getColor(getActivity(), R.color.default_theme_colour);
            }
        });
        tabs.setViewPager(pager);

        done_seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        return view;
    }

    /**
     * One title per journey of the stored search answer; none when no flight is in progress.
     */
    ArrayList<String> journeyTitles() {
        ArrayList<String> titles = new ArrayList<>();
        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        // Only the first FlightInProgressJSON row is used, and its JSON is parsed before
        // realm.close, because Realm objects cannot be read once their instance is closed.
        RealmResults<FlightInProgressJSON> results = realm.where(FlightInProgressJSON.class).findAll();
        SearchFlightReceive receive = results.size() > 0
                ? new Gson().fromJson(results.get(0).getSearchFlightReceive(), SearchFlightReceive.class) : null;
        realm.close();
        if (receive == null || receive.getJourneyDateMarket() == null) {
            return titles;
        }
        for (SearchFlightReceive.JourneyDateMarket market : receive.getJourneyDateMarket()) {
            // A market with no journey adds no title, so there can be fewer titles than markets.
            if (market.getJourney() == null || market.getJourney().isEmpty()) {
                continue;
            }
            List<SearchFlightReceive.Segment> segments = market.getJourney().get(0).getSegment();
            // Only the first journey's segments are used. For example, segments A to B and then B
            // to C give "A - C", and a single segment A to B gives "A - B".
            titles.add(segments.get(0).getDepartureStation() + " - " + segments.get(segments.size() - 1).getArrivalStation());
        }
        return titles;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references so the fragment does not keep the destroyed view
        // alive.
        ButterKnife.unbind(this);
    }
}
