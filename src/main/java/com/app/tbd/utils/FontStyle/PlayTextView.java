package com.app.tbd.utils.FontStyle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView that layouts name for text in the app's display font. No font file ships with the
 * app, so it draws in the default typeface.
 */
public class PlayTextView extends TextView {

    public PlayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
