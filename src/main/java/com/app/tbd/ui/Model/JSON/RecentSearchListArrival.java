/*
 * Same shape as RecentSearchList but a distinct type. The held list is null until set and is
 * stored by reference.
 */
package com.app.tbd.ui.Model.JSON;

import java.util.List;

public class RecentSearchListArrival {

    private List<RecentSearchClass> recentSearchList ;

    public List<RecentSearchClass> getRecentSearchList() {
        return recentSearchList;
    }

    public void setRecentSearchList(List<RecentSearchClass> recentSearchList) {
        this.recentSearchList = recentSearchList;
    }
}
