/*
 * Public string fields for a conversion between two accounts; points and rates stay text and are
 * neither parsed nor checked.
 */
package com.app.tbd.ui.Model.Request;

public class PointConversionRequest {

    public String customerNumber;
    public String accountIdFrom;
    public String accountIdTo;
    public String pointFrom;
    public String pointTo;
    public String rateFrom;
    public String rateTo;
    public String langCode;

}
