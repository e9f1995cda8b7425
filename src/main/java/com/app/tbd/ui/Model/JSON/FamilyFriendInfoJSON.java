/*
 * Realm entity with one string field behind a getter and setter. Changing a managed instance
 * requires an open Realm write transaction.
 */
package com.app.tbd.ui.Model.JSON;

import io.realm.RealmObject;

public class FamilyFriendInfoJSON extends RealmObject {

    private String friendAndFamilyReceive;



    public String getFriendAndFamilyReceive() {
        return friendAndFamilyReceive;
    }


    public void setFriendAndFamilyReceive(String friendAndFamilyReceive) {
        this.friendAndFamilyReceive = friendAndFamilyReceive;
    }
}
