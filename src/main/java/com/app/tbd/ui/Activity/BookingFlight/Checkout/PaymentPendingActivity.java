package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.FragmentContainerActivity;

/**
 * Hosts PaymentPendingFragment with the extras PaymentFragment puts (RECORD_LOCATOR, POINT,
 * buyPoint, newValue, str_approx_amount), at once or after the web payment page.
 */
public class PaymentPendingActivity extends MainFragmentActivity implements FragmentContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, PaymentPendingFragment.newInstance(extras)).commit();
        setActionBarA(getString(R.string.action_bar_payment));
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.main_activity_fragment_container;
    }
}
