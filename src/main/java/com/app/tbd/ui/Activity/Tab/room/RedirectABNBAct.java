/*
 * Redirect screen whose createBaseFragment override supplies a RedirectABNBFrag built from the
 * given bundle.
 */
package com.app.tbd.ui.Activity.Tab.room;

import android.os.Bundle;

import com.app.tbd.ui.Activity.Tab.ARedirectAct;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;

public class RedirectABNBAct extends ARedirectAct {


    @Override
    public ARedirectFrag createBaseFragment(Bundle bundle) {

        return RedirectABNBFrag.newInstance(bundle);
    }
}
