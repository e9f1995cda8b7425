/*
 * Holds a balance, conversion limits and rate, a terms URL and text, a list of accounts, a status
 * and a message, plus a code, a message and an error object. Every member is a public field.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.List;

public class OutboundFromReceive {

    public Balance Balance;
    public Conversion Conversion;
    public String URL_Terms;
    public List<Accounts> Accounts;
    public String Text_Terms;
    public String Message;
    public String Status;

    /**
     * Java is case-sensitive, so message and Message are separate fields that can hold different
     * values.
     */
    public String code;
    public String message;
    public OutboundFromReceive.error error;

    public class error{
        public String code;
        public String message;
        public String title;
    }


    public class Accounts{
        public String isBig;
        public String id;
        public String big;
        public String name;
        public String logo;
        public String accountNumber;
    }


    public class Conversion{
        public String minRedeemable;
        public String maxRedeemable;
        public String conversionRate;
        public String pointBlock;
    }

    public class Balance{
        public String points;
    }

}
