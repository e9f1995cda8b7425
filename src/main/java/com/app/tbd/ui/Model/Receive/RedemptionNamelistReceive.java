package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Answer to the member's redemption name list: Add "Y" allows adding more entries. Built by Gson
 * from the API's JSON; the field names are its keys.
 */
public class RedemptionNamelistReceive {

    private String Status;
    private String Message;
    private String Add;
    private List<NameList> NameList;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getAdd() {
        return Add;
    }

    public List<NameList> getNameList() {
        return NameList;
    }
}
