/*
 * Holds the booking outcome sent back after payment as a read-only tree: top-level fields give the
 * booking reference, passenger counts, totals and status; Journey holds each leg's Segment list
 * with stations, times and flight numbers; Contact holds the email addresses. Gson fills the
 * private fields by reflection, so nothing here sets them and callers only read through the
 * getters. A key missing from the JSON leaves its field null, lists included.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Booking result after payment (FlightItinenaryFragment). BookingStatus is "Need Payment",
 * "Pending" or a confirmed status; TotalAmount and TotalPoints are numeric strings. Built by Gson
 * from the API's JSON; the field names are its keys.
 */
public class PaymentStatusReceive {

    /**
     * Gson matches JSON keys to these exact names, so renaming a field silently leaves it null.
     */
    private String Status;
    private String Message;
    private String RecordLocator;
    private String BookingStatus;
    /**
     * Passenger counts stay strings as sent; a reader needing a number parses them itself, e.g.
     * "2" to 2.
     */
    private String Adult;
    private String Child;
    private String Infant;
    /**
     * TotalAmount is given in CurrencyCode, while TotalPoints is a separate points total.
     */
    private String TotalAmount;
    private String TotalPoints;
    private String TransactionNumber;
    private String CurrencyCode;
    /**
     * Journey and Contact are lists even for a single leg or contact, so the first flight is
     * reached as getJourney().get(0).getSegment().get(0).
     */
    private List<Journey> Journey;
    private List<Contact> Contact;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getRecordLocator() {
        return RecordLocator;
    }

    public String getBookingStatus() {
        return BookingStatus;
    }

    public String getAdult() {
        return Adult;
    }

    public String getChild() {
        return Child;
    }

    public String getInfant() {
        return Infant;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public String getTotalPoints() {
        return TotalPoints;
    }

    public String getTransactionNumber() {
        return TransactionNumber;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    /**
     * Returns the list field itself, so a change a caller makes to it shows in this object.
     */
    public List<Journey> getJourney() {
        return Journey;
    }

    public List<Contact> getContact() {
        return Contact;
    }

    public static class Journey {

        private List<Segment> Segment;

        public List<Segment> getSegment() {
            return Segment;
        }
    }

    /**
     * STD and STA are yyyy-MM-dd'T'HH:mm:ss.
     */
    public static class Segment {

        private String DepartureStation;
        private String ArrivalStation;
        private String STD;
        private String STA;
        private String CarrierCode;
        private String FlightNumber;

        public String getDepartureStation() {
            return DepartureStation;
        }

        public String getArrivalStation() {
            return ArrivalStation;
        }

        public String getSTD() {
            return STD;
        }

        public String getSTA() {
            return STA;
        }

        public String getCarrierCode() {
            return CarrierCode;
        }

        public String getFlightNumber() {
            return FlightNumber;
        }
    }

    public static class Contact {

        private String EmailAddress;

        public String getEmailAddress() {
            return EmailAddress;
        }
    }
}
