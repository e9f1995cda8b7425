/*
 * Keeps the app's cached JSON strings and push-notification fields in Realm, one row per kind.
 * Each save opens a Realm and calls replace, which starts a write, clears the class and creates a
 * fresh row. The save then sets that row's fields and hands the Realm to commit, which commits the
 * write and closes the Realm, so replace and commit must be used as a pair on the same Realm.
 * updatePoint is the one read-modify-write: it decodes the stored login JSON with Gson, changes
 * the point balance and saves the JSON back.
 */
package com.app.tbd.ui.Realm;

import android.content.Context;

import com.app.tbd.ui.Model.JSON.AddonCached;
import com.app.tbd.ui.Model.JSON.BigPayInfoJSON;
import com.app.tbd.ui.Model.JSON.FamilyFriendInfoJSON;
import com.app.tbd.ui.Model.JSON.RecentSearch;
import com.app.tbd.ui.Model.JSON.RecentSearchArrival;
import com.app.tbd.ui.Model.JSON.RedemptionNamelistJSON;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

/**
 * The app's stored data. Every kind of row is kept once: each save replaces the row before it.
 */
public class RealmObjectController {

    public static Realm getRealmInstance(Context context) {
        return Realm.getInstance(context);
    }

    public static Realm getRealmInstanceContext(Context context) {
        return Realm.getInstance(context);
    }

    /** Opens a write that removes every row of the class and returns the new row; see commit. */
    private static <E extends RealmObject> E replace(Realm realm, Class<E> clazz) {
        // The clear runs inside the write, so removing the old row and creating the new one commit
        // together and a reader does not see the class empty partway through a save.
        realm.beginTransaction();
        realm.clear(clazz);
        return realm.createObject(clazz);
    }

    private static void commit(Realm realm) {
        realm.commitTransaction();
        realm.close();
    }

    @SafeVarargs
    private static void clear(Context context, Class<? extends RealmObject>... classes) {
        // One transaction covers every class passed in; with no classes it just opens and commits
        // an empty write.
        Realm realm = getRealmInstance(context);
        realm.beginTransaction();
        for (Class<? extends RealmObject> clazz : classes) {
            realm.clear(clazz);
        }
        commit(realm);
    }

    /** The last answer the API handler saved (one row, or none). */
    public static RealmResults<CachedResult> getCachedResult(Context context) {
        // The Realm opened here stays open, because live RealmResults can only be read while their
        // Realm is open.
        return getRealmInstance(context).where(CachedResult.class).findAll();
    }

    public static void saveCachedResult(Context context, String api, String json) {
        Realm realm = getRealmInstance(context);
        // replace leaves the write open: the setters must run before commit, since a Realm object
        // can only be changed inside a write.
        CachedResult row = replace(realm, CachedResult.class);
        row.setCachedAPI(api);
        row.setCachedResult(json);
        commit(realm);
    }

    public static void clearCachedResult(Context context) {
        clear(context, CachedResult.class);
    }

    /** Stores the LoginReceive JSON of the member logged in. */
    public static void saveUserInformation(Context context, String userInfo) {
        Realm realm = getRealmInstance(context);
        replace(realm, UserInfoJSON.class).setUserInfo(userInfo);
        commit(realm);
    }

    /** Writes the member's new point balance into the stored LoginReceive and the prefs. */
    public static void updatePoint(Context context, BigPointReceive bigPoint) {
        // The prefs balance is written first, even when no login row exists, so BALANCE_POINT can
        // hold a balance that the stored profile lacks.
        new SharedPrefManager(context).setBalancePoint(bigPoint.getAvailablePts());
        Realm realm = getRealmInstance(context);
        RealmResults<UserInfoJSON> users = realm.where(UserInfoJSON.class).findAll();
        // With no stored login there is nothing to update; the Realm is still closed below.
        if (users.size() > 0) {
            Gson gson = new Gson();
            // Only the first row is read, and saves keep at most one. Example: stored JSON with
            // bigPoint 100 and a receive of 250 is saved back with 250, and every other field as
            // Gson round-trips it.
            LoginReceive login = gson.fromJson(users.get(0).getUserInfo(), LoginReceive.class);
            login.setBigPoint(bigPoint.getAvailablePts());
            // saveUserInformation opens its own Realm and clears this row in its write; the JSON
            // was already read into login above.
            saveUserInformation(context, gson.toJson(login));
        }
        realm.close();
    }

    public static void saveAddOnInfo(Context context, String addOnInfo) {
        Realm realm = getRealmInstance(context);
        replace(realm, AddonCached.class).setAddonInfo(addOnInfo);
        commit(realm);
    }

    public static void saveRecentSearch(Context context, String recentSearch) {
        Realm realm = getRealmInstance(context);
        replace(realm, RecentSearch.class).setRecentSearch(recentSearch);
        commit(realm);
    }

    public static void saveRecentSearchArrival(Context context, String recentSearch) {
        Realm realm = getRealmInstance(context);
        replace(realm, RecentSearchArrival.class).setRecentSearch(recentSearch);
        commit(realm);
    }

    public static void saveFamilyFriendInfo(Context context, String json) {
        Realm realm = getRealmInstance(context);
        replace(realm, FamilyFriendInfoJSON.class).setFriendAndFamilyReceive(json);
        commit(realm);
    }

    public static void saveRedemptionNamelistInfo(Context context, String json) {
        Realm realm = getRealmInstance(context);
        replace(realm, RedemptionNamelistJSON.class).setRedemptionNamelistReceive(json);
        commit(realm);
    }

    public static void saveMultiCampaign(Context context, String json) {
        Realm realm = getRealmInstance(context);
        replace(realm, MultiCampaignJSON.class).setMultiCampaignReceive(json);
        commit(realm);
    }

    public static void saveOverlayInfo(Context context, String json) {
        Realm realm = getRealmInstance(context);
        replace(realm, OverlayInfoJSON.class).setOverlayReceive(json);
        commit(realm);
    }

    public static void saveNotificationMessage(Context context, String message, String title) {
        Realm realm = getRealmInstance(context);
        NotificationMessage row = replace(realm, NotificationMessage.class);
        row.setMessage(message);
        row.setTitle(title);
        commit(realm);
    }

    public static void clearNotificationMessage(Context context) {
        clear(context, NotificationMessage.class);
    }

    public static void saveKey(Context context, String key) {
        Realm realm = getRealmInstance(context);
        replace(realm, NotificationKey.class).setKey(key);
        commit(realm);
    }

    public static void clearKey(Context context) {
        clear(context, NotificationKey.class);
    }

    /** Removes what belongs to the member: the profile, cards, name list and family list. */
    public static void clearLogout(Context context) {
        // Rows not listed here, such as recent searches, add-ons, cached results and notification
        // rows, are kept after a logout.
        clear(context, UserInfoJSON.class, BigPayInfoJSON.class, RedemptionNamelistJSON.class,
                FamilyFriendInfoJSON.class);
    }
}
