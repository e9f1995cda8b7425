/*
 * Same partner screen as PartnerActivity, but Back calls gfun.redirect with Page.HomeActivity.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import com.app.tbd.utils.gfun;

public class PartnerActivity2 extends PartnerActivity {

    @Override
    public void onBackPressed() {
        gfun.redirect(this, gfun.Page.HomeActivity);
    }


}
