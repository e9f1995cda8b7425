/*
 * Realm entity storing a single string. As a RealmObject it needs a public no-argument
 * constructor, which Java supplies here implicitly.
 */
package com.app.tbd.ui.Model.JSON;

import io.realm.RealmObject;

public class RedemptionNamelistJSON extends RealmObject {

    private String redemptionNamelistReceive;



    public String getRedemptionNamelistReceive() {
        return redemptionNamelistReceive;
    }


    public void setRedemptionNamelistReceive(String redemptionNamelistReceive) {
        this.redemptionNamelistReceive = redemptionNamelistReceive;
    }
}
