package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * The notes shown before leaving for an e-store partner (BigEStoreListFragment). Built by Gson
 * from the API's JSON; the field names are its keys.
 */
public class EStoreThingsNoteReceive {

    public String Status;
    public String Message;
    public String Title;
    public String Header;
    public List<Details> Details;

    /**
     * One note, with its icon.
     */
    public static class Details {

        public String Logourl;
        public String Content;
    }
}
