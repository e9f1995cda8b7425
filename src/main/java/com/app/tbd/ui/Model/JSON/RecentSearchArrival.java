package com.app.tbd.ui.Model.JSON;

import io.realm.RealmObject;

/**
 * Realm row holding the recent arrival stations (RecentSearchListArrival) as one serialized
 * string.
 */
public class RecentSearchArrival extends RealmObject {

    private String recentSearch;

    public String getRecentSearch() {
        return recentSearch;
    }

    public void setRecentSearch(String value) {
        this.recentSearch = value;
    }
}
