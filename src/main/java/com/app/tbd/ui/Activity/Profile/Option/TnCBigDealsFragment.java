package com.app.tbd.ui.Activity.Profile.Option;

import android.os.Bundle;

/**
 * Hosted by TnCBigDealsActivity: shows the content page TnCFragment passed under "DATA".
 */
public class TnCBigDealsFragment extends ContentFragment {

    public static TnCBigDealsFragment newInstance(Bundle bundle) {
        TnCBigDealsFragment fragment = new TnCBigDealsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
