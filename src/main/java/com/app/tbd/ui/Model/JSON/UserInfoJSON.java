package com.app.tbd.ui.Model.JSON;

import io.realm.RealmObject;

/**
 * Realm row holding the signed-in member (LoginReceive) as one serialized string.
 */
public class UserInfoJSON extends RealmObject {

    private String userInfo;

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String value) {
        this.userInfo = value;
    }
}
