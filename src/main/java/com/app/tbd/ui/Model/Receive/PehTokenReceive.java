/*
 * Public-field holder for status, message, url, code and pehToken strings.
 */
package com.app.tbd.ui.Model.Receive;

public class PehTokenReceive {

    public String Status;
    public String Message;

    public String url;
    public String code;
    public String pehToken;

}
