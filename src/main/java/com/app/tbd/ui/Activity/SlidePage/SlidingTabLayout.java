/*
 * Builds one tab view per page of a ViewPager inside a LinearLayout strip, which is this scroll
 * view's only child, and keeps a bar under the current tab in step with the pager.
 * setCustomTabView and setDistributeEvenly must come before setViewPager, because that call reads
 * the adapter once and builds the tabs. Page scroll events reach PageListener, which hands the
 * position and offset to the strip for drawing and scrolls the row so the current tab stays in
 * view. Tapping a tab goes back to the pager through setCurrentItem.
 */
package com.app.tbd.ui.Activity.SlidePage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page, with a coloured bar under the selected tab that
 * follows the pager as it scrolls. Tapping a tab shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the colour of the bar under the tab at a position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * Height of the bar in dp, turned into pixels by dp at each draw.
     */
    private static final int INDICATOR_DP = 3;

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private boolean distributeEvenly;
    private int tabViewLayoutId;
    private int tabViewTextId1;
    private int tabViewTextId2;
    private boolean splitTitle;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setHorizontalScrollBarEnabled(false);
        // Filling the viewport stretches the strip to the full width when the tabs are narrower,
        // and evenly weighted tabs need that width to share.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Each tab is inflated from layoutResId (set before setViewPager). With splitTitle, a page
     * title "KUL - BKK" shows its part before " - " in textViewId1 and the rest in textViewId2;
     * otherwise the whole title goes to textViewId1.
     */
    public void setCustomTabView(int layoutResId, int textViewId1, int textViewId2, boolean splitTitle) {
        this.tabViewLayoutId = layoutResId;
        this.tabViewTextId1 = textViewId1;
        this.tabViewTextId2 = textViewId2;
        this.splitTitle = splitTitle;
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        tabStrip.colorizer = colorizer;
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager pager) {
        // Clears the old tabs so a repeated call does not append a second set; a null pager leaves
        // the row empty.
        tabStrip.removeAllViews();
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(new PageListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            View tab = createTab(title == null ? "" : title.toString());
            // Zero width with weight 1 splits the strip's width equally among the tabs; otherwise
            // each tab takes its content width.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, lp);
        }
        // Places the bar under the pager's current page at once, before any scroll event arrives.
        tabStrip.onPageScrolled(viewPager.getCurrentItem(), 0f);
    }

    private View createTab(String title) {
        // Inflating with the strip as parent but not attaching keeps the layout root's sizing; the
        // caller adds the view with its own params.
        View tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
        TextView first = (TextView) tab.findViewById(tabViewTextId1);
        TextView second = (TextView) tab.findViewById(tabViewTextId2);
        // Only the first separator splits. "A - B - C" gives cut 1, so "A" goes in the first view
        // and "B - C" in the second, because cut + 3 skips the three separator characters. A title
        // without the separator, or any title when splitTitle is off, fills the first view and
        // hides the second.
        int cut = title.indexOf(" - ");
        if (splitTitle && cut >= 0) {
            first.setText(title.substring(0, cut));
            second.setText(title.substring(cut + 3));
        } else {
            first.setText(title);
            if (second != null) {
                second.setVisibility(GONE);
            }
        }
        return tab;
    }

    private int dp(int value) {
        // The pixel value is truncated: 3 dp at density 1.5 is 4.5, which gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab's left edge plus the scrolled fraction of its width sits at the
            // left of the view. For a tab at 200 px that is 100 px wide, offset 0.5 gives scrollX
            // 250. No child at that position means no scroll.
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()), 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Position is the left page of the pair on screen, and the offset runs from 0 to 1
            // toward the next page.
            tabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // Snaps the bar and the row to the chosen page, then marks only that tab selected so
            // state-based drawables follow it.
            tabStrip.onPageScrolled(position, 0f);
            scrollToTab(position, 0f);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(i == position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The tabs, and the bar drawn under the selected one (between two tabs while scrolling).
     */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        TabColorizer colorizer;
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout skips onDraw by default; without this the bar would never be drawn.
            setWillNotDraw(false);
        }

        void onPageScrolled(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            int left = tab.getLeft();
            int right = tab.getRight();
            // The colour comes from the left page during a scroll and is not blended toward the
            // next page; without a colorizer it is dark grey.
            int color = colorizer != null ? colorizer.getIndicatorColor(position) : Color.DKGRAY;
            View next = getChildAt(position + 1);
            // While scrolling, each edge moves linearly toward the next tab's edge. With the
            // current tab at 0 to 100, the next at 100 to 250 and offset 0.4, the bar spans 40 to
            // 160. On the last tab there is no next tab, so the bar stays put.
            if (offset > 0f && next != null) {
                left = (int) (offset * next.getLeft() + (1f - offset) * left);
                right = (int) (offset * next.getRight() + (1f - offset) * right);
            }
            paint.setColor(color);
            canvas.drawRect(left, getHeight() - dp(INDICATOR_DP), right, getHeight(), paint);
        }
    }
}
