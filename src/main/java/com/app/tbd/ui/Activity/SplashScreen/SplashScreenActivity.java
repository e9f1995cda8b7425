package com.app.tbd.ui.Activity.SplashScreen;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

/**
 * The launcher. Hosts SplashScreenFragment; the intent extras (a notification's action, message,
 * title, key and messageId) become its arguments.
 */
public class SplashScreenActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, SplashScreenFragment.newInstance(bundle)).commit();
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }
}
