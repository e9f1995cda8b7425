/*
 * Scroll view used inside tier pages that turns a wide horizontal drag into a move of the parent
 * pager to the next page. The static parentPager, set through setParentPager, is shared by every
 * instance, and the target page comes from TierInfoFragment.staticTierPosition. Short drags and
 * all other touch actions keep the normal scroll behaviour.
 */
package com.app.tbd.ui.Activity.Tier;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TierInfoScrollView extends ScrollView {

    /**
     * The down-point coordinates, reset to zero on up, cancel or after a page change; only touchX
     * decides the swipe.
     */
    float touchX = 0.0F;
    float touchY = 0.0F;
    static ViewPager parentPager;
    static int position = 0;

    public TierInfoScrollView(Context context) {
        super(context);
    }

    public TierInfoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setParentPager(ViewPager parent, int pos) {
        parentPager = parent;
        position = pos;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                touchX = motionEvent.getX();
                touchY = motionEvent.getY();
                return super.onTouchEvent(motionEvent);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                touchX = 0.0F;
                touchY = 0.0F;
                return super.onTouchEvent(motionEvent);
            }
            case MotionEvent.ACTION_MOVE: {
                Log.e("swipe1", Float.toString(touchX));
                Log.e("swipe2", Float.toString(touchY));

                // A move of less than 40 pixels from the down point scrolls normally. For example,
                // a down at x=100 followed by a move to x=130 gives a difference of 30 and keeps
                // scrolling, while a move to x=150 gives 50 and turns the page. Because of
                // Math.abs, a drag in either direction moves to the next item.
                if (Math.abs(touchX - motionEvent.getX()) < 40) {
                    return super.onTouchEvent(motionEvent);
                } else if (parentPager != null) {
                    // Any exception from setCurrentItem is caught and logged, so a failed page
                    // change does not break the touch handling.
                    try {
                        Log.e("position2", Integer.toString(TierInfoFragment.staticTierPosition));
                        parentPager.setCurrentItem(TierInfoFragment.staticTierPosition + 1);
                    } catch (Exception e) {
                        Log.e("ReachEnd", "Y");
                        //This might mean reach end
                    }
                    touchX = 0.0F;
                    touchY = 0.0F;
                    return super.onTouchEvent(motionEvent);
                }

                // A wide drag with no parent pager set returns false without handing the event to
                // ScrollView.
                return false;
            }
            default: {
                return super.onTouchEvent(motionEvent);
            }

        }
    }
}
