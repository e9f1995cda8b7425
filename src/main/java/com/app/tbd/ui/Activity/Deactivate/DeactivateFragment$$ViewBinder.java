/*
 * Binds and releases the eight views a DeactivateFragment uses, matching each field to a layout
 * id. bind looks up each id in the given source through the finder and casts it to the field's
 * type. Every view is required, so a missing id fails with the quoted field name in the message.
 * unbind sets all eight fields back to null, so the fragment holds no views after its layout is
 * torn down.
 */
package com.app.tbd.ui.Activity.Deactivate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class DeactivateFragment$$ViewBinder<T extends DeactivateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Lookups run in field order, so the first missing view throws and the fields after it
        // stay unbound.
        target.deactivate_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.deactivate_title, "field 'deactivate_title'"), R.id.deactivate_title, "field 'deactivate_title'");
        target.deactivate_subtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.deactivate_subtitle, "field 'deactivate_subtitle'"), R.id.deactivate_subtitle, "field 'deactivate_subtitle'");
        target.deactivate_button1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.deactivate_button1, "field 'deactivate_button1'"), R.id.deactivate_button1, "field 'deactivate_button1'");
        target.deactivate_button2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.deactivate_button2, "field 'deactivate_button2'"), R.id.deactivate_button2, "field 'deactivate_button2'");
        target.deactivate_textBelow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.deactivate_textBelow, "field 'deactivate_textBelow'"), R.id.deactivate_textBelow, "field 'deactivate_textBelow'");
        target.deactivate_backImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.deactivate_backImage, "field 'deactivate_backImage'"), R.id.deactivate_backImage, "field 'deactivate_backImage'");
        target.text_foot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_foot, "field 'text_foot'"), R.id.text_foot, "field 'text_foot'");
        target.custom_button = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.custom_button, "field 'custom_button'"), R.id.custom_button, "field 'custom_button'");
    }

    @Override
    public void unbind(T target) {
        // Runs through ButterKnife.unbind in the fragment's onDestroyView. Only the fields are
        // reset; the views themselves are left untouched.
        target.deactivate_title = null;
        target.deactivate_subtitle = null;
        target.deactivate_button1 = null;
        target.deactivate_button2 = null;
        target.deactivate_textBelow = null;
        target.deactivate_backImage = null;
        target.text_foot = null;
        target.custom_button = null;
    }
}
