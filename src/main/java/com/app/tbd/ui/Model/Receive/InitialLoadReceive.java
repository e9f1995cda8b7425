package com.app.tbd.ui.Model.Receive;

import com.google.gson.JsonObject;
import java.util.List;

/**
 * Answer to the initial load at start (SplashScreenFragment). Obj holds the lists that are kept
 * as JSON in the preferences for later screens. Built by Gson from the API's JSON; the field
 * names are its keys.
 */
public class InitialLoadReceive {

    private Obj Obj;

    public Obj getObj() {
        return Obj;
    }

    /**
     * Data_title, Data_country, BookingCountryStateList and RouteList are handed on to the
     * preferences as they come; their rows are read there.
     */
    public static class Obj {

        private String Status;
        private String Message;
        private List<JsonObject> Data_title;
        private List<JsonObject> Data_country;
        private List<JsonObject> BookingCountryStateList;
        private List<JsonObject> RouteList;
        private Receipt Receipt;
        private Banner BannerBulk;
        private LoginWording LoginText;

        public String getStatus() {
            return Status;
        }

        public String getMessage() {
            return Message;
        }

        public List<JsonObject> getData_title() {
            return Data_title;
        }

        public List<JsonObject> getData_country() {
            return Data_country;
        }

        public List<JsonObject> getBookingCountryStateList() {
            return BookingCountryStateList;
        }

        public List<JsonObject> getRouteList() {
            return RouteList;
        }

        public Receipt getReceipt() {
            return Receipt;
        }

        public Banner getBannerBulk() {
            return BannerBulk;
        }

        public LoginWording getLoginText() {
            return LoginText;
        }
    }
}
