/*
 * Subclasses supply only bindView for one item and its row view. getView chooses between reusing
 * the recycled view and inflating layoutRes, then calls bindView, so bindView must set every field
 * of the row. The data list is read directly by getCount and getItem.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout: each row is inflated from layoutRes (or reused) and
 * filled by the subclass in bindView. setData replaces the rows and redraws the list.
 */
public abstract class BAdapter<T> extends BaseAdapter {

    protected Context context;
    private final int layoutRes;
    private List<T> data;

    public BAdapter(Context context, int layoutRes) {
        this(context, layoutRes, new ArrayList<T>());
    }

    public BAdapter(Context context, int layoutRes, List<T> data) {
        this.context = context;
        this.layoutRes = layoutRes;
        // The caller's list itself is kept, not a copy, so later changes to it show after
        // notifyDataSetChanged. Null becomes an empty list, so getCount never sees null.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void bindView(T item, View view);

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable once the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view still holds the previous item's values until bindView overwrites them.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        bindView(getItem(position), view);
        return view;
    }
}
