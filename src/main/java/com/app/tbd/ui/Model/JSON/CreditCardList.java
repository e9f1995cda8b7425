/*
 * Holds card entries in two separate references. list starts null while array starts as an empty
 * ArrayList. Each setter replaces its reference with the caller's own collection object.
 */
package com.app.tbd.ui.Model.JSON;

import java.util.ArrayList;
import java.util.List;

public class CreditCardList {

    List<CreditCardListDetail> list ;

    ArrayList<CreditCardListDetail> array = new ArrayList<>();

    public List<CreditCardListDetail> getList() {
        return list;
    }

    public void setList(List<CreditCardListDetail> list) {
        this.list = list;
    }

    public ArrayList<CreditCardListDetail> getArray() {
        return array;
    }

    public void setArray(ArrayList<CreditCardListDetail> array) {
        this.array = array;
    }


}
