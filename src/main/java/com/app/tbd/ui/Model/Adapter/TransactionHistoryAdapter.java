/*
 * Feeds a list view whose rows are a points-balance header, a tab switch between recent
 * transactions and points due to expire, a page of rows for the selected tab, and a footer. Each
 * tab keeps its full list (olist0, olist1) and a visible prefix (vlist0, vlist1) that grows ten
 * items at a time through addNext. listIndex picks which pair getCount, getItem and
 * onBindViewHolder read. Position 0 is always the header and the last position the footer, so row
 * data sits at position - 1. Switching to the expiring tab queues a delayed message on PHandler,
 * which opens a bottom sheet of redemption shortcuts if that tab is still selected.
 */
package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Tab.BigDealsActivity;
import com.app.tbd.ui.Activity.Tab.SearchFlightActivity;
import com.app.tbd.ui.Activity.Tab.flight.RedirectAAAct;
import com.app.tbd.ui.Model.Receive.Receipt;
import com.app.tbd.ui.Model.Receive.TransactionHistoryReceive;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends BaseAdapter {
    /**
     * Read only by showDialog, for the stored receipt JSON.
     */
    SharedPrefManager pref;
    private final Activity context;
    /**
     * 0 selects the recent-transactions tab and 1 the expiring-points tab; only the header buttons
     * change it.
     */
    int listIndex;
    /**
     * Full list from setItems; vlist0 holds the prefix currently shown.
     */
    List<TransactionHistoryReceive.LatestTransactions> olist0;
    List<TransactionHistoryReceive.LatestTransactions> vlist0;

    /**
     * Same full/visible pairing for the expiring-points tab.
     */
    List<TransactionHistoryReceive.NextExpiring> olist1;
    List<TransactionHistoryReceive.NextExpiring> vlist1;

    /**
     * Starts on tab 0 with empty lists and a blank balance, so until setItems runs the list shows
     * only the header and the no-history footer.
     */
    public TransactionHistoryAdapter(Activity context, SharedPrefManager pref) {
        this.context = context;
        this.pref = pref;
        listIndex = 0;
        olist0 = new ArrayList<>();
        olist1 = new ArrayList<>();
        vlist0 = new ArrayList<>();
        vlist1 = new ArrayList<>();
        availablePts = "";
        handler = new PHandler();
    }

    /**
     * Shown unchanged as the header's balance text.
     */
    String availablePts;

    /**
     * Null lists become empty lists. Both visible lists are rebuilt from scratch, so each tab
     * shows its first ten items again. listIndex is left alone, so the selected tab survives a
     * reload.
     */
    public void setItems(String availablePts, List<TransactionHistoryReceive.LatestTransactions> list0, List<TransactionHistoryReceive.NextExpiring> list1) {
        this.availablePts = availablePts;

        olist0 = list0 == null ? new ArrayList<TransactionHistoryReceive.LatestTransactions>() : list0;
        olist1 = list1 == null ? new ArrayList<TransactionHistoryReceive.NextExpiring>() : list1;
        vlist0 = new ArrayList<>();
        vlist1 = new ArrayList<>();
        addNext(olist0, vlist0);
        addNext(olist1, vlist1);
        notifyDataSetChanged();
    }

    // Appends up to the next 10 items of list0 to list1
    public <T> void addNext(List<T> list0, List<T> list1) {
        // Starts from the visible list's size, so each call continues where the shown prefix ends;
        // this relies on list1 always being a prefix of list0. Example: a full list of 25 with 20
        // shown adds items 20 to 24 and stops, and a further call adds nothing.
        int index = list1.size();
        for (int i = 0; i < 10; i++) {
            if ((index + i) < list0.size()) {
                list1.add(list0.get(index + i));
            } else {
                break;
            }
        }
    }

    @Override
    public int getCount() {
        // Two extra positions hold the header and footer; an empty tab still gives 2.
        return (listIndex == 0 ? vlist0 : vlist1).size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // Header and footer positions carry no data item.
        if (position == 0) return null;
        if (position == getCount() - 1) return null;
        if (listIndex == 0) {
            return vlist0.get(position - 1);
        } else {
            return vlist1.get(position - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated only when no recycled view is offered; the holder is kept as the
        // view's tag so recycled rows skip the lookups. Every position uses the same layout, and
        // onBindViewHolder picks which section shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.point_expiry_item, parent, false);
            vh = new ViewHolder(convertView);
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(vh, position);
        return convertView;
    }


    /**
     * Created in the constructor without a Looper, so messages run on the thread that built the
     * adapter.
     */
    PHandler handler;
    /**
     * Number of the latest dialog request; each switch to the expiring tab with rows raises it by
     * one.
     */
    int count;

    class PHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // A message is acted on only if it is the latest request. The dialog also appears only
            // if the expiring tab is still selected, and the screen still open, when the delay ends.
            if (count == msg.what) {
                if (listIndex == 1 && !context.isFinishing()) {
                    showDialog();
                }
            }
        }
    }

    /**
     * Used only as a holder of the row's views; the binder fills and clears its fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.ly_header)
        View ly_header;
        @Bind(R.id.txtBigShotPoint)
        TextView txtBigShotPoint;
        @Bind(R.id.btn_1)
        View btn_1;
        @Bind(R.id.btn_2)
        View btn_2;
        @Bind(R.id.indicator_1)
        View indicator_1;
        @Bind(R.id.indicator_2)
        View indicator_2;
        @Bind(R.id.tv_expiry_count)
        TextView tv_expiry_count;

        @Bind(R.id.ly_content)
        View ly_content;
        @Bind(R.id.ly_content_1)
        View ly_content_1;
        @Bind(R.id.txtTransactionDate)
        TextView txtTransactionDate;
        @Bind(R.id.txtHistoryMerchant)
        TextView txtHistoryMerchant;
        @Bind(R.id.txtHistoryPoints)
        TextView txtHistoryPoints;
        @Bind(R.id.transaction_icon)
        ImageView transaction_icon;
        @Bind(R.id.ly_content_2)
        View ly_content_2;
        @Bind(R.id.tv_expiry_date)
        TextView tv_expiry_date;
        @Bind(R.id.transaction_details)
        TextView transaction_details;
        @Bind(R.id.tv_txn_date)
        TextView tv_txn_date;
        @Bind(R.id.transaction_point_history)
        TextView transaction_point_history;
        @Bind(R.id.ly_footer)
        View ly_footer;
        @Bind(R.id.ly_view_more)
        View ly_view_more;
        @Bind(R.id.noTransactionHistoryLayout)
        View noTransactionHistoryLayout;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * All three sections are hidden first because a recycled view may have last shown a different
     * section.
     */
    public void onBindViewHolder(final ViewHolder vh, int position) {

        vh.ly_header.setVisibility(View.GONE);
        vh.ly_content.setVisibility(View.GONE);
        vh.ly_footer.setVisibility(View.GONE);

        if (position == 0) {
            vh.ly_header.setVisibility(View.VISIBLE);
            vh.txtBigShotPoint.setText(availablePts);
            // The badge counts the whole expiring list, not only the rows shown so far.
            vh.tv_expiry_count.setVisibility(olist1.size() > 0 ? View.VISIBLE : View.GONE);
            vh.tv_expiry_count.setText(String.valueOf(olist1.size()));

            if (listIndex == 0) {
                vh.indicator_1.setVisibility(View.VISIBLE);
                vh.indicator_2.setVisibility(View.GONE);
            } else {
                vh.indicator_1.setVisibility(View.GONE);
                vh.indicator_2.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every header bind, closing over this holder; the
            // indicators are switched directly so the header updates at once, and
            // notifyDataSetChanged then redraws the rows for the new tab.
            vh.btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listIndex != 0) {
                        vh.indicator_1.setVisibility(View.VISIBLE);
                        vh.indicator_2.setVisibility(View.GONE);
                        listIndex = 0;
                        notifyDataSetChanged();
                    }
                }
            });
            vh.btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listIndex != 1) {
                        vh.indicator_1.setVisibility(View.GONE);
                        vh.indicator_2.setVisibility(View.VISIBLE);
                        listIndex = 1;
                        notifyDataSetChanged();
                        // Show the expiry dialog after a delay; only the latest request counts
                        if (vlist1.size() > 0) {
                            // sendEmptyMessageDelayed returns false when the message cannot be
                            // queued, and the dialog is then shown at once. Example: tab 2, tab 1,
                            // tab 2 within three seconds posts messages 1 and 2; message 1 arrives
                            // while count is 2 and is ignored, and message 2 shows the dialog.
                            if (!handler.sendEmptyMessageDelayed(++count, 3 * 1000)) {
                                showDialog();
                            }
                        }
                    }
                }
            });


        } else if (position == getCount() - 1) {
            // The footer shows the no-history note when the tab's full list is empty, the
            // view-more button while the visible prefix is shorter than the full list, and neither
            // once every item is shown.
            vh.ly_footer.setVisibility(View.VISIBLE);
            vh.ly_view_more.setVisibility(View.GONE);
            vh.noTransactionHistoryLayout.setVisibility(View.GONE);
            if (listIndex == 0) {
                if (olist0.size() <= 0) {
                    vh.noTransactionHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    // Because addNext only appends, equal sizes mean the whole list is shown,
                    // which hides the button.
                    if (olist0.size() != vlist0.size()) {
                        vh.ly_view_more.setVisibility(View.VISIBLE);
                        vh.ly_view_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shows up to ten more items of this tab; the redraw recomputes
                                // getCount and the footer.
                                addNext(olist0, vlist0);
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            } else {
                if (olist1.size() <= 0) {
                    vh.noTransactionHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    if (olist1.size() != vlist1.size()) {
                        vh.ly_view_more.setVisibility(View.VISIBLE);
                        vh.ly_view_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addNext(olist1, vlist1);
                                notifyDataSetChanged();

                            }
                        });
                    }
                }
            }

        } else {
            vh.ly_content.setVisibility(View.VISIBLE);
            if (listIndex == 0) {
                vh.ly_content_1.setVisibility(View.VISIBLE);
                vh.ly_content_2.setVisibility(View.GONE);
                // Position 1 maps to index 0 because the header takes position 0.
                TransactionHistoryReceive.LatestTransactions item = vlist0.get(position - 1);

                // parseDate receives the source pattern dd/MM/yyyy and the display pattern dd MMM
                // yyyy.
                vh.txtTransactionDate.setText(gfun.parseDate(item.TxnDate, "dd/MM/yyyy", "dd MMM yyyy"));
                vh.txtHistoryMerchant.setText(item.Description);
                // TxnPts must be an integer string, or parseInt throws. The sign picks the icon,
                // while the shown amount is the absolute value; for example, "-1500" displays 1500
                // with the pts suffix and the outgoing icon.
                int points = Integer.parseInt(item.TxnPts);
                vh.txtHistoryPoints.setText(BaseFragment.changeThousand(String.valueOf(Math.abs(Integer.parseInt(item.TxnPts)))) + " " + AnalyticsApplication.getContext().getResources().getString(R.string.pts));
                vh.transaction_icon.setImageResource(points >= 0 ? R.drawable.expiry_point_in : R.drawable.expiry_point_out);

            } else {
                vh.ly_content_1.setVisibility(View.GONE);
                vh.ly_content_2.setVisibility(View.VISIBLE);
                TransactionHistoryReceive.NextExpiring item = vlist1.get(position - 1);
                // CreditedPts is parsed and shown as an absolute value, the same way as TxnPts.
                String ex_points = BaseFragment.changeThousand(String.valueOf(Math.abs(Integer.parseInt(item.CreditedPts)))) + " " + AnalyticsApplication.getContext().getResources().getString(R.string.pts);
                String ex_date = gfun.parseDate(item.ExpirationDate, "dd/MM/yyyy", "dd MMM yyyy");
                // Every occurrence of xxx in the localized message is replaced by the formatted
                // expiry date.
                String ex_m = context.getResources().getString(R.string.px_expire_on).replaceAll("xxx", ex_date);
                vh.tv_expiry_date.setText(ex_m);

                vh.transaction_details.setText(item.Description);
                vh.tv_txn_date.setText(gfun.parseDate(item.CreditedDate, "dd/MM/yyyy", "dd MMM yyyy"));
                vh.transaction_point_history.setText(ex_points);
            }
        }
    }

    /**
     * Builds a new bottom sheet on each call. The receipt JSON stored under RECEIPT is parsed with
     * Gson to decide whether the Big Deals button is offered.
     */
    void showDialog() {
        View dialog_view = context.getLayoutInflater().inflate(R.layout.point_expiry_bottom, null);
        Dialog mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(dialog_view);
        // Cancelable, so the user can dismiss the sheet without choosing an option.
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.show();
        View btn_reward_code = dialog_view.findViewById(R.id.btn_reward_code);
        View btn_big_deal = dialog_view.findViewById(R.id.btn_big_deal);
        View btn_redeem_flight = dialog_view.findViewById(R.id.btn_redeem_flight);
        String res1 = pref.getReceipt().get("RECEIPT");
        Receipt receipt_response = new Gson().fromJson(res1, Receipt.class);
        // Only a status of Y, in any letter case, enables the Big Deals option.
        final boolean receiptStatusFlag = receipt_response.getReceiptStatus().equalsIgnoreCase("Y");


        btn_reward_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mRCIntent = new Intent(context, SearchFlightActivity.class);
                context.startActivity(mRCIntent);
            }
        });
        // When the flag is false, the button is hidden and gets no listener.
        if (receiptStatusFlag) {
            btn_big_deal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mBigDealIntent = new Intent(context, BigDealsActivity.class);
                    context.startActivity(mBigDealIntent);
                }
            });
        } else
            btn_big_deal.setVisibility(View.GONE);
        // The reward-code and redeem-flight buttons always get a listener, each starting its
        // activity from the adapter's activity.
        btn_redeem_flight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mAAIntent = new Intent(context, RedirectAAAct.class);
                context.startActivity(mAAIntent);
            }
        });

    }
}
