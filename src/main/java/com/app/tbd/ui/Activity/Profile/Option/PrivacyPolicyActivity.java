package com.app.tbd.ui.Activity.Profile.Option;

import android.os.Bundle;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

/**
 * Opened by TnCFragment with the content JSON under "POLICY" (and the point balance, passed on
 * unused): shows that content page.
 */
public class PrivacyPolicyActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        Bundle bundle = getIntent().getExtras();
        bundle.putString(ContentFragment.DATA, bundle.getString("POLICY"));
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, ContentFragment.newInstance(bundle)).commit();
        setActionBarB(getString(R.string.content_privacy_policy));
    }
}
