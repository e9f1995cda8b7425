package com.app.tbd.ui.Activity.BookingFlight.Scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to the ScrollInterface set on it.
 */
public class ObserveableScrollView extends ScrollView {

    private ScrollInterface scrollViewListener = null;

    public ObserveableScrollView(Context context) {
        super(context);
    }

    public ObserveableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserveableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollInterface scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
