/*
 * Reads and writes string settings in one private preferences file. Every setter goes through set,
 * which changes the in-memory value at once and writes to disk in the background, so a getter
 * called right after sees the new value. Every map getter goes through read, which puts the stored
 * value, or null when there is none, under the map key.
 */
package com.app.tbd.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The app's settings over Android SharedPreferences. Each getter returns a one-entry map under
 * the key its callers read; the two first-time flags are both read under "Y".
 */
public class SharedPrefManager {

    /**
     * Changing this name makes the app read an empty file, and every setting saved before is lost.
     */
    private static final String PREF_NAME = "TBDPreference";

    private final SharedPreferences pref;

    /**
     * MODE_PRIVATE limits the file to this app's user id.
     */
    public SharedPrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The map key and the pref key may differ, and a caller that reads the wrong map key gets null
     * instead of the value. Example: read("Y", "FIRST_TIME_USER") with "N" stored gives {Y=N}.
     */
    private HashMap<String, String> read(String mapKey, String prefKey) {
        HashMap<String, String> map = new HashMap<>();
        // Null when the key was never set or was set to null, because putString with a null value
        // removes the key.
        map.put(mapKey, pref.getString(prefKey, null));
        return map;
    }

    private HashMap<String, String> read(String key) {
        return read(key, key);
    }

    /**
     * Reads any key directly, without the map wrapper; returns null when the key is unset.
     */
    public String get(String key) {
        return pref.getString(key, null);
    }

    public void set(String key, String value) {
        // apply returns at once and reports no disk error; commit would block for the write and
        // return whether it succeeded.
        pref.edit().putString(key, value).apply();
    }

    public HashMap<String, String> getSavedLanguageSCode() {
        return read("SAVED_S_LANGUAGE");
    }

    public void setSavedLanguageSCode(String value) {
        set("SAVED_S_LANGUAGE", value);
    }

    public HashMap<String, String> getSavedCountryCode() {
        return read("SAVED_COUNTRY_CODE");
    }

    public void setSavedCountryCode(String value) {
        set("SAVED_COUNTRY_CODE", value);
    }

    public HashMap<String, String> getSavedCountry() {
        return read("SAVED_COUNTRY");
    }

    public void setSavedCountry(String value) {
        set("SAVED_COUNTRY", value);
    }

    public HashMap<String, String> getHardCodeLanguage() {
        return read("HARD_CODE_LANGUAGE");
    }

    public void setHardCodeLanguage(String value) {
        set("HARD_CODE_LANGUAGE", value);
    }

    public HashMap<String, String> getFirstTimeUser() {
        return read("Y", "FIRST_TIME_USER");
    }

    public void setFirstTimeUser(String value) {
        set("FIRST_TIME_USER", value);
    }

    public HashMap<String, String> getFirstTimeLogin() {
        return read("Y", "FIRST_TIME_LOGIN");
    }

    public void setFirstTimeLogin(String value) {
        set("FIRST_TIME_LOGIN", value);
    }

    public HashMap<String, String> getFirstTime() {
        return read("FIRST_TIME");
    }

    public void setFirstTime(String value) {
        set("FIRST_TIME", value);
    }

    public HashMap<String, String> getLoginStatus() {
        return read("ISLOGIN");
    }

    public void setLoginStatus(String value) {
        set("ISLOGIN", value);
    }

    public HashMap<String, String> getFirstForceLogout() {
        return read("FFL");
    }

    public void setFirstForceLogout(String value) {
        set("FFL", value);
    }

    public HashMap<String, String> getBanner() {
        return read("BANNER");
    }

    public void setBanner(String value) {
        set("BANNER", value);
    }

    public HashMap<String, String> getReceipt() {
        return read("RECEIPT");
    }

    public void setReceipt(String value) {
        set("RECEIPT", value);
    }

    /**
     * Written by RealmObjectController.updatePoint from each BigPointReceive, as well as by any
     * direct caller.
     */
    public HashMap<String, String> getBalancePoint() {
        return read("BALANCE_POINT");
    }

    public void setBalancePoint(String value) {
        set("BALANCE_POINT", value);
    }

    public HashMap<String, String> getCampaignType() {
        return read("CAMPAIGN_TYPE");
    }

    public void setCampaignType(String value) {
        set("CAMPAIGN_TYPE", value);
    }

    /** The calendar low fare switch, "true" or "false". */
    public HashMap<String, String> getLowFare() {
        // Reads the same CLF key that setCalendarLowFare writes, even though the two method names
        // differ.
        return read("CLF");
    }

    public void setCalendarLowFare(String value) {
        set("CLF", value);
    }

    public HashMap<String, String> getNamelistNationality() {
        return read("NAMELIST_NATIONALITY");
    }

    public HashMap<String, String> getNamelistFirstOpen() {
        return read("NAMELIST_FIRST_OPEN");
    }

    public void setNamelistFirstOpen(String value) {
        set("NAMELIST_FIRST_OPEN", value);
    }

    public void setPromoStatus(String value) {
        set("PROMO_STATUS", value);
    }

    public void setUsername(String value) {
        set("USERNAME", value);
    }

    public void setUserTitle(String value) {
        set("USER_TITLE", value);
    }

    public void setCountry(String value) {
        set("COUNTRY", value);
    }

    public void setBookingCountry(String value) {
        set("BOOKING_COUNTRY", value);
    }

    public void setRoute(String value) {
        set("ROUTE", value);
    }

    public void setLoginText(String value) {
        set("LOGIN_TEXT", value);
    }

    public void setDarkside(String value) {
        set("DARKSIDE", value);
    }
}
