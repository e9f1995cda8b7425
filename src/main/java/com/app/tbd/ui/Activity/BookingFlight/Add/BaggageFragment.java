/*
 * Lets a traveller choose checked-baggage offers for each journey and passenger, then submits the
 * choices as one request. dataSetup reads the offers and existing add-ons from the fragment
 * arguments and the travellers from Realm. startPagination then builds a tab per journey, seeds
 * each passenger's code list from the existing add-ons, and fills each tab with an inner pager of
 * offers and a horizontal traveller list. travellerAddonSegment, indexed by tab then passenger, is
 * the selection that the traveller lists, the bottom-sheet dialog and its remove icons edit in
 * place. Tabs map onto the flat segment list through baggageIndex, which depends on the static
 * multiple1 flag set while titling the tabs. The done button calls the static onRequestBaggage,
 * and an AddBaggageReceive reply is handled by onBaggageAddReceive, either from the bus or
 * replayed from the cache in onResume.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.DragDrop.TouchClass;
import com.app.tbd.ui.Activity.SlidePage.SlidingTabLayout;
import com.app.tbd.ui.Model.JSON.AddOnInfo;
import com.app.tbd.ui.Model.JSON.AddonCached;
import com.app.tbd.ui.Model.JSON.FlightInProgressJSON;
import com.app.tbd.ui.Model.JSON.SelectedFlightInfo;
import com.app.tbd.ui.Model.JSON.TravellerAddon;
import com.app.tbd.ui.Model.JSON.TravellerCached;
import com.app.tbd.ui.Model.JSON.TravellerDetailInfo;
import com.app.tbd.ui.Model.JSON.TravellerInfo;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.AddBaggageReceive;
import com.app.tbd.ui.Model.Receive.AddOnReceiveV2;
import com.app.tbd.ui.Model.Receive.BaggageMealReceive;
import com.app.tbd.ui.Model.Receive.SearchFlightReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.inject.Inject;

/**
 * Injection fills bus and presenter in onCreate, and ButterKnife fills the three bound views in
 * onCreateView; both must happen before dataSetup runs.
 */
public class BaggageFragment extends BaseFragment {
    /**
     * Otto bus that delivers AddBaggageReceive events to onBaggageAddReceive; it is registered
     * only between onResume and onPause.
     */
    @Inject
    Bus bus;

    /**
     * Also copied into staticPresenter so that the static onRequestBaggage can send the request.
     */
    @Inject
    BookingPresenter presenter;

    @Bind(R.id.pager) ViewPager pager;
    @Bind(R.id.tabs) SlidingTabLayout tabs;
    /**
     * Submit button; its click sends the current selection through onRequestBaggage.
     */
    @Bind(R.id.done_seat) Button done_baggage;

    /**
     * Parsed from the first FlightInProgressJSON row in startPagination and kept on the fragment
     * because appendBottomView reads its journeys to build route headers.
     */
    SearchFlightReceive searchFlightReceive;
    SelectedFlightInfo selectedFlightInfo;
    /**
     * Offer lists per flat segment; a tab reads the offers of its journey's first segment through
     * baggageIndex.
     */
    BaggageMealReceive baggageMealReceive;

    /**
     * True when the departure (multiple1) or the return (multiple2) is a two-segment journey. They
     * are static so that the static baggageIndex and onRequestBaggage can read them. Each
     * startPagination call overwrites them, so the last fragment to run it decides the mapping for
     * every instance.
     */
    private static Boolean multiple1 = false;
    private static Boolean multiple2 = false;

    /**
     * Selection state: the outer index is the tab (journey), the inner index is the passenger in
     * travellerInfo order, and each TravellerAddon holds that passenger's SSR codes. It is passed
     * by reference to each TravellerListHorizontal and to the dialog, which edit it in place.
     */
    ArrayList<ArrayList<TravellerAddon>> travellerAddonSegment = new ArrayList<>();
    /**
     * Filled by onRequestBaggage from the current adapter just before the payload is built.
     */
    static ArrayList<ArrayList<TravellerAddon>> travellerAddonDone;

    /**
     * Localized label handed to gfun.getBaggageDescription; loaded in dataSetup before any offer
     * page is built.
     */
    String checked_baggage;

    /**
     * Count of journey markets. startPagination increments it once per market and nothing resets
     * it, so it matches the number of titled tabs after the first call.
     */
    int tab = 0;

    private View myView;
    Dialog dialog;
    /**
     * Replaced on every setHorizontalUser call, so it always refers to the list built most
     * recently. onRequestBaggage reads its selection, and the remove icons notify it.
     */
    static TravellerListHorizontal adapter;
    static BookingPresenter staticPresenter;

    /**
     * The arguments must carry the BAGGAGE_INFO and ADDED_INFO JSON strings that dataSetup reads.
     */
    public static BaggageFragment newInstance(Bundle bundle) {
        BaggageFragment fragment = new BaggageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the cached-result lookup in onResume.
        RealmObjectController.clearCachedResult(getActivity());
        // Fills bus and presenter; onCreateView and onResume use both, so injection has to come
        // first.
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seat_page, container, false);
        ButterKnife.bind(this, view);
        // Needs the views bound on the line above, because startPagination configures pager and
        // tabs.
        dataSetup();

