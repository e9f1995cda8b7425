/*
 * Builds a Station from one slash-separated string. parse expects code/country/currency/name,
 * while parse2 expects code/name/country/currency.
 */
package com.app.tbd.ui.Model.Gtm.A;

public class Station {

    public static Station parse(String data){
        // Fewer than four parts makes the index reads throw. Trailing empty parts are dropped by
        // split, so "KUL/MY//" gives only two parts and throws.
        String[] result = data.split("/");
        Station station = new Station();
        station.code = result[0];
        station.country = result[1];
        station.currency = result[2];
        station.name = result[3];
        return station;
    }

    public static Station parse2(String data){
        String[] result = data.split("/");
        Station station = new Station();
        station.code = result[0];
        station.name = result[1];
        station.country = result[2];
        station.currency = result[3];
        return station;
    }


    public String code = "";
    public String country = "";
    public String currency = "";
    public String name = "";
}
