/*
 * Holds adult, child and infant counts starting at zero; GtmManager.getA adds the three together.
 */
package com.app.tbd.ui.Model.Gtm.A;

public class Passenger {

    public int adult  = 0;
    public int child  = 0;
    public int infant = 0;

}
