/*
 * Holds traveller details as list, which starts null, and array, which starts empty. setList
 * accepts only an ArrayList, even though getList returns a plain List.
 */
package com.app.tbd.ui.Model.JSON;

import java.util.ArrayList;
import java.util.List;

public class FriendAndFamilyList {

    List<FriendAndFamilyDetail> list ;

    ArrayList<FriendAndFamilyDetail> array = new ArrayList<>();

    public ArrayList<FriendAndFamilyDetail> getArray() {
        return array;
    }

    public void setArray(ArrayList<FriendAndFamilyDetail> array) {
        this.array = array;
    }

    public List<FriendAndFamilyDetail> getList() {
        return list;
    }

    public void setList(ArrayList<FriendAndFamilyDetail> list) {
        this.list = list;
    }




}
