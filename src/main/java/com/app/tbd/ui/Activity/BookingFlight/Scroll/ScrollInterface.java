/*
 * Callback contract that receives a scroll view's new and old scroll offsets.
 */
package com.app.tbd.ui.Activity.BookingFlight.Scroll;

public interface ScrollInterface {
    void onScrollChanged(ObserveableScrollView scrollView, int x, int y, int oldX, int oldY);
}
