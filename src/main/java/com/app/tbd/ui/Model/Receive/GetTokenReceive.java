/*
 * Public-field holder for a message, a status and a list of Details, each with a username, a user
 * id and two token strings.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.List;

public class GetTokenReceive {


    public String Message;
    public String Status;
    public List<Details> Details;

    public class Details{
        public String Username;
        public String UserId;
        public String AccessToken;
        public String RefreshToken;
    }


}
