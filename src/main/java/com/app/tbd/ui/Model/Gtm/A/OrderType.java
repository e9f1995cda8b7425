/*
 * Lists four order kinds as plain enum constants that carry no data.
 */
package com.app.tbd.ui.Model.Gtm.A;

public enum OrderType {

    Regular ,
    Premium_Flex,
    Premium_Flatbed ,
    Promo

}
