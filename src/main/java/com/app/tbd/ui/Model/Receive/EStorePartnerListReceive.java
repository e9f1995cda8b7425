package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * The e-store partners (BigEStore screens). One partner travels between the screens as JSON of
 * Data; affiliate is its shop address without the scheme. Built by Gson from the API's JSON; the
 * field names are its keys.
 */
public class EStorePartnerListReceive {

    public String Status;
    public String Message;
    public List<Data> Data;

    /**
     * One e-store partner.
     */
    public static class Data {

        public String Name;
        public String SubTitle;
        public String Logo;
        public String affiliate;
    }
}
