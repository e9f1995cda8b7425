/*
 * Redirect fragment shown with the redirect_aag layout; proceed opens AAGAct with no extras and
 * calls finish on aAct.
 */
package com.app.tbd.ui.Activity.Tab.room;

import android.content.Intent;
import android.os.Bundle;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;

public class RedirectAAGFrag extends ARedirectFrag {

    public static RedirectAAGFrag newInstance(Bundle bundle) {
        RedirectAAGFrag f = new RedirectAAGFrag();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void proceed() {
        Intent i = new Intent(aAct, AAGAct.class);
        aAct.startActivity(i);
        // Finishing drops the redirect screen, so Back from AAGAct skips it.
        aAct.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.redirect_aag;
    }
}
