/*
 * A ViewPager that gives up a drag when the touch is over a nested ViewPager. canScroll reports
 * any child ViewPager as able to scroll, so the outer pager leaves the gesture to that child.
 */
package com.app.tbd.ui.Activity.Tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CustomPager extends ViewPager {

  public CustomPager(Context context) {
    super(context);
  }

  public CustomPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    // The v != this check keeps the pager from treating itself as the nested child.
    if (v != this && v instanceof ViewPager) {
      return true;
    }
    return super.canScroll(v, checkV, dx, x, y);
  }
}
