/*
 * Web-view fragment whose getUrl reads the page address from the shared config's shop endpoint on
 * each call, with nothing cached here.
 */
package com.app.tbd.ui.Activity.Tab.ourshop;

import android.os.Bundle;

import com.app.tbd.ui.Activity.Tab.AWebviewFrag;
import com.app.tbd.utils.gconfig;

public class OurShopFrag extends AWebviewFrag {

    public static OurShopFrag newInstance(Bundle bundle) {

        OurShopFrag f = new OurShopFrag();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public String getUrl() {
        return gconfig.getGConfig().getOurShopEndpoint();
    }
}
