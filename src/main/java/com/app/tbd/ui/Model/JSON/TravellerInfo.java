package com.app.tbd.ui.Model.JSON;

import java.util.List;

/**
 * The travellers of the booking in progress.
 */
public class TravellerInfo {

    private List<TravellerDetailInfo> list;

    public List<TravellerDetailInfo> getList() {
        return list;
    }
}
