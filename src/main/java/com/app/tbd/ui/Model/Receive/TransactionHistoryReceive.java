package com.app.tbd.ui.Model.Receive;

/**
 * The member's points history (TransactionHistoryAdapter). Dates are dd/MM/yyyy and points are
 * integer strings, negative when spent. Built by Gson from the API's JSON; the field names are
 * its keys.
 */
public class TransactionHistoryReceive {

    /**
     * One points transaction.
     */
    public static class LatestTransactions {

        public String TxnDate;
        public String Description;
        public String TxnPts;
    }

    /**
     * Points credited on CreditedDate that expire on ExpirationDate.
     */
    public static class NextExpiring {

        public String CreditedDate;
        public String Description;
        public String CreditedPts;
        public String ExpirationDate;
    }
}
