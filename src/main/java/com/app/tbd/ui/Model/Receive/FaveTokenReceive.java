package com.app.tbd.ui.Model.Receive;

/**
 * Answer to the partner token request (BigDeals, RewardsCode, RetroClaims): the token goes into
 * the partner page's URL. Built by Gson from the API's JSON; the field names are its keys.
 */
public class FaveTokenReceive {

    private String Status;
    private String Message;
    private Details Details;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public Details getDetails() {
        return Details;
    }

    public static class Details {

        private String Token;

        public String getToken() {
            return Token;
        }
    }
}
