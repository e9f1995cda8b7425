package com.app.tbd.ui.Activity.BookingFlight.Scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView that ScrollInterface names; nothing in this version lays one out or listens to it.
 */
public class ObserveableScrollView extends ScrollView {

    public ObserveableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
