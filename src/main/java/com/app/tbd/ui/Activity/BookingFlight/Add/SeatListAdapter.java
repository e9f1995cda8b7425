/*
 * Serves a fixed set of prebuilt page views to a view pager and titles each page from a string
 * list given through addAll. The page count comes from that list, not from pages, so addAll must
 * run before the pager asks for the count, and the list must not be longer than pages.
 */
package com.app.tbd.ui.Activity.BookingFlight.Add;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.tbd.ui.Model.Request.SearchFlightRequest;

import java.util.ArrayList;
import java.util.Vector;

public class SeatListAdapter extends PagerAdapter {
    java.util.ArrayList<String> seatListTab;
    SearchFlightRequest flightRequest;

    private Context mContext;
    private Vector<View> pages;

    public SeatListAdapter(Context c, Vector<View> pages) {
        super();

        mContext=c;

        this.pages = pages;
    }
    /**
     * Attaches the prebuilt view and returns that same view as the page key, which
     * isViewFromObject compares by equality.
     */
    public Object instantiateItem(ViewGroup collection, int position) {

        View v1 = pages.get(position);
        collection.addView(v1);


        return v1;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0.equals(arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in pages after removal and is attached again when its position comes
        // back.
        container.removeView((View) object);
    }

    public void addAll(ArrayList<String> list){
        this.seatListTab=list;
        flightRequest=flightRequest;



    }


    @Override
    public int getCount() {
        return seatListTab.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return seatListTab.get(position);
    }




}
