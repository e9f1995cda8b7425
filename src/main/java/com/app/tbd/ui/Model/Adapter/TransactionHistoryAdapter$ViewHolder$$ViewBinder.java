/*
 * Connects each widget of the transaction-history row layout to the matching field of the
 * adapter's ViewHolder, and later clears those fields. bind looks up every view id in the given
 * source through the ButterKnife finder. Fields declared as plain View are stored as found, and
 * the TextView and ImageView fields are first cast through castView. unbind sets the same fields
 * back to null, so bind must have run before any code reads them.
 */
package com.app.tbd.ui.Model.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tbd.R;

/**
 * The type parameter lets one binder serve ViewHolder or any subclass, since it only touches
 * fields declared on ViewHolder.
 */
public class TransactionHistoryAdapter$ViewHolder$$ViewBinder<T extends TransactionHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each found view is stored in its field
        // right after it is looked up.
        View view;
        // findRequiredView raises an error when the id is missing from source; the quoted text
        // names the field in that error so a layout mismatch can be traced.
        view = finder.findRequiredView(source, R.id.ly_header, "field 'ly_header'");
        target.ly_header = view;
        view = finder.findRequiredView(source, R.id.txtBigShotPoint, "field 'txtBigShotPoint'");
        // castView converts the found view to the field's declared type, here TextView, and takes
        // the id and field description again for its error message if the cast fails.
        target.txtBigShotPoint = finder.castView(view, R.id.txtBigShotPoint, "field 'txtBigShotPoint'");
        view = finder.findRequiredView(source, R.id.btn_1, "field 'btn_1'");
        target.btn_1 = view;
        view = finder.findRequiredView(source, R.id.btn_2, "field 'btn_2'");
        target.btn_2 = view;
        view = finder.findRequiredView(source, R.id.indicator_1, "field 'indicator_1'");
        target.indicator_1 = view;
        view = finder.findRequiredView(source, R.id.indicator_2, "field 'indicator_2'");
        target.indicator_2 = view;
        view = finder.findRequiredView(source, R.id.tv_expiry_count, "field 'tv_expiry_count'");
        target.tv_expiry_count = finder.castView(view, R.id.tv_expiry_count, "field 'tv_expiry_count'");
        view = finder.findRequiredView(source, R.id.ly_content, "field 'ly_content'");
        target.ly_content = view;
        view = finder.findRequiredView(source, R.id.ly_content_1, "field 'ly_content_1'");
        target.ly_content_1 = view;
        view = finder.findRequiredView(source, R.id.txtTransactionDate, "field 'txtTransactionDate'");
        target.txtTransactionDate = finder.castView(view, R.id.txtTransactionDate, "field 'txtTransactionDate'");
        view = finder.findRequiredView(source, R.id.txtHistoryMerchant, "field 'txtHistoryMerchant'");
        target.txtHistoryMerchant = finder.castView(view, R.id.txtHistoryMerchant, "field 'txtHistoryMerchant'");
        view = finder.findRequiredView(source, R.id.txtHistoryPoints, "field 'txtHistoryPoints'");
        target.txtHistoryPoints = finder.castView(view, R.id.txtHistoryPoints, "field 'txtHistoryPoints'");
        view = finder.findRequiredView(source, R.id.transaction_icon, "field 'transaction_icon'");
        // The only ImageView field; its cast target differs from the TextView casts around it.
        target.transaction_icon = finder.castView(view, R.id.transaction_icon, "field 'transaction_icon'");
        view = finder.findRequiredView(source, R.id.ly_content_2, "field 'ly_content_2'");
        target.ly_content_2 = view;
        view = finder.findRequiredView(source, R.id.tv_expiry_date, "field 'tv_expiry_date'");
        target.tv_expiry_date = finder.castView(view, R.id.tv_expiry_date, "field 'tv_expiry_date'");
        view = finder.findRequiredView(source, R.id.transaction_details, "field 'transaction_details'");
        target.transaction_details = finder.castView(view, R.id.transaction_details, "field 'transaction_details'");
        view = finder.findRequiredView(source, R.id.tv_txn_date, "field 'tv_txn_date'");
        target.tv_txn_date = finder.castView(view, R.id.tv_txn_date, "field 'tv_txn_date'");
        view = finder.findRequiredView(source, R.id.transaction_point_history, "field 'transaction_point_history'");
        target.transaction_point_history = finder.castView(view, R.id.transaction_point_history, "field 'transaction_point_history'");
        view = finder.findRequiredView(source, R.id.ly_footer, "field 'ly_footer'");
        target.ly_footer = view;
        view = finder.findRequiredView(source, R.id.ly_view_more, "field 'ly_view_more'");
        target.ly_view_more = view;
        view = finder.findRequiredView(source, R.id.noTransactionHistoryLayout, "field 'noTransactionHistoryLayout'");
        // The last of the 21 fields the holder marks with @Bind; adding a field to the holder
        // needs a matching lookup here and a null-out in unbind.
        target.noTransactionHistoryLayout = view;
    }

    /**
     * Nulls each of the 21 fields that bind assigned, in the same order, so the holder stops
     * holding the row's views; reading a field after this gives null.
     */
    @Override
    public void unbind(T target) {
        target.ly_header = null;
        target.txtBigShotPoint = null;
        target.btn_1 = null;
        target.btn_2 = null;
        target.indicator_1 = null;
        target.indicator_2 = null;
        target.tv_expiry_count = null;
        target.ly_content = null;
        target.ly_content_1 = null;
        target.txtTransactionDate = null;
        target.txtHistoryMerchant = null;
        target.txtHistoryPoints = null;
        target.transaction_icon = null;
        target.ly_content_2 = null;
        target.tv_expiry_date = null;
        target.transaction_details = null;
        target.tv_txn_date = null;
        target.transaction_point_history = null;
        target.ly_footer = null;
        target.ly_view_more = null;
        target.noTransactionHistoryLayout = null;
    }
}
