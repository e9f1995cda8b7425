package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Add-ons already on a booking (BaggageFragment, from the ADDED_INFO argument): the baggage code
 * of each passenger on each segment. Built by Gson from the API's JSON; the field names are its
 * keys.
 */
public class AddOnReceiveV2 {

    private List<Journey> Journey;

    public List<Journey> getJourney() {
        return Journey;
    }

    public static class Journey {

        private List<Segment> Segment;

        public List<Segment> getSegment() {
            return Segment;
        }
    }

    public static class Segment {

        private List<Passenger> Passenger;

        public List<Passenger> getPassenger() {
            return Passenger;
        }
    }

    public static class Passenger {

        private String Baggage;

        public String getBaggage() {
            return Baggage;
        }
    }
}
