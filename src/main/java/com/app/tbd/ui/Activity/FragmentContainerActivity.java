package com.app.tbd.ui.Activity;

/**
 * Lets code that holds only this interface find the activity's container view ID.
 */
public interface FragmentContainerActivity {
    //Must return the FragmentLayout ID for this activity
    public int getFragmentContainerId();
}
