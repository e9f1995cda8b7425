package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Answer to a flight search: per market (departure, then return) the journeys found. Built by
 * Gson from the API's JSON; the field names are its keys.
 */
public class SearchFlightReceive {

    private String Status;
    private String Message;
    private List<JourneyDateMarket> JourneyDateMarket;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public List<JourneyDateMarket> getJourneyDateMarket() {
        return JourneyDateMarket;
    }

    public static class JourneyDateMarket {

        private List<Journey> Journey;

        public List<Journey> getJourney() {
            return Journey;
        }
    }

    /**
     * One journey: its segments in order, and the fare type chosen on it.
     */
    public static class Journey {

        private List<Segment> Segment;
        private String SelectedFareType;

        public List<Segment> getSegment() {
            return Segment;
        }

        public String getSelectedFareType() {
            return SelectedFareType;
        }
    }

    public static class Segment {

        private String DepartureStation;
        private String ArrivalStation;
        private String STD;

        public String getDepartureStation() {
            return DepartureStation;
        }

        public String getArrivalStation() {
            return ArrivalStation;
        }

        public String getSTD() {
            return STD;
        }
    }
}
