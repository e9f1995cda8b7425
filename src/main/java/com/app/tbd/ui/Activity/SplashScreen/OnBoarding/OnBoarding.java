/*
 * Plain holder for one onboarding item: a drawable resource id, an image position kept as text,
 * and a URL, each with a getter and setter that do no checking.
 */
package com.app.tbd.ui.Activity.SplashScreen.OnBoarding;

public class OnBoarding {
    /**
     * Stays 0 until setDrawableResources is called, because int fields default to zero.
     */
    private int drawableResources;
    private String imagePosition;
    private String URL;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(String imagePosition) {
        this.imagePosition = imagePosition;
    }

    public int getDrawableResources() {
        return drawableResources;
    }

    public void setDrawableResources(int drawableResources) {
        this.drawableResources = drawableResources;
    }
}
