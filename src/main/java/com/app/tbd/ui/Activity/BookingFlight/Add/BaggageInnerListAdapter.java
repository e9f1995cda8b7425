/*
 * Serves a fixed list of prebuilt Views to a ViewPager. instantiateItem attaches the View at the
 * requested index to the container and returns that View as its own key. isViewFromObject matches
 * a View to its key by equality, and destroyItem detaches it again.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Vector;

/**
 * The offers of one journey tab, one prebuilt page per offer.
 */
public class BaggageInnerListAdapter extends PagerAdapter {

    private final Vector<View> pages;

    /**
     * The Context is accepted but not stored; only the page list is kept, and it is held by
     * reference rather than copied.
     */
    public BaggageInnerListAdapter(Context c, Vector<View> pages) {
        super();
        this.pages = pages;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View v = pages.get(position);
        collection.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
