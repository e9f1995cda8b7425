/*
 * Web view fragment whose only customisation is the fixed URL returned by getUrl; newInstance
 * attaches the given arguments.
 */
package com.app.tbd.ui.Activity.Tab.vidi;

import android.os.Bundle;

import com.app.tbd.ui.Activity.Tab.AWebviewFrag;

public class VidiFrag extends AWebviewFrag {


    //region Override
    public static VidiFrag newInstance(Bundle args) {
        VidiFrag fragment = new VidiFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getUrl() {
        return "https://deals.example/";
    }
    //endregion
}
