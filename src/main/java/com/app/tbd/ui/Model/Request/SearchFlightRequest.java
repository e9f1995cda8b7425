/*
 * Thirteen string fields describe one search: three passenger counts, user name and token, two
 * legs indexed 0 and 1 with their stations and departure dates, a currency code and a signature.
 * Only the passenger counts have getters, and every other field is write-only here. The counts are
 * strings too, so a caller that needs arithmetic must parse them, and a count never set reads back
 * as null rather than zero.
 */
package com.app.tbd.ui.Model.Request;

/**
 * Searches flights; leg 1 is set for a return trip only. It also travels between screens
 * as JSON.
 */
public class SearchFlightRequest {

    private String Adult;
    private String Child;
    private String Infant;
    private String UserName;
    private String Token;
    private String DepartureStation0;
    private String ArrivalStation0;
    private String DepartureStation1;
    private String ArrivalStation1;
    private String DepartureDate0;
    private String DepartureDate1;
    private String CurrencyCode;
    private String Signature;

    /**
     * Each count getter returns the stored string as it is: after setAdult("2"), getAdult() gives
     * "2", and with no setter call it gives null.
     */
    public String getAdult() {
        return Adult;
    }

    public void setAdult(String value) {
        this.Adult = value;
    }

    public String getChild() {
        return Child;
    }

    public void setChild(String value) {
        this.Child = value;
    }

    public String getInfant() {
        return Infant;
    }

    public void setInfant(String value) {
        this.Infant = value;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public void setDepartureStation0(String value) {
        this.DepartureStation0 = value;
    }

    public void setArrivalStation0(String value) {
        this.ArrivalStation0 = value;
    }

    public void setDepartureStation1(String value) {
        this.DepartureStation1 = value;
    }

    public void setArrivalStation1(String value) {
        this.ArrivalStation1 = value;
    }

    public void setDepartureDate0(String value) {
        this.DepartureDate0 = value;
    }

    public void setDepartureDate1(String value) {
        this.DepartureDate1 = value;
    }

    public void setCurrencyCode(String value) {
        this.CurrencyCode = value;
    }

    public void setSignature(String value) {
        this.Signature = value;
    }
}
