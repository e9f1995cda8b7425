package com.app.tbd.ui.Activity.Tier;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

/**
 * Welcome screen after a first login: hosts TierFragment, whose arguments are the FORCE_AGREE
 * and LOGIN_INFO extras (JSON).
 */
public class TierActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, TierFragment.newInstance(bundle)).commit();
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }
}
