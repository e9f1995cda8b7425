/*
 * Holds a status, a message and a list of LowFare entries, each pairing a departure date string
 * with a low fare string.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.List;

public class LowFareReceive {

    private String Status;
    private String Message;
    /**
     * Public, unlike Status and Message, so it can be read or replaced directly as well as through
     * getLowFare and setLowFare.
     */
    public List<LowFare> LowFare;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<LowFare> getLowFare() {
        return LowFare;
    }

    public void setLowFare(List<LowFare> LowFare) {
        this.LowFare = LowFare;
    }

    /**
     * This is the only declared constructor, so Java adds no no-argument one and every new
     * instance copies another. The list is shared, not duplicated, and a null x throws
     * NullPointerException.
     */
    public LowFareReceive(LowFareReceive x) {
        this.Status = x.getStatus();
        this.Message = x.getMessage();
        this.LowFare = x.getLowFare();
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }


    public class LowFare {

        String DepartureDate;
        String LowFare;

        public String getDepartureDate() {
            return DepartureDate;
        }

        public void setDepartureDate(String DepartureDate) {
            this.DepartureDate = DepartureDate;
        }

        public String getLowFare() {
            return LowFare;
        }

        public void setLowFare(String LowFare) {
            this.LowFare = LowFare;
        }

    }

}
