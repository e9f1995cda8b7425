package com.app.tbd.ui.Activity.Tier;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The tier pager. It hands itself and the page shown to TierInfoScrollView, whose sideways drag
 * moves to the page after TierInfoFragment.staticTierPosition.
 */
public class TierInfoCustomPager extends ViewPager {

    public TierInfoCustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        TierInfoScrollView.setParentPager(this, 0);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                TierInfoFragment.staticTierPosition = position;
                TierInfoScrollView.setParentPager(TierInfoCustomPager.this, position);
            }
        });
    }
}
