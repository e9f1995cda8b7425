/*
 * Carries one booking's route, passengers, chosen journeys, add-ons and payment values as public
 * fields. GtmManager stores it as JSON in Realm and reads it to fill analytics bundles.
 */
package com.app.tbd.ui.Model.Gtm;

import com.app.tbd.ui.Model.Gtm.A.Passenger;
import com.app.tbd.ui.Model.Receive.SearchFlightReceive;

import java.util.Date;

public class NewOrder {
    public String campaignType = "";
    public String originCode = "";
    public String destinationCode = "";
    public Passenger passenger = new Passenger();
    public String currency = "";
    public Date departDate = new Date();
    public Date returnDate = new Date();
    /**
     * Depart starts null and must be set before GtmManager.getA runs. Return is read only when
     * IsReturn is true.
     */
    public SearchFlightReceive.Journey Depart = null;
    public SearchFlightReceive.Journey Return = null;

    public boolean IsReturn = false;
    public int baggage = 0;
    public int meal = 0;
    public int seat = 0;
    public int insurance = 0;

    public String point = "";
    public String cash = "";
    public String PNR = "";
}