        done_baggage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static request works from the adapter and presenter that dataSetup stored in
                // static fields.
                onRequestBaggage(getActivity());
            }
        });

        return view;
    }

    /**
     * Deserializes the offers and existing add-ons from the arguments and the traveller list from
     * the first TravellerCached row, then hands all three to startPagination. At least one cached
     * traveller row is required.
     */
    public void dataSetup(){
        Bundle arguments = getArguments();
        String baggageMealReceiveString = arguments.getString("BAGGAGE_INFO");
        String addOnInfoString = arguments.getString("ADDED_INFO");
        TravellerInfo travellerInfo;
        AddOnReceiveV2 addOnReceiveV2;
        // The dialog must exist before any bottom sheet is shown, because showBottomFlipper reuses
        // this one instance.
        setDialog();
        // Stored statically for onRequestBaggage, which has no instance to read presenter from.
        staticPresenter = presenter;

        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        baggageMealReceive = new Gson().fromJson(baggageMealReceiveString, BaggageMealReceive.class);
        addOnReceiveV2 = new Gson().fromJson(addOnInfoString, AddOnReceiveV2.class);
        RealmResults<TravellerCached> results1 = realm.where(TravellerCached.class).findAll();
        travellerInfo = new Gson().fromJson(results1.get(0).getTraveller(), TravellerInfo.class);
        // The Realm is closed only after the JSON string has been read out of the row; the parsed
        // objects are plain Gson results.
        realm.close();

        // Loaded before startPagination because setPager passes it to gfun.getBaggageDescription
        // for each offer.
        checked_baggage = getResources().getString(R.string.checked_baggage);

        startPagination(baggageMealReceive, travellerInfo, addOnReceiveV2);
    }

    /**
     * Builds the tab titles, seeds each passenger's selection from the existing add-ons, and fills
     * the two tab views. Requires a FlightInProgressJSON row and, for each titled market, a first
     * journey with at least one segment, or two when the journey is flagged as multi-segment.
     */
    public void startPagination(BaggageMealReceive baggageMealReceive, TravellerInfo travellerInfo, AddOnReceiveV2 addOnReceiveV2) {
        ArrayList<String> titleList = new ArrayList<>();
        Realm realm = RealmObjectController.getRealmInstance(getActivity());

        RealmResults<FlightInProgressJSON> results = realm.where(FlightInProgressJSON.class).findAll();
        // Only the first FlightInProgressJSON row is used.
        searchFlightReceive = new Gson().fromJson(results.get(0).getSearchFlightReceive(), SearchFlightReceive.class);
        selectedFlightInfo = new Gson().fromJson(results.get(0).getSelectedSegment(), SelectedFlightInfo.class);
        realm.close();

        // One tab per journey market: market 0 is the departure, market 1 the return, and any
        // later market gets an empty title.
        for(int i = 0; i < searchFlightReceive.getJourneyDateMarket().size(); i++) {
            String title = "";

            if(i == 0) {
                // A non-null multi-departure marks a connecting departure. The title then spans
                // the first segment's departure to the second segment's arrival, so segments A→B
                // and B→C give "A - C", and multiple1 is set for baggageIndex.
                if(selectedFlightInfo.getMultiDepart() != null) {
                    title = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(0).getDepartureStation() + " - " +
                            searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(1).getArrivalStation();
                    multiple1 = true;
                    Log.e("multiple1","y");
                } else {
                    title = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(0).getDepartureStation() + " - " +
                            searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(0).getArrivalStation();
                    multiple1 = false;
                    Log.e("multiple1","n");
                }
            } else if(i ==1) {
                // Same rule for the return. multiple2 only changes which branches are taken later
                // and which payload keys are written; baggageIndex looks at multiple1 alone.
                if(selectedFlightInfo.getMultiReturn() != null) {
                    title = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(0).getDepartureStation() + " - " +
                            searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(1).getArrivalStation();
                    multiple2 = true;
                    Log.e("multiple2","y");
                } else {
                    title = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(0).getDepartureStation() + " - " +
                            searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(0).getArrivalStation();
                    multiple2 = false;
                    Log.e("multiple2","");
                }
            }

            titleList.add(title);
            // Counts titled tabs; the seeding loop below runs this many times.
            tab++;
        }

        // Flattens journeys and segments into one list of per-passenger baggage codes, in journey
        // order and then segment order. With a two-segment departure and a one-segment return,
        // entries 0 and 1 belong to the departure and entry 2 belongs to the return.
        ArrayList<ArrayList<String>> segmentBaggageCodes = new ArrayList<ArrayList<String>>();
        for(int i  = 0; i < addOnReceiveV2.getJourney().size(); i++) {
            for(int j = 0; j < addOnReceiveV2.getJourney().get(i).getSegment().size(); j++) {
                ArrayList<String> passengerBaggageCodes = new ArrayList<String>();
                for(int x = 0; x < addOnReceiveV2.getJourney().get(i).getSegment().get(j).getPassenger().size(); x++){
                    passengerBaggageCodes.add(addOnReceiveV2.getJourney().get(i).getSegment().get(j).getPassenger().get(x).getBaggage());
                }
                segmentBaggageCodes.add(passengerBaggageCodes);
            }
        }

        // Seeds one TravellerAddon per passenger per tab with that passenger's existing code from
        // the tab's first flat segment. Tabs past index 1 match no branch below and keep empty
        // lists.
        for(int i = 0; i < tab; i++) {
            ArrayList<TravellerAddon> tabForSegment = new ArrayList<>();
            // Passenger index g must line up with the passenger order in segmentBaggageCodes, because both
            // lists are read by position.
            for(int g = 0; g < travellerInfo.getList().size(); g++) {
                ArrayList<String> ssrList = new ArrayList<>();
                TravellerAddon travellerAddon = new TravellerAddon();
                // The display name is the given name and the family name joined by one space.
                travellerAddon.setTravellerName(travellerInfo.getList().get(g).getGiven_name() + " " + travellerInfo.getList().get(g).getFamily_name());
                travellerAddon.setSsrListPerPassenger(ssrList);

                // Tab 0 reads entry 0, the departure's first segment, whether or not the departure
                // has two segments.
                if(multiple1 && i == 0) {
                    Log.e("Multiple","Tab 0");

                    // A code equal to the empty string counts as no baggage and is not added, so
                    // that passenger starts with an empty list.
                    if(!segmentBaggageCodes.get(0).get(g).equals("")) {
                        travellerAddon.getSsrListPerPassenger().add(segmentBaggageCodes.get(0).get(g));
                    }

                } else if(multiple2 && i == 1) {
                    Log.e("Multiple","Tab 1");

                    // baggageIndex(1) skips the departure's second entry when multiple1 is set: it
                    // is 2 with a two-segment departure and 1 otherwise.
                    if(!segmentBaggageCodes.get(baggageIndex(i)).get(g).equals("")) {
                        travellerAddon.getSsrListPerPassenger().add(segmentBaggageCodes.get(baggageIndex(i)).get(g));
                    }

                } else if(!multiple1 && i == 0) {

                    if(!segmentBaggageCodes.get(0).get(g).equals("")) {
                        travellerAddon.getSsrListPerPassenger().add(segmentBaggageCodes.get(0).get(g));
                    }

                    Log.e("!Multiple","Tab 0");
                    Log.e("addonLoot(0).get(g)",segmentBaggageCodes.get(0).get(g));

                } else if(!multiple2 && i == 1) {
                    Log.e("!Multiple","Tab 1");
                    Log.e("addonLoot(0).get(g)",segmentBaggageCodes.get(1).get(g));

                    // Same lookup as the multi-segment return branch; only the log lines differ.
                    if(!segmentBaggageCodes.get(baggageIndex(i)).get(g).equals("")) {
                        travellerAddon.getSsrListPerPassenger().add(segmentBaggageCodes.get(baggageIndex(i)).get(g));
                    }

                }
                tabForSegment.add(travellerAddon);
            }
            // Tab order in this list matches the pager's page order, which the traveller lists and
            // the payload keys rely on.
            travellerAddonSegment.add(tabForSegment);
        }

        Log.e("travellerAddonSegment", Integer.toString(travellerAddonSegment.size()));

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final ArrayList<Integer> counts = new ArrayList<>();
        View tab1 = inflater.inflate(R.layout.baggage_meal_list, null);
        counts.add(0);

        // The departure tab shows the offers of flat segment 0 and the passenger list for tab 0.
        setPager(tab1, baggageMealReceive, 0);
        // Built after the offer pager; at this point the static adapter belongs to tab 0.
        setHorizontalUser(tab1, travellerInfo, 0);

        // The second page is inflated and added to the pager even for a single market, but it is
        // filled only when there is a second market.
        View tab2 = inflater.inflate(R.layout.baggage_meal_list, null);
        if(tab > 1) {

            // A two-segment return takes its offers from its first baggage segment, which follows
            // the departure's. The passenger list is tab 1 in both cases.
            if(multiple2) {
                setPager(tab2, baggageMealReceive, baggageIndex(1));
                setHorizontalUser(tab2, travellerInfo, 1);
            } else {
                setPager(tab2, baggageMealReceive, baggageIndex(1));
                setHorizontalUser(tab2, travellerInfo, 1);
            }

        }

        //define the viewpager vector
        Vector<View> pages = new Vector<View>();
        pages.add(tab1);
        pages.add(tab2);

        // Titles come from titleList, one per market, while the page vector holds exactly two
        // views.
        final BaggageListAdapter myAdapter = new BaggageListAdapter(getContext(), pages);
        myAdapter.addAll(titleList);
        pager.setAdapter(myAdapter);
        // Asks the parent not to intercept, so swipes reach the pager; returning false lets the
        // pager handle the event itself.
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //Fill in slide pager
        tabs.setDistributeEvenly(true);
        tabs.setCustomTabView(R.layout.type_tab2, R.id.tab_depart_airport, R.id.tab_arrival_airport, true);

        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                return ContextCompat.getColor(getActivity(), R.color.default_theme_colour);
            }

        });

        // Attached last, so the tabs read the adapter and titles set above.
        tabs.setViewPager(pager);

    }

    /**
     * Created once per dataSetup and reused for every bottom sheet; showBottomFlipper replaces its
     * content each time.
     */
    public void setDialog() {
        dialog  = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
    }

    /**
     * Builds a fresh horizontal traveller list for tab count inside view, sharing
     * travellerAddonSegment with the new adapter. Each call also replaces the static adapter, so
     * after startPagination it holds the second tab's list when there are two markets and the
     * first tab's list otherwise. It is called again after every dialog close or removal to redraw
     * the list.
     */
    public void setHorizontalUser(View view, TravellerInfo travellerInfo, int count) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.horizontalList);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(false);

        adapter = new TravellerListHorizontal(this, view, getActivity(), travellerInfo, count, travellerAddonSegment, 1);
        rv.setAdapter(adapter);
    }

    /**
     * Shows one passenger's chosen baggage in a bottom sheet. The content is rebuilt from
     * travellerAddonSegment on every call, then the dialog is pinned to the bottom at full width
     * over a translucent background.
     */
    public void showBottomFlipper(final Activity activity, final View mainView, final TravellerInfo travellerInfo, final ArrayList<ArrayList<TravellerAddon>> travellerAddonSegment, final int segment, final int passenger) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        myView = inflater.inflate(R.layout.addon_added_list, null);
        appendBottomView(myView, mainView, travellerInfo, travellerAddonSegment, segment, passenger);
        dialog.setContentView(myView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4DFFFFFF")));
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the current window attributes first, so only the width and gravity change.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * Adds to view a header and one row per chosen code for every tab in which the passenger has a
     * selection. Each row looks up the description and points for its code among the offers of the
     * tab's first flat segment; a code with no matching offer leaves both blank. Each row also
     * carries a remove icon that edits travellerAddonSegment in place.
     */
    public void appendBottomView(View view, final View mainView, final TravellerInfo travellerInfo, final ArrayList<ArrayList<TravellerAddon>> travellerAddonSegment, final int segment, final int passenger) {
        // Weights 0.3 and 0.7 split a row between the points text and the description text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f
        );

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.7f
        );

        // Square remove icon, 40dp converted through dpToPx.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(dpToPx(40), dpToPx(40));
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
        );

        TextView travellerName = (TextView)view.findViewById(R.id.txtAddonName);
        LinearLayout setClose = (LinearLayout) view.findViewById(R.id.txtClose);
        TextView setClose2 = (TextView) view.findViewById(R.id.txtClose2);
        LinearLayout containerLayout = (LinearLayout) view.findViewById(R.id.added_addon);

        // Closing the sheet rebuilds the traveller list for this segment, so changes made in the
        // dialog show up there.
        setClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setHorizontalUser(mainView, travellerInfo, segment);
            }
        });

        setClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setHorizontalUser(mainView, travellerInfo, segment);
            }
        });

        // segment is the tab index and passenger is the position in travellerInfo's list.
        travellerName.setText(travellerAddonSegment.get(segment).get(passenger).getTravellerName());

        // A two-segment departure lists every journey. Each header runs from the journey's first
        // departure through its last segment.
        if(segment == 0 && multiple1) {
            for(int i = 0; i < travellerAddonSegment.size(); i++) {
                // Index of the journey's last segment: 0 for a one-segment journey and 1 for a
                // two-segment one.
                int last = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().size() - 1;
                String firstDepartureStation = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(0).getDepartureStation();
                String connectingStation = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(last).getDepartureStation();
                String finalArrivalStation = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(last).getArrivalStation();

                // A header is added only for tabs in which this passenger has at least one code.
                if(travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().size() > 0){
                    LinearLayout headerLayout = new LinearLayout(getActivity());
                    headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                    headerLayout.setPadding(2,10,2,2);
                    headerLayout.setWeightSum(1.0f);
                    headerLayout.setLayoutParams(params4);

                    TextView textView = new TextView(getActivity());
                    // With segments A→B and B→C, last is 1 and the header reads "A - B - C"; a
                    // one-segment A→B journey reads "A - B".
                    textView.setText(last > 0 ? firstDepartureStation + " - " + connectingStation + " - " + finalArrivalStation : firstDepartureStation + " - " + finalArrivalStation);
                    textView.setLayoutParams(params4);
                    textView.setGravity(Gravity.LEFT);
                    textView.setTextSize(18);
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
                    headerLayout.addView(textView);

                    containerLayout.addView(headerLayout);

                    for(int j = 0; j < travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().size(); j++) {
                        LinearLayout.LayoutParams entireLayoutParam = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                        );
                        entireLayoutParam.setMargins(0,10,0,10);

                        LinearLayout entireLayout = new LinearLayout(getActivity());
                        entireLayout.setOrientation(LinearLayout.HORIZONTAL);
                        entireLayout.setPadding(2,2,2,2);
                        entireLayout.setWeightSum(1.0f);
                        entireLayout.setLayoutParams(entireLayoutParam);
                        entireLayout.setLayoutParams(params4);

                        LinearLayout innerlayout = new LinearLayout(getActivity());
                        innerlayout.setOrientation(LinearLayout.HORIZONTAL);
                        innerlayout.setPadding(2,10,2,10);
                        innerlayout.setWeightSum(1.0f);
                        innerlayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bottom_line_border));
                        innerlayout.setLayoutParams(params4);

                        String baggageDescription = "";
                        String baggagePoints = "";

                        // Scans every offer of the tab's first flat segment; if several offers
                        // share the code, the last one wins.
                        for(int y = 0; y < baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().size();y++) {
                            if(travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().size() > 0 &&
                                    travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().get(j).equals(baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().get(y).getSSRCode())){

                                baggageDescription = gfun.getBaggageDescription(baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().get(y).getDescription(), checked_baggage);
                                baggagePoints = baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().get(y).getPoints();

                                Log.e("name", baggageDescription);
                                Log.e("point", baggagePoints);
                            }
                        }

                        ImageView removeIcon = new ImageView(getActivity());
                        // The tag encodes the tab, the passenger and the code position separated
                        // by "/-". For example, "1/-0/-2" is the third code of passenger 0 in tab
                        // 1.
                        removeIcon.setTag(Integer.toString(i) + "/-" + Integer.toString(passenger) + "/-" + Integer.toString(j));
                        removeIcon.setLayoutParams(params3);
                        removeIcon.setPadding(0, 0, 10, 5);
                        removeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_addon_remove));
                        entireLayout.addView(removeIcon);

                        removeIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the position back from the icon's tag rather than from the
                                // loop variables.
                                String[] tagValue = removeIcon.getTag().toString().split("/-");
                                Log.e("Segment" + tagValue[0], "Passenger" + tagValue[1]);

                                // parseInt yields an int, so this calls remove by position and
                                // takes out the code at index j, not a matching string.
                                travellerAddonSegment.get(Integer.parseInt(tagValue[0])).get(Integer.parseInt(tagValue[1])).getSsrListPerPassenger().remove(Integer.parseInt(tagValue[2]));

                                // The open sheet is dismissed rather than redrawn in place.
                                dialog.dismiss();
                                // Rebuilding first replaces the static adapter, so the notify
                                // below reaches the new list.
                                setHorizontalUser(mainView, travellerInfo, segment);
                                adapter.customNotify(travellerAddonSegment);
                            }
                        });

                        TextView description = new TextView(getActivity());
                        description.setText(baggageDescription);
                        description.setTextSize(15);
                        description.setPadding(0, 0, 0, 5);
                        description.setLayoutParams(params2);
                        description.setGravity(Gravity.START);

                        String addonPoints = getString(R.string.addons_points);
                        TextView points = new TextView(getActivity());
                        points.setText("+" + changeThousand(baggagePoints) + " " + addonPoints);
                        points.setLayoutParams(params);
                        points.setTextSize(15);
                        points.setTypeface(null, Typeface.BOLD);
                        points.setGravity(Gravity.END);

                        innerlayout.addView(description);
                        innerlayout.addView(points);

                        entireLayout.addView(innerlayout);
                        containerLayout.addView(entireLayout);
                    }
                }
            }
        } else if(segment == 1 && multiple2) {
            for(int i = 0; i < travellerAddonSegment.size(); i++) {
                int last = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().size() - 1;
                String firstDepartureStation = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(0).getDepartureStation();
                String connectingStation = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(last).getDepartureStation();
                String finalArrivalStation = searchFlightReceive.getJourneyDateMarket().get(i).getJourney().get(0).getSegment().get(last).getArrivalStation();

                if(travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().size() > 0){
                    LinearLayout headerLayout = new LinearLayout(getActivity());
                    headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                    headerLayout.setPadding(2,10,2,2);
                    headerLayout.setWeightSum(1.0f);
                    headerLayout.setLayoutParams(params4);

                    TextView textView = new TextView(getActivity());
                    textView.setText(last > 0 ? firstDepartureStation + " - " + connectingStation + " - " + finalArrivalStation : firstDepartureStation + " - " + finalArrivalStation);
                    textView.setLayoutParams(params4);
                    textView.setGravity(Gravity.LEFT);
                    textView.setTextSize(18);
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
                    headerLayout.addView(textView);

                    containerLayout.addView(headerLayout);

                    for(int j = 0; j < travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().size(); j++) {
                        LinearLayout.LayoutParams entireLayoutParam = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                        );
                        entireLayoutParam.setMargins(0,10,0,10);

                        LinearLayout entireLayout = new LinearLayout(getActivity());
                        entireLayout.setOrientation(LinearLayout.HORIZONTAL);
                        entireLayout.setPadding(2,2,2,2);
                        entireLayout.setWeightSum(1.0f);
                        entireLayout.setLayoutParams(entireLayoutParam);
                        entireLayout.setLayoutParams(params4);

                        LinearLayout innerlayout = new LinearLayout(getActivity());
                        innerlayout.setOrientation(LinearLayout.HORIZONTAL);
                        innerlayout.setPadding(2,10,2,10);
                        innerlayout.setWeightSum(1.0f);
                        innerlayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bottom_line_border));
                        innerlayout.setLayoutParams(params4);

                        String baggageDescription = "";
                        String baggagePoints = "";

                        for(int y = 0; y < baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().size();y++) {
                            if(travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().size() > 0 &&
                                    travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().get(j)
                                            .equals(baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().get(y).getSSRCode())){

                                baggageDescription = gfun.getBaggageDescription(baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().get(y).getDescription(), checked_baggage);
                                baggagePoints = baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().get(y).getPoints();

                                Log.e("name", baggageDescription);
                                Log.e("point", baggagePoints);
                            }
                        }

                        ImageView removeIcon = new ImageView(getActivity());
                        removeIcon.setTag(Integer.toString(i) + "/-" + Integer.toString(passenger) + "/-" + Integer.toString(j));
                        removeIcon.setLayoutParams(params3);
                        removeIcon.setPadding(0, 0, 10, 5);
                        removeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_addon_remove));
                        entireLayout.addView(removeIcon);

                        removeIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] tagValue = removeIcon.getTag().toString().split("/-");
                                Log.e("Segment" + tagValue[0], "Passenger" + tagValue[1]);

                                travellerAddonSegment.get(Integer.parseInt(tagValue[0])).get(Integer.parseInt(tagValue[1])).getSsrListPerPassenger().remove(Integer.parseInt(tagValue[2]));

                                dialog.dismiss();
                                setHorizontalUser(mainView, travellerInfo, segment);
                                adapter.customNotify(travellerAddonSegment);
                            }
                        });

                        TextView description = new TextView(getActivity());
                        description.setText(baggageDescription);
                        description.setTextSize(15);
                        description.setPadding(0, 0, 0, 5);
                        description.setLayoutParams(params2);
                        description.setGravity(Gravity.START);

                        String addonPoints = getString(R.string.addons_points);
                        TextView points = new TextView(getActivity());
                        points.setText("+" + changeThousand(baggagePoints) + " " + addonPoints);
                        points.setLayoutParams(params);
                        points.setTextSize(15);
                        points.setTypeface(null, Typeface.BOLD);
                        points.setGravity(Gravity.END);

                        innerlayout.addView(description);
                        innerlayout.addView(points);

                        entireLayout.addView(innerlayout);
                        containerLayout.addView(entireLayout);
                    }
                }
            }
        } else {
            // Walks every tab and reads each tab's offers from its first baggage segment.
            for(int i = 0; i < travellerAddonSegment.size(); i++) {
                if(travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().size() > 0){

                    LinearLayout headerLayout = new LinearLayout(getActivity());
                    headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                    headerLayout.setPadding(2,10,2,2);
                    headerLayout.setWeightSum(1.0f);
                    headerLayout.setLayoutParams(params4);

                    TextView textView = new TextView(getActivity());
                    // Header stations come from the offer data of the tab's first flat segment,
                    // not from searchFlightReceive.
                    textView.setText(baggageMealReceive.getSegment().get(baggageIndex(i)).getDepartureStation() + " - " + baggageMealReceive.getSegment().get(baggageIndex(i)).getArrivalStation());
                    textView.setLayoutParams(params4);
                    textView.setGravity(Gravity.LEFT);
                    textView.setTextSize(18);
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));
                    headerLayout.addView(textView);

                    containerLayout.addView(headerLayout);

                    for(int j = 0; j < travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().size(); j++) {
                        LinearLayout.LayoutParams entireLayoutParam = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                        );
                        entireLayoutParam.setMargins(0,10,0,10);

                        LinearLayout entireLayout = new LinearLayout(getActivity());
                        entireLayout.setOrientation(LinearLayout.HORIZONTAL);
                        entireLayout.setPadding(2,2,2,2);
                        entireLayout.setWeightSum(1.0f);
                        entireLayout.setLayoutParams(entireLayoutParam);
                        entireLayout.setLayoutParams(params4);

                        LinearLayout innerlayout = new LinearLayout(getActivity());
                        innerlayout.setOrientation(LinearLayout.HORIZONTAL);
                        innerlayout.setPadding(2,10,2,10);
                        innerlayout.setWeightSum(1.0f);
                        innerlayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bottom_line_border));
                        innerlayout.setLayoutParams(params4);

                        String baggageDescription = "";
                        String baggagePoints = "";

                        for(int y = 0; y < baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().size();y++) {
                            if(travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().size() > 0 &&
                                    travellerAddonSegment.get(i).get(passenger).getSsrListPerPassenger().get(j).equals(baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().get(y).getSSRCode())){

                                baggageDescription = gfun.getBaggageDescription(baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().get(y).getDescription(), checked_baggage);
                                baggagePoints = baggageMealReceive.getSegment().get(baggageIndex(i)).getBaggage().get(y).getPoints();
                            }
                        }

                        ImageView removeIcon = new ImageView(getActivity());
                        removeIcon.setTag(Integer.toString(i) + "/-" + Integer.toString(passenger) + "/-" + Integer.toString(j));
                        removeIcon.setLayoutParams(params3);
                        removeIcon.setPadding(0, 0, 10, 5);
                        removeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_addon_remove));
                        entireLayout.addView(removeIcon);

                        removeIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] tagValue = removeIcon.getTag().toString().split("/-");

                                travellerAddonSegment.get(Integer.parseInt(tagValue[0])).get(Integer.parseInt(tagValue[1])).getSsrListPerPassenger().remove(Integer.parseInt(tagValue[2]));

                                dialog.dismiss();
                                setHorizontalUser(mainView, travellerInfo, segment);
                                adapter.customNotify(travellerAddonSegment);
                            }
                        });

                        TextView description = new TextView(getActivity());
                        description.setText(baggageDescription);
                        description.setTextSize(15);
                        description.setPadding(0, 0, 0, 5);
                        description.setLayoutParams(params2);
                        description.setGravity(Gravity.START);

                        String addonPoints = getString(R.string.addons_points);
                        TextView points = new TextView(getActivity());
                        points.setText("+" + changeThousand(baggagePoints) + " " + addonPoints);
                        points.setLayoutParams(params);
                        points.setTextSize(15);
                        points.setTypeface(null, Typeface.BOLD);
                        points.setGravity(Gravity.END);

                        innerlayout.addView(description);
                        innerlayout.addView(points);

                        entireLayout.addView(innerlayout);
                        containerLayout.addView(entireLayout);
                    }
                }
            }
        }
    }

    /**
     * Fills the inner pager of one tab view with a page for each baggage offer of flat segment
     * segment, in reverse order of the offer list, and wires the previous and next buttons.
     * btnNext's tag holds the current page index, starting at 0.
     */
    public void setPager(final View view, final BaggageMealReceive baggageMealReceive, final int segment) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final Vector<View> pages = new Vector<>();

        // Iterates from the last offer down, so the last offer in the list becomes page 0.
        for(int i = baggageMealReceive.getSegment().get(segment).getBaggage().size() - 1; i >= 0; i--) {
            View tab = inflater.inflate(R.layout.inside_baggage_addon, null);
            final ImageView status = (ImageView) tab.findViewById(R.id.baggage);
            final ImageView status2 = (ImageView) tab.findViewById(R.id.baggageIcon);
            final TextView baggageDesc = (TextView) tab.findViewById(R.id.txtDesription);
            final TextView baggagePts = (TextView) tab.findViewById(R.id.txtBaggagePts);

            String convertDesc = gfun.getBaggageDescription(this.baggageMealReceive.getSegment().get(segment).getBaggage().get(i).getDescription(), checked_baggage);

            // The first matching substring sets the picture size, checked from the largest to the
            // smallest. A description containing "25" gets 260dp, and one matching none of the
            // five gets 220dp.
            if(convertDesc.contains("40")) {
                status.getLayoutParams().height = dpToPx(320);
                status.getLayoutParams().width = dpToPx(320);
            } else if(convertDesc.contains("35")) {
                status.getLayoutParams().height = dpToPx(310);
                status.getLayoutParams().width = dpToPx(310);
            } else if(convertDesc.contains("30")) {
                status.getLayoutParams().height = dpToPx(290);
                status.getLayoutParams().width = dpToPx(290);
            } else if(convertDesc.contains("25")) {
                status.getLayoutParams().height = dpToPx(260);
                status.getLayoutParams().width = dpToPx(260);
            } else if(convertDesc.contains("20")) {
                status.getLayoutParams().height = dpToPx(240);
                status.getLayoutParams().width = dpToPx(240);
            } else {
                status.getLayoutParams().height = dpToPx(220);
                status.getLayoutParams().width = dpToPx(220);
            }

            baggageDesc.setText(convertDesc.toUpperCase());
            baggagePts.setText(changeThousand(baggageMealReceive.getSegment().get(segment).getBaggage().get(i).getPoints()) + " " + getString(R.string.addons_points));
            // The icon carries the offer's SSR code in its tag, so the long-click listener can
            // read it from the view.
            status2.setTag(baggageMealReceive.getSegment().get(segment).getBaggage().get(i).getSSRCode());

            pages.add(tab);

            // Any touch on the picture fires the icon's long click, which goes to the TouchClass
            // listener set below; returning false leaves the touch for other handling.
            status.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.e("Drag","Y");
                    status2.performLongClick();
                    return false;
                }
            });

            status2.setOnLongClickListener(new TouchClass());
        }

        BaggageInnerListAdapter myAdapter = new BaggageInnerListAdapter(getContext(), pages);
        final ViewPager innerPager = (ViewPager) view.findViewById(R.id.innerPager);
        innerPager.setAdapter(myAdapter);

        // Returning true consumes every touch on the inner pager, so it cannot be swiped and pages
        // change only through the buttons below. The parent is also told not to intercept.
        innerPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });

        final ImageView btnNext = (ImageView) view.findViewById(R.id.btnNext);
        final ImageView btnPrevious = (ImageView) view.findViewById(R.id.btnPrevious);
        // btnNext's tag is the page counter that both buttons read and update; the first page has
        // no previous button.
        btnNext.setTag(Integer.toString(0));
        btnPrevious.setVisibility(View.INVISIBLE);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    btnNext.setVisibility(View.VISIBLE);
                    int value = Integer.parseInt(btnNext.getTag().toString());

                    // Moves forward only while a later page exists. With three pages, tag 0 moves
                    // to page 1 and shows previous, and tag 1 moves to page 2, hides next and sets
                    // the tag to 2.
                    if(value < pages.size()-1) {
                        btnPrevious.setVisibility(View.VISIBLE);
                        innerPager.setCurrentItem(value + 1, true);

                        if(value == pages.size()-2) {
                            btnNext.setVisibility(View.INVISIBLE);
                            btnNext.setTag(Integer.toString(value + 1));
                        }else
                        {
                            btnNext.setTag(Integer.toString(value + 1));
                        }
                    }

                }catch (Exception e)
                {
                    // A tag that fails to parse hides the button entirely.
                    Log.e("Limit","True");
                    btnNext.setVisibility(View.GONE);

                }
            }
        });


        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Reads the counter from btnNext's tag, not its own.
                    int value = Integer.parseInt(btnNext.getTag().toString());

                    if(value >= 0){
                        btnPrevious.setVisibility(View.VISIBLE);
                        // Steps back one page and decrements the counter, so tag 2 moves to page 1
                        // and sets the tag to 1.
                        innerPager.setCurrentItem(value-1, true);
                        btnNext.setTag(Integer.toString(value - 1));
                        btnPrevious.setVisibility(View.VISIBLE);
                        btnNext.setVisibility(View.VISIBLE);

                        // A value of 1 means the pager has just returned to page 0, so there is
                        // nothing before it.
                        if(value == 1) {
                            btnPrevious.setVisibility(View.INVISIBLE);
                        }
                    }
                }catch (Exception e)
                {
                    Log.e("Limit","True");
                    btnPrevious.setVisibility(View.GONE);

                }

            }
        });

        innerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Scales by the screen's horizontal physical density over the 160 dpi baseline and rounds the
     * result: at an xdpi of 320, 40dp becomes 80px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Maps a tab to its first segment in the flattened segment list. Tabs after the departure
     * shift by one when the departure has two segments.
     */
    private static int baggageIndex(int tab) {
        // With a two-segment departure, tab 1 maps to 2; without one it stays 1; tab 0 maps to 0
        // either way.
        return (tab > 0 && multiple1) ? tab + 1 : tab;
    }

    /**
     * Static so the button listener can call it with only an activity. It reads adapter,
     * staticPresenter, multiple1 and multiple2, all set during dataSetup. It builds one payload
     * key for each tab and passenger with at least one code, adds the stored login credentials,
     * and sends everything through onAddMealRequest.
     */
    public static void onRequestBaggage(Activity activity) {
        // Loading starts before the Realm read, and onBaggageAddReceive dismisses it.
        initiateLoading(activity);
        LoginReceive loginReceive;
        HashMap<String, String> payloads = new HashMap<>();

        Realm realm = RealmObjectController.getRealmInstance(activity);
        RealmResults<UserInfoJSON> realmResults = realm.where(UserInfoJSON.class).findAll();
        // Requires at least one stored UserInfoJSON row; the first one is used.
        loginReceive = new Gson().fromJson(realmResults.get(0).getUserInfo(), LoginReceive.class);
        realm.close();

        // Taken from whichever list setHorizontalUser built last.
        travellerAddonDone = adapter.getAdapterObj();

        for(int x = 0; x < travellerAddonDone.size(); x++) {
            for(int y = 0; y < travellerAddonDone.get(x).size(); y++) {
                String appendSSRCode = "";
                for(int g = 0; g < travellerAddonDone.get(x).get(y).getSsrListPerPassenger().size(); g++) {
                    String value = travellerAddonDone.get(x).get(y).getSsrListPerPassenger().get(g);
                    Log.e("Y", value);

                    // Joins a passenger's codes with commas and no spaces, so ["A","B"] gives
                    // "A,B".
                    String separator = (g==0) ? "" : ",";
                    appendSSRCode += separator + value;

                    Log.e("appendSSRCode", appendSSRCode);
                }

                // A passenger with no codes for a tab gets no key at all.
                if(!appendSSRCode.equals("")) {
                    // A two-segment departure sends the same codes to Segment0 and Segment1. A
                    // two-segment return sends them to both of its segments, which follow the
                    // departure's. Otherwise the tab's own segment number is used.
                    if(multiple1 && x == 0) {
                        payloads.put("Segment" + x + "Passenger" + y,appendSSRCode.trim());
                        payloads.put("Segment" + (x+1) + "Passenger" + y,appendSSRCode.trim());
                    } else if(multiple2 && x == 1) {
                        // With multiple1 and multiple2 both set, tab 1 writes Segment2PassengerN
                        // and Segment3PassengerN.
                        payloads.put("Segment" + baggageIndex(x) + "Passenger" + y,appendSSRCode.trim());
                        payloads.put("Segment" + (baggageIndex(x)+1) + "Passenger" + y,appendSSRCode.trim());
                    } else {
                        // With multiple1 set and a one-segment return, tab 1 writes
                        // Segment2PassengerN; with neither flag it writes Segment1PassengerN.
                        payloads.put("Segment" + baggageIndex(x) + "Passenger" + y,appendSSRCode.trim());
                    }
                }
            }
        }

        payloads.put("UserName",loginReceive.getUserName());
        payloads.put("Token",loginReceive.getToken());
        payloads.put("Signature",loginReceive.getSignature());
        // The request goes through onAddMealRequest, and FROM_WHICH carries BAGGAGE_ASSIGN
        // alongside the segment keys and credentials.
        payloads.put("FROM_WHICH","BAGGAGE_ASSIGN");
        staticPresenter.onAddMealRequest(payloads);
    }

    /**
     * Handles the add-baggage reply, whether it comes from the bus or from the cache replay in
     * onResume. Loading is dismissed first, whatever the outcome.
     */
    @Subscribe
    public void onBaggageAddReceive(AddBaggageReceive addBaggageReceive) {
        dismissLoading();

        // getRequestStatus returns a string that Boolean.valueOf parses, so only "true" in any
        // letter case counts as success. Anything else leaves the screen open.
        if(Boolean.valueOf(MainController.getRequestStatus(addBaggageReceive.getStatus(), addBaggageReceive.getMessage(), getActivity()))) {
            Gson gson = new Gson();

            Realm realm = RealmObjectController.getRealmInstance(getActivity());
            RealmResults<AddonCached> results = realm.where(AddonCached.class).findAll();
            // Requires a stored AddonCached row; its first entry is the one read and updated.
            AddOnInfo addOnInfo = new Gson().fromJson(results.get(0).getAddonInfo(), AddOnInfo.class);
            realm.close();
            // Marks baggage as chosen in the cached add-on info and saves it back before the
            // activity closes.
            addOnInfo.setSetBaggageSelected("Y");

            String addOnStatus = gson.toJson(addOnInfo);
            RealmObjectController.saveAddOnInfo(getActivity(), addOnStatus);
            getActivity().finish();
        }
    }

    /**
     * Registers on the bus only while resumed, then replays a stored GetBaggageAssign reply so
     * that it still reaches onBaggageAddReceive.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        bus.register(this);

        RealmResults<CachedResult> cachedResults = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());
        if(cachedResults.size() > 0){
            Gson gson = new Gson();
            // Only the first cached entry is checked, and only when its API name is present and
            // equals GetBaggageAssign.
            if(cachedResults.get(0).getCachedAPI() != null){
                if(cachedResults.get(0).getCachedAPI().equals("GetBaggageAssign")){
                    AddBaggageReceive addBaggageReceive = gson.fromJson(cachedResults.get(0).getCachedResult(),AddBaggageReceive.class);
                    onBaggageAddReceive(addBaggageReceive);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Pairs with the register call in onResume, so no events are received while paused.
        bus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which sets pager, tabs and done_baggage back to null.
        ButterKnife.unbind(this);
    }
}
