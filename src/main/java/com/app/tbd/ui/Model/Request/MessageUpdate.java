/*
 * Records a customer number, beacon ID, campaign and creation date as strings, with accessors and
 * a copy constructor.
 */
package com.app.tbd.ui.Model.Request;

public class MessageUpdate {

    private String CustomerNumber;
    private String BeaconID;
    private String Campaign;
    /**
     * DateCreated is text rather than a date type, so it keeps whatever format the setter
     * received.
     */
    private String DateCreated;

    /**
     * Copies all four fields through their getters; a null source throws NullPointerException.
     */
    public MessageUpdate(MessageUpdate messageUpdate) {
        this.CustomerNumber = messageUpdate.getCustomerNumber();
        this.BeaconID = messageUpdate.getBeaconID();
        this.Campaign = messageUpdate.getCampaign();
        this.DateCreated = messageUpdate.getDateCreated();
    }

    public MessageUpdate() {

    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public void setCustomerNumber(String value) {
        this.CustomerNumber = value;
    }

    public String getBeaconID() {
        return BeaconID;
    }

    public void setBeaconID(String value) {
        this.BeaconID = value;
    }

    public String getCampaign() {
        return Campaign;
    }

    public void setCampaign(String value) {
        this.Campaign = value;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String value) {
        this.DateCreated = value;
    }
}
