/*
 * Holds a balance, a conversion rate, terms, status and message fields; its error field reuses
 * OutboundFromReceive.error rather than a type of its own.
 */
package com.app.tbd.ui.Model.Receive;

public class OutboundToReceive {

    public Balance Balance;
    public Conversion Conversion;
    public String URL_Terms;
    public String Text_Terms;
    public String Message;
    public String Status;

    public String code;
    public String message;
    public OutboundFromReceive.error error;

    public class Conversion{
        public String conversionRate;
    }

    public class Balance{
        public String points;
    }

}
