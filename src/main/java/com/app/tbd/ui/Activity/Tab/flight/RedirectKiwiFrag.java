/*
 * Shows the redirect_kiwi layout and, in proceed, opens KiwiAct, then finishes, so going back from
 * KiwiAct does not return here.
 */
package com.app.tbd.ui.Activity.Tab.flight;

import android.content.Intent;
import android.os.Bundle;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;

public class RedirectKiwiFrag extends ARedirectFrag {

    public static RedirectKiwiFrag newInstance(Bundle bdl) {
        RedirectKiwiFrag fragment = new RedirectKiwiFrag();
        fragment.setArguments(bdl);

        return fragment;
    }

    @Override
    public void proceed() {
        // No extras are added here, so KiwiAct passes none on to KiwiFrag.
        Intent intent = new Intent(aAct, KiwiAct.class);
        aAct.startActivity(intent);
        aAct.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.redirect_kiwi;
    }
}
