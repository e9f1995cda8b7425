package com.app.tbd.ui.Model.Receive;

/**
 * The banners of the initial load, kept as JSON in the BANNER preference. Built by Gson from the
 * API's JSON; the field names are its keys.
 */
public class Banner {

    private String ActivateBanner;

    public String getActivateBanner() {
        return ActivateBanner;
    }
}
