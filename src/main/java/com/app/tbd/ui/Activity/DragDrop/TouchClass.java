package com.app.tbd.ui.Activity.DragDrop;

import android.content.ClipData;
import android.view.View;

/**
 * Starts dragging the long-pressed view. The drag carries the view's tag as plain text (an add-on
 * offer's SSR code), for the drop target to read from the ClipData; the view itself is the local
 * state.
 */
public class TouchClass implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        if (view.getTag() == null) {
            return false;
        }
        ClipData data = ClipData.newPlainText("SSR_CODE", view.getTag().toString());
        View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
        view.startDrag(data, shadow, view, 0);
        return true;
    }
}
