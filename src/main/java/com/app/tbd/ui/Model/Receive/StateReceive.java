package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Answer to the states of a country, offered in the payment form (PaymentFragment). Built by Gson
 * from the API's JSON; the field names are its keys.
 */
public class StateReceive {

    private String Status;
    private String Message;
    private List<StateList> StateList;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public List<StateList> getStateList() {
        return StateList;
    }

    public static class StateList {

        private String ProvinceStateCode;
        private String ProvinceStateName;

        public String getProvinceStateCode() {
            return ProvinceStateCode;
        }

        public String getProvinceStateName() {
            return ProvinceStateName;
        }
    }
}
