/*
 * Connects a MultiPromoAdapter.ViewHolder to the views of one promo_list row. bind looks up each
 * of the holder's thirteen ids in the row and assigns the view, cast to the field's type. unbind
 * clears the same thirteen fields. ButterKnife.bind(vh, view) in MultiPromoAdapter finds this
 * class by its name, which is built from the holder's class name.
 */
package com.app.tbd.ui.Model.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

public class MultiPromoAdapter$ViewHolder$$ViewBinder<T extends MultiPromoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails when the id is absent from source, and the quoted field
     * description is used in that failure. castView then casts to the declared field type and
     * reports the same description if the cast fails, so a mismatched layout fails here at bind
     * time rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each find is immediately followed by its cast.
        View view;
        view = finder.findRequiredView(source, R.id.promo_sales, "field 'promo_sales'");
        target.promo_sales = (TextView) finder.castView(view, R.id.promo_sales, "field 'promo_sales'");
        view = finder.findRequiredView(source, R.id.promo_count_day, "field 'promo_count_day'");
        target.promo_count_day = (TextView) finder.castView(view, R.id.promo_count_day, "field 'promo_count_day'");
        view = finder.findRequiredView(source, R.id.promo_banner, "field 'promo_banner'");
        target.promo_banner = (ImageView) finder.castView(view, R.id.promo_banner, "field 'promo_banner'");
        view = finder.findRequiredView(source, R.id.promo_sales_desc, "field 'promo_sales_desc'");
        target.promo_sales_desc = (TextView) finder.castView(view, R.id.promo_sales_desc, "field 'promo_sales_desc'");
        view = finder.findRequiredView(source, R.id.promo_desc, "field 'promo_desc'");
        target.promo_desc = (TextView) finder.castView(view, R.id.promo_desc, "field 'promo_desc'");
        view = finder.findRequiredView(source, R.id.homePromotionTitle, "field 'homePromotionTitle'");
        target.homePromotionTitle = (TextView) finder.castView(view, R.id.homePromotionTitle, "field 'homePromotionTitle'");
        view = finder.findRequiredView(source, R.id.promo_count_text, "field 'promo_count_text'");
        target.promo_count_text = (TextView) finder.castView(view, R.id.promo_count_text, "field 'promo_count_text'");
        view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
        target.clickable = (RelativeLayout) finder.castView(view, R.id.clickable, "field 'clickable'");
        view = finder.findRequiredView(source, R.id.arrow_next, "field 'arrow_next'");
        target.arrow_next = (ImageView) finder.castView(view, R.id.arrow_next, "field 'arrow_next'");
        view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
        target.logo = (ImageView) finder.castView(view, R.id.logo, "field 'logo'");
        // first_view and second_view are the two alternative countdown layouts that the adapter
        // switches between according to language.
        view = finder.findRequiredView(source, R.id.first_view, "field 'first_view'");
        target.first_view = (LinearLayout) finder.castView(view, R.id.first_view, "field 'first_view'");
        view = finder.findRequiredView(source, R.id.second_view, "field 'second_view'");
        target.second_view = (LinearLayout) finder.castView(view, R.id.second_view, "field 'second_view'");
        view = finder.findRequiredView(source, R.id.promo_count_day2, "field 'promo_count_day2'");
        target.promo_count_day2 = (TextView) finder.castView(view, R.id.promo_count_day2, "field 'promo_count_day2'");
    }

    /**
     * Drops every view reference the holder took in bind, so the holder no longer points into the
     * row's view tree.
     */
    @Override public void unbind(T target) {
        target.promo_sales = null;
        target.promo_count_day = null;
        target.promo_banner = null;
        target.promo_sales_desc = null;
        target.promo_desc = null;
        target.homePromotionTitle = null;
        target.promo_count_text = null;
        target.clickable = null;
        target.arrow_next = null;
        target.logo = null;
        target.first_view = null;
        target.second_view = null;
        target.promo_count_day2 = null;
    }
}
