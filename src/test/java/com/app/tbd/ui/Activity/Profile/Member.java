package com.app.tbd.ui.Activity.Profile;

import android.content.Context;

import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

/**
 * The member the profile screens start for: the app's own start (country and language, log in as
 * the stand-in's seeded member), then the member the login stored.
 */
public final class Member {

    private Member() {
    }

    public static LoginReceive logIn() throws Exception {
        FirstRun.logIn("demo@member.test", "demo1234");
        return stored();
    }

    public static LoginReceive stored() {
        Context app = RuntimeEnvironment.getApplication();
        UserInfoJSON row = RealmObjectController.getRealmInstance(app).where(UserInfoJSON.class).findAll().get(0);
        return new Gson().fromJson(row.getUserInfo(), LoginReceive.class);
    }
}
