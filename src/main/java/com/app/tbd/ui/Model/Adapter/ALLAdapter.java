/*
 * Adapter-like helper that inflates one row per item straight into a LinearLayout, with no view
 * recycling. Subclasses supply createViewHolder and onDataSetup. notifyDataSetChanged removes all
 * children and rebuilds every row, keeping VHs in item order, so each setItems call costs a full
 * rebuild.
 */
package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class ALLAdapter<T, VH extends ALLAdapter.ViewHolder> {
    protected final Activity activity;
    protected final LinearLayout root;
    protected final List<VH> VHs;
    protected final int layoutId;
    protected List<T> items;

    public ALLAdapter(Activity activity, LinearLayout root, @LayoutRes int layoutId) {
        this.activity = activity;
        this.root = root;
        VHs = new ArrayList<>();
        this.layoutId = layoutId;
        items = new ArrayList<>();
        // Removes any children already in root when the adapter is built.
        clearChild();
    }

    private class Wrapper {
        private View view;
        private VH vh;
    }

    public void setItems(List<T> items) {
        // The list reference is stored, not copied; later changes to it appear only after
        // notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // Returns a copy, so callers cannot change the stored list through it.
        return new ArrayList<T>(items);
    }

    public int getCount() {
        return this.items.size();
    }

    public void notifyDataSetChanged() {
        clearChild();
        for (int i=0; i<items.size(); i++) {
            final Wrapper wrapper = getView(i, root);
            root.addView(wrapper.view);
            VHs.add(wrapper.vh);
        }
    }

    private Wrapper getView(int position, ViewGroup parent) {
        Wrapper wrapper = new Wrapper();
        wrapper.view = LayoutInflater.from(activity).inflate(layoutId, parent, false);
        wrapper.vh = createViewHolder(wrapper.view);
        // The holder can also be reached from the row view through its tag.
        wrapper.view.setTag(wrapper.vh);
        onDataSetup(wrapper.vh, items.get(position), position);
        return wrapper;
    }

    public static class ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }

    public abstract VH createViewHolder(View view);
    public abstract void onDataSetup(VH vh, T data, int position);

    private void clearChild() {
        // VHs is emptied together with the children so the two stay in step.
        if (root.getChildCount() > 0 ) root.removeAllViews();
        VHs.clear();
    }
}
