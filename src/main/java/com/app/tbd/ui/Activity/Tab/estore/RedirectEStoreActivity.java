/*
 * Hosts the store redirect screen by handing the activity's extras to a new RedirectEStoreFragment
 * through createBaseFragment.
 */
package com.app.tbd.ui.Activity.Tab.estore;

import android.os.Bundle;

import com.app.tbd.ui.Activity.Tab.ARedirectAct;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;

public class RedirectEStoreActivity extends ARedirectAct {
    @Override
    public ARedirectFrag createBaseFragment(Bundle extras) {
        return RedirectEStoreFragment.newInstance(extras);
    }
}
