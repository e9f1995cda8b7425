/*
 * Realm entity holding one string field. Edits to a managed instance must run inside a write
 * transaction, as GtmManager.setOrder does.
 */
package com.app.tbd.ui.Model.JSON;

import io.realm.RealmObject;

public class BigPayInfoJSON extends RealmObject {

    private String creditCardListReceive;



    public String getCreditCardListReceive() {
        return creditCardListReceive;
    }


    public void setCreditCardListReceive(String creditCardListReceive) {
        this.creditCardListReceive = creditCardListReceive;
    }
}
