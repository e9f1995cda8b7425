package com.app.tbd.ui.Model.Receive;

/**
 * Answer to the app version check (SplashScreenFragment): Update "Y" asks the user to update.
 * Built by Gson from the API's JSON; the field names are its keys.
 */
public class AppVersionReceive {

    private String Update;

    public String getUpdate() {
        return Update;
    }
}
