/*
 * Works like AddActivity, except that back first runs the normal back handling and then redirects
 * to the home page.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import com.app.tbd.utils.gfun;

public class AddActivity2 extends AddActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gfun.redirect(this, gfun.Page.HomeActivity);
    }

}
