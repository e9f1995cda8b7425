package com.app.tbd.ui.Activity.BookingFlight;

import android.os.Bundle;

import com.app.tbd.application.MainApplication;
import com.app.tbd.ui.Model.Gtm.A.OrderType;
import com.app.tbd.ui.Model.Gtm.GtmManager;
import com.app.tbd.ui.Model.Gtm.NewOrder;
import com.app.tbd.ui.Model.Receive.SearchFlightReceive;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The way back of a return search: the flights of the answer's second market, shown like the
 * departing ones. Picking one stores it as the order's return and logs the order as added to cart.
 */
public class FlightListReturnFragment extends FlightListFragment {

    public static FlightListReturnFragment newInstance(Bundle bundle) {
        FlightListReturnFragment fragment = new FlightListReturnFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    void inject() {
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    int market() {
        return 1;
    }

    @Override
    void onJourneyPicked(SearchFlightReceive.Journey journey) {
        NewOrder order = GtmManager.getOrder(getActivity());
        order.Return = journey;
        order.IsReturn = true;
        GtmManager.setOrder(getActivity(), order);
        GtmManager.sentA(getActivity(), FirebaseAnalytics.getInstance(getActivity()));
    }

    /**
     * The fare class reported to analytics for a fare type: the OrderType it names, compared
     * without case, spaces or underscores ("premium flex" and "PremiumFlex" give "Premium_Flex").
     * A fare type that names none is reported as it is, and a missing one as "-".
     */
    public static String getSimplifyCode(String fareType) {
        if (fareType == null || fareType.trim().isEmpty()) {
            return "-";
        }
        String plain = fareType.replaceAll("[\\s_]", "");
        for (OrderType type : OrderType.values()) {
            if (type.name().replace("_", "").equalsIgnoreCase(plain)) {
                return type.name();
            }
        }
        return fareType;
    }
}
