/*
 * Pairs a departure date with a low fare, both kept as unparsed strings. The fields start null and
 * are package-private behind public accessors.
 */
package com.app.tbd.ui.Model.JSON;

public class DepartureLowest {

    String DepartureDate ;
    String LowFare ;

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getLowFare() {
        return LowFare;
    }

    public void setLowFare(String lowFare) {
        LowFare = lowFare;
    }




}
