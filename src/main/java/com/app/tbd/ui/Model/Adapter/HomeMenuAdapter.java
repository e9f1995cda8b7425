/*
 * Lays out home-screen menu entries as a grid three cells wide. init pads the list with empty Menu
 * placeholders and groups it into rows of three. Each row inflates home_menu_row and hands its
 * three Menu objects to a fresh Sub adapter, which inflates one home_menu cell per entry into the
 * row's ll_horizontal. A cell shows either a blank placeholder or the icon, title, redirect marker
 * and click handler of a real entry.
 */
package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.utils.gfun;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends ALLAdapter<List<HomeMenuAdapter.Menu>, HomeMenuAdapter.VH> {

    /**
     * Chooses which redirect marker a cell shows: None shows neither icon, while Single and Multi
     * each show their own.
     */
    public enum RedirectType {
        None, Single, Multi
    }

    public class VH extends ALLAdapter.ViewHolder {
        /**
         * Horizontal container that the nested Sub adapter fills with the row's three cells.
         */
        LinearLayout ll_horizontal;

        public VH(View convertView) {
            super(convertView);
            ll_horizontal = convertView.findViewById(R.id.ll_horizontal);
        }
    }

    public HomeMenuAdapter(Activity activity, LinearLayout llMain) {
        super(activity, llMain, R.layout.home_menu_row);
    }

    @Override
    public VH createViewHolder(View convertView) {
        return new VH(convertView);
    }

    @Override
    public void onDataSetup(VH view, List<Menu> item, int position) {
        // A new Sub is built on every setup and bound to this row's container, so each row renders
        // the list of menus it was given.
        new Sub(activity, view.ll_horizontal).setItems(item);
    }

    // Pads the menus with empty entries to a multiple of three and splits them into rows of three
    public void init(List<Menu> menus) {
        // Padding mutates the caller's list. With 7 menus, 7 % 3 = 1, so e = 2 placeholders are
        // added, giving 9. With 6 menus or an empty list, nothing is added.
        if (menus.size() % 3 > 0) {
            for (int i = 0, e = 3 - menus.size() % 3; i < e; i++) {
                menus.add(new Menu());
            }
        }

        List<List<Menu>> list = new ArrayList<>();
        List<Menu> menus1 = null;
        for (int i = 0; i < menus.size(); i++) {
            // A new row starts at every index divisible by three, so menus1 is assigned at i = 0
            // before its first use. 9 menus yield rows 0–2, 3–5 and 6–8, and an empty list yields
            // no rows.
            if (i % 3 == 0) {
                menus1 = new ArrayList<>();
                list.add(menus1);
            }

            menus1.add(menus.get(i));
        }
        setItems(list);
    }

    public static class Menu {

        /**
         * Builds a blank placeholder. IsEmpty must be set after the chained constructor, because
         * that constructor sets it to false.
         */
        public Menu() {
            this(null, "", 0, null, RedirectType.None);
            IsEmpty = true;
        }

        /**
         * Defaults redirectType to None, so no redirect icon is shown.
         */
        public Menu(String screenName, String title, int drawableid, View.OnClickListener onClickListener) {
            this(screenName, title, drawableid, onClickListener, RedirectType.None);
        }

        public Menu(String screenName, String title, int drawableid, View.OnClickListener onClickListener, RedirectType redirectType) {
            this.screenName = screenName;
            this.title = title;
            drawableId = drawableid;
            this.onClickListener = onClickListener;
            this.redirectType = redirectType;
            IsEmpty = false;
        }

        /**
         * Private, yet readable by Sub because both are nested in HomeMenuAdapter.
         */
        private boolean IsEmpty;
        public String screenName;
        public String title;
        public int drawableId;
        public View.OnClickListener onClickListener;
        public RedirectType redirectType;
    }

    public class Sub extends ALLAdapter<Menu, Sub.VH2> {

        public Sub(Activity activity, LinearLayout llMain) {
            super(activity, llMain, R.layout.home_menu);
        }

        @Override
        public VH2 createViewHolder(View convertView) {
            return new VH2(convertView);
        }

        @Override
        public void onDataSetup(VH2 view, final Menu menu, int position) {
            // Placeholders show only ly_menu_empty and get no icon, title or click handler.
            if (menu.IsEmpty) {
                view.ly_menu_empty.setVisibility(View.VISIBLE);
                view.ly_menu.setVisibility(View.GONE);
            } else {
                view.ly_menu_empty.setVisibility(View.GONE);
                view.ly_menu.setVisibility(View.VISIBLE);
                // Both markers are hidden first so that only the one matching redirectType stays
                // visible; None leaves both hidden.
                view.ic_redirect_single.setVisibility(View.GONE);
                view.ic_redirect_multi.setVisibility(View.GONE);
                switch (menu.redirectType) {
                    case Single:
                        view.ic_redirect_single.setVisibility(View.VISIBLE);
                        break;
                    case Multi:
                        view.ic_redirect_multi.setVisibility(View.VISIBLE);
                        break;
                }
                view.ly_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The screen view is reported only after a non-null listener has run, and
                        // only when screenName is set. Entries without a listener do nothing on
                        // tap.
                        if (menu.onClickListener != null) {
                            menu.onClickListener.onClick(v);
                            if (menu.screenName != null) {
                                AnalyticsApplication.sendScreenView(menu.screenName);
                            }
                        }
                    }
                });
                view.ic_menu.setImageDrawable(gfun.getDrawable(activity, menu.drawableId));
                view.ic_title.setText(menu.title);
            }
        }

        public class VH2 extends ALLAdapter.ViewHolder {
            View ly_menu;
            View ly_menu_empty;
            ImageView ic_menu;
            ImageView ic_redirect_multi;
            ImageView ic_redirect_single;
            TextView ic_title;

            public VH2(View convertView) {
                super(convertView);
                bindView(convertView);
            }

            void bindView(View view) {
                ly_menu = view.findViewById(R.id.ly_menu);
                ly_menu_empty = view.findViewById(R.id.ly_menu_empty);
                ic_menu = view.findViewById(R.id.ic_menu);
                ic_redirect_multi = view.findViewById(R.id.ic_redirect_multi);
                ic_redirect_single = view.findViewById(R.id.ic_redirect_single);
                ic_title = view.findViewById(R.id.ic_title);
            }
        }
    }
}
