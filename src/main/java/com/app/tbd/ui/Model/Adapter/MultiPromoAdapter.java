/*
 * Backs an AdapterView with one promo_list row per MultiPromo. getView reuses the row's ViewHolder
 * from the view tag, loads the banner and logo images, and builds date text from the promo's
 * server-format strings. It then styles the row by category. "PromoList" rows get the sale label,
 * a theme colour chosen by darkside, an arrow and the activation date; other categories get a gray
 * "soon" label and travel dates only. The language code picks between a split count layout and a
 * single translated sentence, and a tap opens details in HomeFragment unless the category is
 * "IncomingPromo".
 */
package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.ui.Activity.Tab.HomeFragment;
import com.app.tbd.ui.Model.JSON.MultiPromo;
import com.app.tbd.utils.AbLogger;
import com.app.tbd.utils.SharedPrefManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MultiPromoAdapter extends BaseAdapter {
    private final Activity context;
    private final List<MultiPromo> promos;
    SharedPrefManager pref;
    HomeFragment fragment;
    /**
     * Scratch values overwritten by every getView call; they hold the dates of whichever row was
     * bound last and only have meaning within that call.
     */
    private Date fromDate;
    private Date toDate;
    private Date activateTo;
    /**
     * A darkside value of "Y", in any case, selects the gray colour for the sale label. A null
     * language is replaced by "en" on first use, and the field keeps that value afterwards.
     */
    private String language, darkside;

    public MultiPromoAdapter(Activity context, ArrayList<MultiPromo> promos, HomeFragment fragment, String language, String darkside) {
        this.context = context;
        this.promos = promos;
        this.fragment = fragment;
        this.language = language;
        this.darkside = darkside;
    }

    @Override
    public int getCount() {
        return promos == null ? 0 : promos.size();
    }

    @Override
    public Object getItem(int position) {
        return promos == null ? null : promos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder vh;
        pref = new SharedPrefManager(context);
        // Only a fresh inflate creates a new ViewHolder; recycled rows get theirs back from the
        // tag. Every field below must therefore be set on each call, or the row would show another
        // promo's state.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.promo_list, parent, false);
            vh = new ViewHolder();
            ButterKnife.bind(vh, view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        vh.promo_desc.setText(promos.get(position).getDescription());

        Glide.with(context).load(promos.get(position).getBanner()).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.promo_banner);
        // Try the offline cache first, fall back to the network on failure
        Picasso.with(context).load(promos.get(position).getBanner()).placeholder(ContextCompat.getDrawable(context, R.drawable.promo_home))
                .networkPolicy(NetworkPolicy.OFFLINE).into(vh.promo_banner, new Callback() {
            @Override
            public void onSuccess() {
                AbLogger.v("Picasso", "Fetch image");
            }

            @Override
            public void onError() {
                // The retry has no network policy, so Picasso may fetch from the network; a second
                // failure is only logged.
                Picasso.with(context).load(promos.get(position).getBanner()).into(vh.promo_banner, new Callback() {
                    @Override
                    public void onSuccess() {
                        AbLogger.v("Picasso", "Fetch image");
                    }

                    @Override
                    public void onError() {
                        AbLogger.v("Picasso", "Could not fetch image");
                    }
                });
            }
        });

        vh.clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, and the promo is read again at click
                // time. The analytics event strips all whitespace from the category name, so "Hot
                // Deals" becomes "click_HotDeals".
                if (!promos.get(position).getPromoCategory().equals("IncomingPromo")) {
                    AnalyticsApplication.FirebaseButtonClick("click_" + removeWhiteSpace(promos.get(position).getCategoryName()), context);
                    fragment.goToPromoDetails(promos.get(position).getPromoCategory(), promos.get(position).getCategoryName(), position);
                }
            }
        });

        Glide.with(context).load(promos.get(position).getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.logo);

        // Any null or unparsable string becomes a null Date here, which convertPromotionDate later
        // renders as an empty string; with both travel dates missing, toDateString is " - ".
        fromDate = convertToDate(promos.get(position).getTravelPeriodFrom());
        toDate = convertToDate(promos.get(position).getTravelPeriodTo());
        activateTo = convertToDate(promos.get(position).getActivationTo());

        String selectDate = context.getString(R.string.select_date_promo_text);
        String toDateString = convertPromotionDate(fromDate, "dd MMM yyyy") + " - " + convertPromotionDate(toDate, "dd MMM yyyy");
        String daysLeft = promos.get(position).getCountdown();

        // This is an exact, case-sensitive match, so any other category, including
        // "IncomingPromo", falls through to the "soon" styling below.
        if (promos.get(position).getPromoCategory().equals("PromoList")) {
            vh.promo_sales.setText(context.getString(R.string.home_sales));
            // Only "Y", in any case, picks the gray colour; null and every other value use the
            // default theme colour.
            if (darkside != null){
                if (darkside.equalsIgnoreCase("Y")){
                    vh.promo_sales.setBackgroundColor(ContextCompat.getColor(context,R.color.default_theme_colour_gray_th));
                    Log.e("Darkside", "Y");
                }else {
                    vh.promo_sales.setBackgroundColor(ContextCompat.getColor(context,R.color.default_theme_colour));
                    Log.e("Darkside", "N");
                }
            }else{
                vh.promo_sales.setBackgroundColor(ContextCompat.getColor(context,R.color.default_theme_colour));
                Log.e("Darkside", "NILL");
            }
            vh.arrow_next.setVisibility(View.VISIBLE);
            String travelText = context.getString(R.string.home_redemption) + " " + context.getString(R.string.home_now) + " " + context.getString(R.string.home_to);

            vh.homePromotionTitle.setVisibility(View.VISIBLE);
            // Produces the travel text, a space, the activation date, ". ", the select-date label,
            // " : ", the travel range and a final ". ".
            vh.homePromotionTitle.setText(travelText + " " + convertPromotionDate(activateTo, "dd MMM yyyy") + ". " + selectDate + " : " + toDateString + ". ");

            // A TextView must be selected for a marquee ellipsize, if the layout sets one, to
            // scroll the long title.
            vh.homePromotionTitle.setSelected(true);

            if (language == null) {
                language = "en";
            }
            // The non-short-circuit | evaluates all three comparisons but gives the same result as
            // ||. English, Malay and Indonesian use first_view, where the number and the day word
            // sit in separate fields.
            if ((language.equalsIgnoreCase("en" )| language.equalsIgnoreCase("ms" )| language.equalsIgnoreCase("id"))) {
                vh.second_view.setVisibility(View.GONE);
                vh.first_view.setVisibility(View.VISIBLE);

                vh.promo_count_day.setText(daysLeft);
                vh.promo_sales_desc.setText(context.getString(R.string.home_left));
                // The singular day word is chosen only for the exact string "1"; a value such as
                // "01" gets the plural.
                if (daysLeft.equals("1")) {
                    vh.promo_count_text.setText(context.getString(R.string.home_day));
                } else {
                    vh.promo_count_text.setText(context.getString(R.string.home_days));
                }
            } else {
                vh.second_view.setVisibility(View.VISIBLE);
                vh.first_view.setVisibility(View.GONE);
                // Other languages show one sentence built by inserting daysLeft into the days_left
                // resource, so each translation places the number itself.
                String translation = String.format(context.getResources().getString(R.string.days_left), daysLeft);
                vh.promo_count_day2.setText(translation);
            }
        } else {
            vh.promo_sales.setText(context.getString(R.string.home_soon));
            vh.promo_sales.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_gray));
            // INVISIBLE hides the arrow but keeps its space in the layout, unlike GONE.
            vh.arrow_next.setVisibility(View.INVISIBLE);

            vh.homePromotionTitle.setVisibility(View.VISIBLE);
            vh.homePromotionTitle.setText(selectDate + " : " + toDateString);
            vh.homePromotionTitle.setSelected(true);
            if (language == null) {
                language = "en";
            }
            // The layout choice is the same as in the sale branch, but with the "to go" wording
            // and the days_to_go resource.
            if ((language.equalsIgnoreCase("en" )| language.equalsIgnoreCase("ms" )| language.equalsIgnoreCase("id"))) {
                vh.second_view.setVisibility(View.GONE);
                vh.first_view.setVisibility(View.VISIBLE);

                vh.promo_count_day.setText(daysLeft);
                vh.promo_sales_desc.setText(context.getString(R.string.home_to_go));
                if (daysLeft.equals("1")) {
                    vh.promo_count_text.setText(context.getString(R.string.home_day));
                } else {
                    vh.promo_count_text.setText(context.getString(R.string.home_days));
                }
            } else {
                vh.second_view.setVisibility(View.VISIBLE);
                vh.first_view.setVisibility(View.GONE);
                String translation = String.format(context.getResources().getString(R.string.days_to_go), daysLeft);
                vh.promo_count_day2.setText(translation);
            }

        }
        // These lines run after either branch, so first_view's count fields hold the current value
        // even when second_view is the one shown.
        vh.promo_count_day.setText(daysLeft);
        if (daysLeft.equals("1")) {
            vh.promo_count_text.setText(context.getString(R.string.home_day));
        } else {
            vh.promo_count_text.setText(context.getString(R.string.home_days));
        }

        return view;
    }

    public String removeWhiteSpace(String string) {
        return string.replaceAll("\\s+", "");
    }

    public Date convertToDate(String dateString) {
        // Parses the pattern in the default time zone. Any exception, including one from a null
        // string, is swallowed and null is returned.
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = serverFormat.parse(dateString);
        } catch (Exception ex) {
        }
        return date;
    }

    public static String convertPromotionDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        // Month names from "MMM" follow the device's default locale, not the language field.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    static class ViewHolder {
        @Bind(R.id.promo_sales)
        TextView promo_sales;
        @Bind(R.id.promo_count_day)
        TextView promo_count_day;
        @Bind(R.id.promo_banner)
        ImageView promo_banner;
        @Bind(R.id.promo_sales_desc)
        TextView promo_sales_desc;
        @Bind(R.id.promo_desc)
        TextView promo_desc;
        @Bind(R.id.homePromotionTitle)
        TextView homePromotionTitle;
        @Bind(R.id.promo_count_text)
        TextView promo_count_text;
        @Bind(R.id.clickable)
        RelativeLayout clickable;
        @Bind(R.id.arrow_next)
        ImageView arrow_next;
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.first_view)
        LinearLayout first_view;
        @Bind(R.id.second_view)
        LinearLayout second_view;
        @Bind(R.id.promo_count_day2)
        TextView promo_count_day2;

    }
}
