/*
 * Holds three login text strings and a YouTube ID behind getters and setters.
 */
package com.app.tbd.ui.Model.Receive;

public class LoginWording {
    /**
     * These fields are package-private, so classes in this package can read and write them
     * directly without the accessors.
     */
    String LoginText1;
    String LoginText2;
    String LoginText3;
    String YoutubeID;

    public String getYoutubeID() {
        return YoutubeID;
    }

    public void setYoutubeID(String youtubeID) {
        YoutubeID = youtubeID;
    }

    public String getLoginText1() {
        return LoginText1;
    }

    public void setLoginText1(String loginText1) {
        LoginText1 = loginText1;
    }

    public String getLoginText2() {
        return LoginText2;
    }

    public void setLoginText2(String loginText2) {
        LoginText2 = loginText2;
    }

    public String getLoginText3() {
        return LoginText3;
    }

    public void setLoginText3(String loginText3) {
        LoginText3 = loginText3;
    }
}
