/*
 * Checks the storage helpers against a plain Application: user info and cached results in Realm,
 * flags in shared preferences, and the push inbox. Each test writes through a helper and reads
 * back by another path, such as a raw Realm query or a new preferences manager. A match therefore
 * means the data reached storage rather than staying in the writing object.
 */
package com.app.tbd.ui.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Model.JSON.GCMClass;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    @Test
    public void savingTheUserReplacesTheStoredOneAndUpdatePointRewritesItsPoints() {
        // There are two saves, and the second must replace the first, leaving a single row.
        RealmObjectController.saveUserInformation(context, "{\"UserName\":\"first\",\"BigPoint\":\"10\"}");
        RealmObjectController.saveUserInformation(context, "{\"UserName\":\"second\",\"BigPoint\":\"20\"}");
        assertEquals("second", storedUser().getUserName());

        // updatePoint copies AvailablePts into BigPoint and keeps the user's other fields.
        RealmObjectController.updatePoint(context,
                gson.fromJson("{\"Status\":\"OK\",\"AvailablePts\":\"1500\"}", BigPointReceive.class));
        LoginReceive user = storedUser();
        assertEquals("1500", user.getBigPoint());
        assertEquals("second", user.getUserName());
    }

    private LoginReceive storedUser() {
        RealmResults<UserInfoJSON> users = RealmObjectController.getRealmInstance(context)
                .where(UserInfoJSON.class).findAll();
        // Asserting exactly one row makes a duplicate save fail before the JSON is read.
        assertEquals(1, users.size());
        return gson.fromJson(users.get(0).getUserInfo(), LoginReceive.class);
    }

    @Test
    public void aCachedResultIsReplayedUnderItsApiNameUntilCleared() {
        RealmObjectController.saveCachedResult(context, "GetUserPhoto", "{\"Status\":\"OK\"}");
        // Saving a second API's result replaces the first, so only ForceAgree remains.
        RealmObjectController.saveCachedResult(context, "ForceAgree", "{\"ExistStatus\":\"Y\"}");
        RealmResults<CachedResult> cached = RealmObjectController.getCachedResult(context);
        assertEquals(1, cached.size());
        assertEquals("ForceAgree", cached.get(0).getCachedAPI());
        assertEquals("{\"ExistStatus\":\"Y\"}", cached.get(0).getCachedResult());

        RealmObjectController.clearCachedResult(context);
        assertEquals(0, RealmObjectController.getCachedResult(context).size());
    }

    @Test
    public void prefsFlagsAreReadBackUnderTheKeysTheirCallersRead() {
        SharedPrefManager pref = new SharedPrefManager(context);
        // Before any write, the flag map holds no value under Y.
        assertNull(pref.getFirstTimeLogin().get("Y"));
        pref.setFirstTimeLogin("N");
        pref.setFirstTimeUser("Y");
        pref.setCalendarLowFare("true");
        // A fresh manager reads what the other one wrote.
        SharedPrefManager read = new SharedPrefManager(context);
        assertEquals("N", read.getFirstTimeLogin().get("Y"));
        assertEquals("Y", read.getFirstTimeUser().get("Y"));
        // The calendar low-fare flag is read through getLowFare under CLF, a name different from
        // its setter's.
        assertEquals("true", read.getLowFare().get("CLF"));
    }

    @Test
    public void anInboxEntryIsListedAfterItIsAddedUntilTheInboxIsCleared() {
        GCMClass message = new GCMClass();
        message.setTitle("Title");
        message.setMessage("Body");
        message.setMessageID("7");
        RealmInboxNotification.notificationAddList(context, message, "-");

        List<GCMClass> inbox = RealmInboxNotification.getNotificationInbox(context);
        assertEquals(1, inbox.size());
        assertEquals("Title", inbox.get(0).getTitle());
        assertEquals("7", inbox.get(0).getMessageID());

        // Clearing leaves the inbox empty.
        RealmInboxNotification.clearNotificationInbox(context);
        assertEquals(0, RealmInboxNotification.getNotificationInbox(context).size());
    }
}
