/*
 * Holds a single title string behind a getter and setter.
 */
package com.app.tbd.ui.Activity.Tier;

public class TierTitle {

    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
