package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Vector;

/**
 * One page per journey tab. The pages are built before this adapter; the tab titles arrive
 * through addAll and are matched to the pages by index.
 */
public class BaggageListAdapter extends PagerAdapter {

    private final Vector<View> pages;
    private ArrayList<String> titles = new ArrayList<>();

    public BaggageListAdapter(Context c, Vector<View> pages) {
        super();
        this.pages = pages;
    }

    public void addAll(ArrayList<String> list) {
        this.titles = list;
        notifyDataSetChanged();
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

    /**
     * One page per title, and never more pages than were built.
     */
    @Override
    public int getCount() {
        return Math.min(titles.size(), pages.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
