package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Answer to the partner accounts a member can convert points from (point exchange screens).
 * Accounts is read as fields, and one account travels between the screens as JSON. Built by Gson
 * from the API's JSON; the field names are its keys.
 */
public class ConvertPointFromReceive {

    public String Status;
    public String Message;
    public List<Accounts> Accounts;

    /**
     * One partner account.
     */
    public static class Accounts {

        public String id;
        public String name;
        public String accountNumber;
        public String logo;
    }
}
