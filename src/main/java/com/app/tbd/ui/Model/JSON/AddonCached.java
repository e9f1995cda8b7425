package com.app.tbd.ui.Model.JSON;

import io.realm.RealmObject;

/**
 * Realm row holding the chosen add-ons (AddOnInfo) as one serialized string.
 */
public class AddonCached extends RealmObject {

    private String addonInfo;

    public String getAddonInfo() {
        return addonInfo;
    }

    public void setAddonInfo(String value) {
        this.addonInfo = value;
    }
}
