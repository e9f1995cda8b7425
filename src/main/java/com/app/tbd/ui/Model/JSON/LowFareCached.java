package com.app.tbd.ui.Model.JSON;

import java.util.List;

/**
 * The lowest fares of one month, for the departure or the return calendar (Type).
 */
public class LowFareCached {

    private String Year;
    private String Month;
    private String Type;
    private List<DepartureLowest> DepartureLowesetList;

    public void setYear(String value) {
        this.Year = value;
    }

    public void setMonth(String value) {
        this.Month = value;
    }

    public void setType(String value) {
        this.Type = value;
    }

    public List<DepartureLowest> getDepartureLowesetList() {
        return DepartureLowesetList;
    }

    public void setDepartureLowesetList(List<DepartureLowest> value) {
        this.DepartureLowesetList = value;
    }
}
