/*
 * Shows the logo of one store partner, whose JSON arrives in the arguments under
 * BigEStoreListFragment's data key, and later forwards that same JSON to BigEStoreActivity. It
 * fills in ARedirectFrag's layout, bindView, dataSetup and proceed overrides.
 */
package com.app.tbd.ui.Activity.Tab.estore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.Tab.ARedirectFrag;
import com.app.tbd.ui.Model.Receive.EStorePartnerListReceive;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;

public class RedirectEStoreFragment extends ARedirectFrag {
    ImageView imageView;

    public static RedirectEStoreFragment newInstance(Bundle bdl) {
        RedirectEStoreFragment fragment = new RedirectEStoreFragment();

        fragment.setArguments(bdl);

        return fragment;
    }

    @Override
    public void bindView(View view) {
        imageView = (ImageView) view.findViewById(R.id.imageView);
    }

    @Override
    public void dataSetup() {
        Bundle bundle = getArguments();
        String dataHolder = bundle.getString(BigEStoreListFragment.EStorePartnerListReceiveData);
        // The JSON is decoded here only to read Logo for the image view.
        EStorePartnerListReceive.Data data = new Gson().fromJson(dataHolder, EStorePartnerListReceive.Data.class);
        gfun.setImage(aAct, imageView, data.Logo);
    }

    @Override
    public void proceed() {
        Bundle bundle = getArguments();
        // The string is passed on exactly as received rather than encoded again, so
        // BigEStoreActivity gets every field unchanged.
        String dataHolder = bundle.getString(BigEStoreListFragment.EStorePartnerListReceiveData);

        Intent intent = new Intent(aAct, BigEStoreActivity.class);
        intent.putExtra(BigEStoreListFragment.EStorePartnerListReceiveData, dataHolder);
        aAct.startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from BigEStoreActivity
        // does not return here.
        aAct.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.redirect_estore_layout;
    }
}
