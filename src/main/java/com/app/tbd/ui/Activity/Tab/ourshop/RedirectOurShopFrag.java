/*
 * Redirect fragment shown with the redirect_our_shop layout; proceed opens OurShopAct with no
 * extras and calls finish on aAct.
 */
package com.app.tbd.ui.Activity.Tab.ourshop;

import android.content.Intent;
import android.os.Bundle;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;

public class RedirectOurShopFrag extends ARedirectFrag {

    public static RedirectOurShopFrag newInstance(Bundle bundle) {
        RedirectOurShopFrag f = new RedirectOurShopFrag();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void proceed() {

        Intent i = new Intent(aAct, OurShopAct.class);
        aAct.startActivity(i);
        // Finishing drops the redirect screen, so Back from the shop page skips it.
        aAct.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.redirect_our_shop;
    }
}
