/*
 * Redirect screen for the shop whose createBaseFragment override supplies a RedirectOurShopFrag
 * built from the given bundle.
 */
package com.app.tbd.ui.Activity.Tab.ourshop;

import android.os.Bundle;

import com.app.tbd.ui.Activity.Tab.ARedirectAct;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;

public class RedirectOurShopAct extends ARedirectAct {


    @Override
    public ARedirectFrag createBaseFragment(Bundle bundle) {

        return RedirectOurShopFrag.newInstance(bundle);
    }
}
