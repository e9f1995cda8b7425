package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Baggage on offer for each flight segment (BaggageFragment, from the BAGGAGE_INFO argument).
 * Built by Gson from the API's JSON; the field names are its keys.
 */
public class BaggageMealReceive {

    private List<Segment> Segment;

    public List<Segment> getSegment() {
        return Segment;
    }

    public static class Segment {

        private String DepartureStation;
        private String ArrivalStation;
        private List<Baggage> Baggage;

        public String getDepartureStation() {
            return DepartureStation;
        }

        public String getArrivalStation() {
            return ArrivalStation;
        }

        public List<Baggage> getBaggage() {
            return Baggage;
        }
    }

    /**
     * One baggage option; Points is its price in points.
     */
    public static class Baggage {

        private String SSRCode;
        private String Description;
        private String Points;

        public String getSSRCode() {
            return SSRCode;
        }

        public String getDescription() {
            return Description;
        }

        public String getPoints() {
            return Points;
        }
    }
}
