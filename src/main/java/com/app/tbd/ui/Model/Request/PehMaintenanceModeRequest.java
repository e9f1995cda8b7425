/*
 * Public fields; deviceType starts as "Android" and customerNumber starts as null.
 */
package com.app.tbd.ui.Model.Request;

public class PehMaintenanceModeRequest {

    public String deviceType = "Android";
    public String customerNumber;
}
