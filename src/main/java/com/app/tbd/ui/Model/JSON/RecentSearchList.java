/*
 * Wraps a list of RecentSearchClass entries. The list is null until setRecentSearchList supplies
 * one, and it is stored by reference.
 */
package com.app.tbd.ui.Model.JSON;

import java.util.List;

public class RecentSearchList {

    private List<RecentSearchClass> recentSearchList ;

    public List<RecentSearchClass> getRecentSearchList() {
        return recentSearchList;
    }

    public void setRecentSearchList(List<RecentSearchClass> recentSearchList) {
        this.recentSearchList = recentSearchList;
    }
}
