package com.app.tbd.ui.Activity.BookingFlight;

import android.os.Bundle;

import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.TravellerDetailInfo;
import com.app.tbd.ui.Model.JSON.TravellerInfo;
import com.app.tbd.ui.Model.Receive.NameList;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.squareup.otto.Bus;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Named only by the Dagger component and by the two passenger adapters in this version; nothing
 * shows it. It holds the fields its injector writes and the members the adapters call, which keep
 * the passengers, the name list entries taken and the adults a passenger can travel with.
 */
public class PassengerInfoFragment extends BaseFragment {

    @Inject
    BookingPresenter presenter;

    @Inject
    Bus bus;

    TravellerInfo travellerInfo;
    List<NameList> nameList;
    /**
     * Adult labels by passenger position, offered to infants as "travelling with".
     */
    final HashMap<Integer, String> adultList = new HashMap<>();
    Boolean firstTravellerFlying = true;
    int currentPassenger = -1;
    String currentPassengerType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component(getActivity()).inject(this);
    }

    /**
     * Marks a name list entry as taken ("Y") or free ("N").
     */
    public void updateNamelistStatus(Integer originalPos, String status) {
        if (nameList != null && originalPos != null && originalPos < nameList.size()) {
            nameList.get(originalPos).setAlReadySelected(status);
        }
    }

    /**
     * Fills a passenger from the name list entry picked for him.
     */
    public void addItemInfo(Integer originalPos, Integer passengerIndex, int row) {
        if (nameList == null || travellerInfo == null || originalPos == null || passengerIndex == null) {
            return;
        }
        NameList name = nameList.get(originalPos);
        TravellerDetailInfo passenger = travellerInfo.getList().get(passengerIndex);
        passenger.setSalutation(name.getTitle());
        passenger.setGiven_name(name.getFirstName());
        passenger.setFamily_name(name.getLastName());
        passenger.setNationality(name.getNationality());
        passenger.setDob(name.getDOB());
    }

    public void updateFirstTraveller2(Boolean imFlying) {
        firstTravellerFlying = imFlying;
    }

    public void removeAdultFromList(int position) {
        adultList.remove(position);
    }

    public void updateAdultList(String label, int position) {
        adultList.put(position, label);
    }

    /**
     * The passenger's fields were cleared by the adapter; he can no longer be travelled with.
     */
    public void resetPassengerByPosition(int position) {
        adultList.remove(position);
    }

    /**
     * Remembers the passenger whose name list entry is being chosen.
     */
    public void selectRedemptionOverlay(String label, int position, String paxType) {
        currentPassenger = position;
        currentPassengerType = paxType;
    }

    /**
     * Remembers the infant whose travelling adult is being chosen.
     */
    public void showListAdult(int position) {
        currentPassenger = position;
    }
}
