package com.app.tbd.ui.Activity.BookingFlight;

import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Named only by the Dagger component and by two passenger adapters that nothing creates in this
 * version; nothing shows it. It holds the fields its injector writes and the members the adapters
 * call, with no content.
 */
public class PassengerInfoFragment extends BaseFragment {

    @Inject
    BookingPresenter presenter;

    @Inject
    Bus bus;

    public void updateNamelistStatus(Integer originalPos, String status) {
    }

    public void addItemInfo(Integer originalPos, Integer passengerIndex, int row) {
    }

    public void updateFirstTraveller2(Boolean imFlying) {
    }

    public void removeAdultFromList(int position) {
    }

    public void updateAdultList(String label, int position) {
    }

    public void resetPassengerByPosition(int position) {
    }

    public void selectRedemptionOverlay(String label, int position, String paxType) {
    }

    public void showListAdult(int position) {
    }
}
