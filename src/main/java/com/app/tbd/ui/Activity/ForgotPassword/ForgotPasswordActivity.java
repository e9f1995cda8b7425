/*
 * Opens a screen whose single fragment is ForgotPasswordFragment, placed in main_content with the
 * intent extras as its arguments, under the forgot-password action bar title.
 */
package com.app.tbd.ui.Activity.ForgotPassword;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

/**
 * Hosts ForgotPasswordFragment; the intent extras become its arguments.
 */
public class ForgotPasswordActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The extras may be null; they are handed over as the fragment's arguments unchanged.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, ForgotPasswordFragment.newInstance(bundle)).commit();
        setActionBarB(getString(R.string.action_bar_forgot_password));
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }
}
