package com.app.tbd.ui.Realm;

import io.realm.RealmObject;

/**
 * Realm row holding the last MultiCampaignReceive as one serialized string.
 */
public class MultiCampaignJSON extends RealmObject {

    private String multiCampaignReceive;

    public String getMultiCampaignReceive() {
        return multiCampaignReceive;
    }

    public void setMultiCampaignReceive(String multiCampaignReceive) {
        this.multiCampaignReceive = multiCampaignReceive;
    }
}
