/*
 * Feeds a list of payment cards to a list view, one row per card. getView reuses a recycled row
 * through its tagged ViewHolder, which the binder fills. Cards whose type equals the big_pay
 * string show the type, the description and a regrouped card number, and reveal hideLayout. Every
 * other card shows only its description and collapses hideLayout. reformatCardNo does the
 * regrouping.
 */
package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.ui.Model.JSON.CardDetails;

import java.util.ArrayList;
import java.util.List;

public class CreditCardAdapter extends BaseAdapter {
    private final Activity context;
    private final List<CardDetails> cards;
    /**
     * Loaded once in the constructor and compared against each card's type, so the match is exact
     * and case-sensitive.
     */
    String bigPayString;

    public CreditCardAdapter(Activity context, ArrayList<CardDetails> cards) {
        this.context = context;
        this.cards = cards;
        bigPayString = context.getResources().getString(R.string.big_pay);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object getItem(int i) {
        return cards == null ? null : cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder cell = null;
        // No recycled row: inflate one, bind a fresh holder and tag it. A recycled row brings its
        // holder back through the tag.
        if (view == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.pay_card_child, viewGroup, false);
            cell = new ViewHolder();
            ButterKnife.bind(cell, view);
            view.setTag(cell);
        } else {
            cell = (ViewHolder) view.getTag();
        }
        if (cards.get(i).getType().equals(bigPayString)) {
            String payCardNo = reformatCardNo(cards.get(i).getCardNumber());
            cell.pay_card_type.setText(cards.get(i).getType());
            cell.pay_card_info.setText(cards.get(i).getCadDescription() + " " + payCardNo);
            cell.hideLayout.setVisibility(View.VISIBLE);
        } else {
            cell.pay_card_type.setText(cards.get(i).getDescription());
            // Both branches set visibility because a recycled row keeps the state left by the card
            // it showed before.
            cell.hideLayout.setVisibility(View.GONE);
        }
        return view;
    }

    // Replaces spaces with underscores and groups the number into blocks of four from the end
    public String reformatCardNo(String str) {
        str = str.replace(' ', '_');
        StringBuilder sb = new StringBuilder(str);
        // Inserts run from the right, so earlier indexes stay valid. For example, "12345678" gets
        // a space at index 4 and becomes "1234 5678", and "1234567" gets one at index 3 and
        // becomes "123 4567". Because the loop stops at i > 0, no leading space is added, and four
        // or fewer characters come back unchanged.
        for (int i = sb.length() - 4; i > 0; i -= 4) {
            sb.insert(i, " ");
        }
        return sb.toString();

    }

    /**
     * The fields are package-private because the binder class assigns them directly.
     */
    static class ViewHolder {
        @Bind(R.id.pay_card_check)
        ImageView pay_card_check;
        @Bind(R.id.pay_card_type)
        TextView pay_card_type;
        @Bind(R.id.pay_card_info)
        TextView pay_card_info;
        @Bind(R.id.hideLayout)
        LinearLayout hideLayout;
    }
}
