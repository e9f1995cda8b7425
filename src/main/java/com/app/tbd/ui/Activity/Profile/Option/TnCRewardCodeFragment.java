package com.app.tbd.ui.Activity.Profile.Option;

import android.os.Bundle;

/**
 * Hosted by TnCRewardCodeActivity: shows the content page TnCFragment passed under "DATA".
 */
public class TnCRewardCodeFragment extends ContentFragment {

    public static TnCRewardCodeFragment newInstance(Bundle bundle) {
        TnCRewardCodeFragment fragment = new TnCRewardCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
