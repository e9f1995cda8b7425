/*
 * Shows the redirect_aa layout and, in proceed, asks gfun.launchApp to open the app whose package
 * name is held in packageName.
 */
package com.app.tbd.ui.Activity.Tab.flight;

import android.os.Bundle;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;
import com.app.tbd.utils.gfun;

public class RedirectAAFrag extends ARedirectFrag {
    final String packageName = "com.airasia.mobile";

    public static RedirectAAFrag newInstance(Bundle bdl) {
        RedirectAAFrag fragment = new RedirectAAFrag();
        fragment.setArguments(bdl);
        return fragment;
    }

    @Override
    public void proceed() {
        gfun.launchApp(aAct, packageName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.redirect_aa;
    }
}
