/*
 * Read-only holder for one promotion card: ten string fields with getters only. With no setter or
 * constructor, the fields are filled by reflection or stay null.
 */
package com.app.tbd.ui.Model.JSON;

/**
 * One promotion card of the home pager.
 */
public class Promo {

    private String ArrivalStation;
    private String FlightArrivalText;
    private String CountryName;
    private String FlightType;
    /**
     * Both prices are strings, so a caller comparing BeforeDiscount with AfterDiscount has to
     * parse them first.
     */
    private String BeforeDiscount;
    private String AfterDiscount;
    private String FlightDepartText;
    /**
     * Station codes and display text are separate fields.
     */
    private String DepartCode;
    private String ArrivalStationCode;
    private String PromotionImage;

    public String getArrivalStation() {
        return ArrivalStation;
    }

    public String getFlightArrivalText() {
        return FlightArrivalText;
    }

    public String getCountryName() {
        return CountryName;
    }

    public String getFlightType() {
        return FlightType;
    }

    public String getBeforeDiscount() {
        return BeforeDiscount;
    }

    public String getAfterDiscount() {
        return AfterDiscount;
    }

    public String getFlightDepartText() {
        return FlightDepartText;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public String getPromotionImage() {
        return PromotionImage;
    }
}
