/*
 * Mirrors the one-way fare request field for field, with each value held as a string. Its thirteen
 * fields cover credentials, passenger counts, stations, currency, a date range, a type and a
 * return value. Each field has a getter and setter, and a copy constructor duplicates them.
 * Nothing is converted or checked, so empty or null values are kept as given.
 */
package com.app.tbd.ui.Model.Request;

public class LowFareReturnRequest {

    /**
     * Passenger counts are held as text, so "1", "0" and "" are all accepted alike.
     */
    private String Adult;
    private String UserName;
    private String Token;
    private String Signature;
    private String Child;
    private String Infant;
    /**
     * DepartureStation and ArrivalStation are independent strings, and nothing here stops them
     * from being equal.
     */
    private String DepartureStation;
    private String ArrivalStation;
    private String CurrencyCode;
    /**
     * FromDate and ToDate are unparsed strings, so their format and order depend only on what the
     * setters receive.
     */
    private String FromDate;
    private String ToDate;
    private String Type;
    /**
     * Return holds text rather than a flag, so no true/false rule applies here.
     */
    private String Return;

    public String getReturn() {
        return Return;
    }

    public void setReturn(String value) {
        this.Return = value;
    }

    public String getType() {
        return Type;
    }

    public void setType(String value) {
        this.Type = value;
    }

    public String getAdult() {
        return Adult;
    }

    public void setAdult(String value) {
        this.Adult = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String value) {
        this.Signature = value;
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

    public String getDepartureStation() {
        return DepartureStation;
    }

    public void setDepartureStation(String value) {
        this.DepartureStation = value;
    }

    public String getArrivalStation() {
        return ArrivalStation;
    }

    public void setArrivalStation(String value) {
        this.ArrivalStation = value;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String value) {
        this.CurrencyCode = value;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String value) {
        this.FromDate = value;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String value) {
        this.ToDate = value;
    }

    public LowFareReturnRequest(){

    }
    /**
     * Builds a field-by-field copy of all thirteen values. The parameter has the same name as in
     * the one-way class, but its type is LowFareReturnRequest. A null source throws
     * NullPointerException.
     */
    public LowFareReturnRequest(LowFareReturnRequest lowFareRequest){
        this.Adult = lowFareRequest.getAdult();
        this.UserName = lowFareRequest.getUserName();
        this.Token = lowFareRequest.getToken();
        this.Signature = lowFareRequest.getSignature();
        this.Child = lowFareRequest.getChild();
        this.Infant = lowFareRequest.getInfant();
        this.DepartureStation = lowFareRequest.getDepartureStation();
        this.ArrivalStation = lowFareRequest.getArrivalStation();
        this.CurrencyCode = lowFareRequest.getCurrencyCode();
        this.FromDate = lowFareRequest.getFromDate();
        this.ToDate = lowFareRequest.getToDate();
        this.Type = lowFareRequest.getType();
        this.Return = lowFareRequest.getReturn();
    }

}
