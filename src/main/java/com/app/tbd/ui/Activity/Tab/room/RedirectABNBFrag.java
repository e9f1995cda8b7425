/*
 * Redirect fragment shown with the redirect_abnb layout; proceed opens ABNBAct with no extras and
 * calls finish on aAct.
 */
package com.app.tbd.ui.Activity.Tab.room;

import android.content.Intent;
import android.os.Bundle;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;

public class RedirectABNBFrag extends ARedirectFrag {
    
    public static RedirectABNBFrag newInstance(Bundle bundle) {
        RedirectABNBFrag f = new RedirectABNBFrag();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void proceed() {

        Intent i = new Intent(aAct, ABNBAct.class);
        aAct.startActivity(i);
        // Finishing drops the redirect screen, so Back from ABNBAct skips it.
        aAct.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.redirect_abnb;
    }
}
