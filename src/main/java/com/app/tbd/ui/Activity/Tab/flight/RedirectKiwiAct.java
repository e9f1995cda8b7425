/*
 * Hosts the Kiwi redirect screen by passing the activity's extras to a new RedirectKiwiFrag.
 */
package com.app.tbd.ui.Activity.Tab.flight;

import android.os.Bundle;

import com.app.tbd.ui.Activity.Tab.ARedirectAct;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;

public class RedirectKiwiAct extends ARedirectAct {

    @Override
    public ARedirectFrag createBaseFragment(Bundle extras) {
        return RedirectKiwiFrag.newInstance(extras);
    }
}
