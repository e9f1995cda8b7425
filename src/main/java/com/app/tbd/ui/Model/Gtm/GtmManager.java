/*
 * Keeps one in-progress booking as JSON in Realm and turns it into Firebase Analytics event
 * bundles. setOrder replaces every cached row with a single Gson-serialised NewOrder, and getOrder
 * reads the first row back or falls back to a fresh NewOrder. getB adds extras to getA's bundle,
 * and getC adds the PNR to getB's bundle. sentA, sentB and sentC read the cache, build the
 * matching bundle and log add_to_cart, begin_checkout or ecommerce_purchase. setOrder must
 * therefore have stored the fields those bundles read before they run.
 */
package com.app.tbd.ui.Model.Gtm;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.app.tbd.ui.Activity.BookingFlight.FlightListReturnFragment;
import com.app.tbd.ui.Model.Receive.SearchFlightReceive;
import com.app.tbd.ui.Realm.CachedOrder;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.AbLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GtmManager {

    /**
     * Each call opens its own Realm and closes it in finally. The result is a new Gson-built
     * object, so edits to it persist only through setOrder.
     */
    public static NewOrder getOrder(Activity activity){
        Realm realm = null;
        try {

            // Get a Realm instance for this thread
            realm = RealmObjectController.getRealmInstance(activity);


            RealmResults<CachedOrder> result = realm.where(CachedOrder.class).findAll();

            // Only the first row is read; after setOrder there is exactly one row.
            if(result.size()>0) {
                return new Gson().fromJson(result.get(0).getStringfyObj(), NewOrder.class);
            }



        } catch (Exception e){
            // Realm or JSON errors are logged and fall through to the blank NewOrder below.
            Log.e("GtmManager" , "error message : " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return new NewOrder();
    }

    /**
     * Clearing and writing run in two separate transactions. If the second transaction fails, the
     * cache stays empty and getOrder returns a blank order.
     */
    public static void setOrder(Activity activity , NewOrder data){
        // Get a Realm instance for this thread
        Realm realm = RealmObjectController.getRealmInstance(activity);

        RealmResults<CachedOrder> cachedOrderRealmResults = realm.where(CachedOrder.class).findAll();
        realm.beginTransaction();
        // Deleting every old row first keeps getOrder's first-row read on this newest order.
        cachedOrderRealmResults.clear();
        realm.commitTransaction();

        // Persist your data in a transaction
        realm.beginTransaction();

        // Stringfy JSON FROM ObjectData
        CachedOrder cachedSearchFlightReceive = realm.createObject(CachedOrder.class);
        // The whole order, nested journeys included, is stored as one JSON string instead of as
        // Realm fields.
        cachedSearchFlightReceive.setStringfyObj(new Gson().toJson( data ));

        realm.commitTransaction();
        realm.close();


    }

    /**
     * Parses dateIn with the day, month-name, year pattern and reformats it, so "05 March 2017"
     * becomes "2017-03-05T00:00:00". Month names follow the default locale. Parsing is lenient, so
     * "32 March 2017" rolls over to "2017-04-01T00:00:00".
     */
    public static String CDate(String dateIn){
        SimpleDateFormat destFormat = new SimpleDateFormat("dd MMMMM yyyy");
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String dateOut;
        try {
            try {
                dateOut = parseFormat.format(destFormat.parse(dateIn));
            } catch (Exception e) {
                AbLogger.e("GtmManager" , "Parse exception : " + e.getMessage());
                dateOut = new Date().toString();
            }
        } catch (Throwable e) {
            // Only a throw from the fallback path reaches here, and it makes the method return
            // null.
            AbLogger.d("GtmManager",null);
            return null;
        }
        AbLogger.d("GtmManager",dateOut);
        return dateOut;
    }

    /**
     * Every value is put as a string. Depart must hold at least one segment or this throws. Return
     * is read only when IsReturn is true, and otherwise its keys get "-".
     */
    public static Bundle getA(Activity activity , NewOrder orders){
        Bundle bundle = new Bundle();
        bundle.putString("Route" , orders.originCode + "-" + orders.destinationCode);
        // The three counts are summed, so 2 adults, 1 child and 1 infant give "4".
        bundle.putString("No_of_Passengers" , String.valueOf(orders.passenger.adult + orders.passenger.child + orders.passenger.infant) );
        bundle.putString("Campaign_Type" , orders.campaignType );
        bundle.putString("Currency" , orders.currency );
        bundle.putString("Trip_Type" , orders.IsReturn?"Return" : "OneWay" );
        bundle.putString("Cash" , orders.cash );
        bundle.putString("Points" , orders.point );
        bundle.putString("Departure" , orders.Depart.getSegment().get(0).getSTD() );
        bundle.putString("Return" , orders.IsReturn?orders.Return.getSegment().get(0).getSTD() : "-" );
        bundle.putString("Departure_FareClass" , FlightListReturnFragment.getSimplifyCode(orders.Depart.getSelectedFareType()));
        bundle.putString("Return_FareClass" , orders.IsReturn? FlightListReturnFragment.getSimplifyCode(orders.Return.getSelectedFareType()) : "-");



        return bundle;
    }
    public static Bundle getB(Activity activity , NewOrder orders){
        Bundle bundle = getA(activity , orders);
        // Add-on counts go through String.valueOf, so zero is logged as "0".
        bundle.putString("Baggage" ,  String.valueOf( orders.baggage ) );
        bundle.putString("Meals" ,  String.valueOf( orders.meal ) );
        bundle.putString("Seat_Selection" ,  String.valueOf( orders.seat ) );
        bundle.putString("Insurance" ,  String.valueOf( orders.insurance ) );

        return bundle;
    }
    public static Bundle getC(Activity activity , NewOrder orders){
        Bundle bundle = getB(activity , orders);
        bundle.putString("PNR" ,  orders.PNR );


        return bundle;
    }


    /**
     * Reads the cached order itself, so setOrder must come first. Any exception, such as a null
     * Depart, is printed and the event is not logged.
     */
    public static void sentA(Activity activity , FirebaseAnalytics analytics ){
        try {
            analytics.logEvent("add_to_cart", getA(activity, getOrder(activity)));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as sentA, but logs the getB bundle with the add-on counts.
     */
    public static void sentB(Activity activity , FirebaseAnalytics analytics ){
        try {
            analytics.logEvent("begin_checkout", getB(activity, getOrder(activity)));
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same pattern as sentA, but logs the getC bundle, which also carries the PNR.
     */
    public static void sentC(Activity activity , FirebaseAnalytics analytics ){
        try {
            analytics.logEvent("ecommerce_purchase", getC(activity, getOrder(activity)));
        } catch (Exception e){
            e.printStackTrace();

        }
    }


}
