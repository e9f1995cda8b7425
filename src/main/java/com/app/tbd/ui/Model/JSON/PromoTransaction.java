/*
 * Holds one promotion's search inputs as thirteen strings. Station codes, display text, flight
 * type and code, campaign type and currency have get and set pairs. PromoCategoryId, Pts and the
 * travelling period have getters only, and SubProgramCode is a public field with no accessor.
 */
package com.app.tbd.ui.Model.JSON;

/**
 * The promotion a flight search starts from; it travels between screens as JSON.
 */
public class PromoTransaction {

    /**
     * Read and written directly, not through an accessor like the other fields.
     */
    public String SubProgramCode;
    private String ArrivalCode;
    private String DepartureCode;
    private String DepartText;
    private String ArrivalText;
    private String FlightType;
    private String FlightCode;
    private String CampaignType;
    private String DepartureCurrencyCode;
    /**
     * These four have no setter, so on an object built in code they stay null; they hold values
     * only when filled by reflection, as when the object is read back from JSON.
     */
    private String PromoCategoryId;
    private String Pts;
    /**
     * The travelling period bounds are plain strings; nothing here checks their format or that
     * From comes before To.
     */
    private String TravellingPeriodFrom;
    private String TravellingPeriodTo;

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String value) {
        this.ArrivalCode = value;
    }

    public String getDepartureCode() {
        return DepartureCode;
    }

    public void setDepartureCode(String value) {
        this.DepartureCode = value;
    }

    public String getDepartText() {
        return DepartText;
    }

    public void setDepartText(String value) {
        this.DepartText = value;
    }

    public String getArrivalText() {
        return ArrivalText;
    }

    public void setArrivalText(String value) {
        this.ArrivalText = value;
    }

    public String getFlightType() {
        return FlightType;
    }

    public void setFlightType(String value) {
        this.FlightType = value;
    }

    public String getFlightCode() {
        return FlightCode;
    }

    public void setFlightCode(String value) {
        this.FlightCode = value;
    }

    public String getCampaignType() {
        return CampaignType;
    }

    public void setCampaignType(String value) {
        this.CampaignType = value;
    }

    public String getDepartureCurrencyCode() {
        return DepartureCurrencyCode;
    }

    public void setDepartureCurrencyCode(String value) {
        this.DepartureCurrencyCode = value;
    }

    public String getPromoCategoryId() {
        return PromoCategoryId;
    }

    public String getPts() {
        return Pts;
    }

    public String getTravellingPeriodFrom() {
        return TravellingPeriodFrom;
    }

    public String getTravellingPeriodTo() {
        return TravellingPeriodTo;
    }
}
