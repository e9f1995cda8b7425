/*
 * Redirect fragment that shows the redirect_vidi layout. When proceed is called, it starts VidiAct
 * from the host activity and finishes that activity, so the redirect screen leaves the back stack.
 */
package com.app.tbd.ui.Activity.Tab.vidi;

import android.content.Intent;
import android.os.Bundle;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;

public class RedirectVidiFrag extends ARedirectFrag {

    public static RedirectVidiFrag newInstance(Bundle args) {
        RedirectVidiFrag fragment = new RedirectVidiFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void proceed(){
        // The intent carries no extras, so VidiAct hands its fragment no arguments from this path.
        Intent intent = new Intent(aAct, VidiAct.class);
        aAct.startActivity(intent);
        aAct.finish();
    }

    //region Override
    @Override
    public int getLayoutId() {
        return R.layout.redirect_vidi;
    }
    //endregion
}
