/*
 * Supplies the redirect screen's fragment: createBaseFragment builds a RedirectVidiFrag that
 * carries the given arguments bundle.
 */
package com.app.tbd.ui.Activity.Tab.vidi;

import android.os.Bundle;

import com.app.tbd.ui.Activity.Tab.ARedirectAct;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;

public class RedirectVidiAct extends ARedirectAct {

    @Override
    public ARedirectFrag createBaseFragment(Bundle args) {
        return RedirectVidiFrag.newInstance(args);
    }
}
