/*
 * Collects static helpers shared by the app's screens: tab navigation, launching other apps or the
 * browser, number and money formatting, date reformatting, warning dialogs, link styling in
 * TextViews, card number masking, locale switching, baggage text shortening and image loading with
 * Glide or Picasso. The class holds no instance state. The only state it touches is the process
 * default Locale, the activity's Resources configuration and the "CommonPrefs" SharedPreferences.
 * changeLocale normalises a language, applies it and stores it through saveLocale. loadLocale
 * later reads the same Language and Country keys and applies them by the same rules, so the two
 * must stay in step.
 */
package com.app.tbd.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.Tab.BigDealsActivity;
import com.app.tbd.ui.Activity.Tab.HomeActivity;
import com.app.tbd.ui.Activity.Tab.ProfileActivity;
import com.app.tbd.ui.Activity.Tab.SearchFlightActivity;
import com.app.tbd.ui.Dialog.gDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class gfun {
    /**
     * Pattern strings for SimpleDateFormat, for example as formatDate's template: df1 gives
     * day/month/year with a numeric month, df2 a three-letter month name.
     */
    public static final String df1      = "dd/MM/yyyy";
    public static final String df2      = "dd MMM yyyy";

    public static final String go_to_main = "go_to_main";
    public static final String t_point = "t_point";
    public static final String t_ftype = "t_ftype";

    /**
     * Fixed to US rather than the app language, so stdDec and formatDate keep comma grouping, a
     * dot decimal and English month names even after changeLocale.
     */
    public static Locale getLocale() {
        return Locale.US;
    }

    public static Drawable getDrawable(Activity activity, int R_drawable_img){
        final Drawable drawable;
        // Activity.getDrawable(int) exists only from API 21, so older devices go through
        // VectorDrawableCompat and vector XML resources still load.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = activity.getDrawable(R_drawable_img);
        } else {
            drawable = VectorDrawableCompat.create(activity.getResources(), R_drawable_img, activity.getTheme());
        }
        return drawable;
    }

    /**
     * Link span that keeps the colour URLSpan sets but draws no underline; super must run first
     * because it turns the underline on.
     */
    static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Replaces URLSpan's default click, which opens the URL, with the supplied listener; with a
     * null listener a click does nothing.
     */
    static class URLSpanNoUnderline2 extends URLSpanNoUnderline {
        View.OnClickListener onClickListener;

        public URLSpanNoUnderline2(String url, View.OnClickListener onClickListener) {
            super(url);
            this.onClickListener = onClickListener;

        }

        public void onClick(View widget){
            if(onClickListener != null){
                onClickListener.onClick(widget);
            }
        }
    }

    public enum Page{
        HomeActivity,
        ProfileActivity,
        SearchFlightActivity,
        BigDealsActivity
    }

    public static void redirect(Activity activity, Page page){
        redirect(activity, page, null);
    }

    /**
     * Maps the Page to its activity class and starts it with FLAG_ACTIVITY_CLEAR_TOP. It then
     * finishes the caller and the activities below it in the task that share its affinity.
     */
    public static void redirect(Activity activity, Page page, OnSetupIntent onSetupIntent) {
        Class<?> cls;
        switch (page){
            case HomeActivity:
                cls = HomeActivity.class;
                break;
            case ProfileActivity:
                cls = ProfileActivity.class;
                break;
            case SearchFlightActivity:
                cls = SearchFlightActivity.class;
                break;
            case BigDealsActivity:
                cls = BigDealsActivity.class;
                break;
            default:
                // Unreachable for the four current Page values; it keeps cls definitely assigned
                // and would send any new value to Home.
                cls = HomeActivity.class;
                break;
        }

        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Runs before startActivity so that extras or flags added by the hook reach the new
        // activity.
        if (onSetupIntent != null)
            onSetupIntent.onSetup(intent);

        activity.startActivity(intent);
        // Called after startActivity, so the target is already launched when the current stack is
        // closed.
        activity.finishAffinity();
    }

    public static void launchApp(Activity activity, String packageName){
        final PackageManager pm = activity.getPackageManager();
        try {
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            // A null launch intent means the package has no launchable activity; throwing sends
            // that case down the same store fallback as a missing package.
            if(null == intent) throw new PackageManager.NameNotFoundException();

            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            activity.startActivity(intent);

        } catch (PackageManager.NameNotFoundException e) {
            AbLogger.e("Launch", "NameNotFoundException");
            // If failed to open try to redirect to playstore
            try {
                // The market: scheme needs a store app; if none handles it,
                // ActivityNotFoundException switches to the web page. An exception from that last
                // startActivity is not caught.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }

    /**
     * There is no handler check, so startActivity throws ActivityNotFoundException if nothing can
     * open the URI.
     */
    public static void launchBrowser(Context context, String url){
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        context.startActivity(intent);
    }

    public interface OnSetupIntent{
        void onSetup(Intent intent);
    }


    ///////////////// MONEY FORMAT /////////////////

    public static String stdDec(int num){
        // Grouped integer with US separators: 1234567 becomes "1,234,567" and -5000 becomes
        // "-5,000".
        return String.format(getLocale(), "%,d", num);
    }

    public static String stdDec(double _num){
        // The cast truncates toward zero rather than rounding: 1234.99 gives "1,234" and -2.7
        // gives "-2". Values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        int num = (int) _num;
        return stdDec(num);
    }

    public static String stdDec(String _num){
        // Accepts only a plain integer; "12.5" or "1,234" throws NumberFormatException.
        int num = Integer.parseInt(_num);
        return stdDec(num);
    }

    public static String stdDec(double _num, String divider){
        // Divider "0" means no decimals, truncated like the cast above. Any other non-null value
        // gives two rounded decimals without grouping, so 1234.567 gives "1234.57". A null divider
        // throws NullPointerException.
        if(divider.equals("0")){
            return Integer.toString((int) _num);
        }
        else {
            return String.format(getLocale(), "%.2f", _num);
        }
    }

    public static double ceil(double _num, String divider){
        // Divider "0" rounds up to a whole number: 12.1 gives 13.0 and -12.9 gives -12.0.
        if(divider.equals("0")){
            return Math.ceil(_num);
        }
        else{
            // Rounds up to the next hundredth using the decimal value: 12.341 becomes 12.35, 1.10 stays 1.10.
            return BigDecimal.valueOf(_num).setScale(2, RoundingMode.CEILING).doubleValue();
        }
    }

    public static String stdDec(double _num, int limit_decimal){
        // Only 0 truncates to an integer string; any other limit, even 5 or -1, yields exactly two
        // decimals.
        if (limit_decimal == 0){
            return String.valueOf((int) _num);
        }
        else {
            final DecimalFormatSymbols df = new DecimalFormatSymbols(getLocale());
            // The separators are forced so the output never depends on the locale; the "##0.00"
            // pattern applies no grouping, so 1234.5 gives "1234.50".
            df.setDecimalSeparator('.');
            df.setGroupingSeparator(',');

            DecimalFormat decimalFormat = new DecimalFormat("##0.00", df);
            // DecimalFormat rounds HALF_EVEN by default, so 0.125, which a double holds exactly,
            // gives "0.12" rather than "0.13".
            return decimalFormat.format(_num);
        }
    }

    // converts double to string formated to 2 decimal place
    public static String dp2(double num){
        // Uses the default locale's symbols, which Locale.setDefault in changeLocale and
        // loadLocale can change, unlike stdDec(double, int) with its forced separators.
        DecimalFormat format = new DecimalFormat("##0.00");
        return format.format(num);
    }

    // converts double to string formated to 5 decimal place
    public static String dp5(double num){
        // Always five decimals, rounded HALF_EVEN; for example 1.5 gives "1.50000".
        DecimalFormat format = new DecimalFormat("##0.00000");
        return format.format(num);
    }

    ///////////////// DATE FUNCTION /////////////////

    public static String reformatCardNo(String cardNum){
        // Spaces already in the input become underscores, so only the inserted spaces separate
        // groups.
        String newStr = cardNum.replace(' ', '_');
        StringBuilder formatStr = new StringBuilder(newStr);

        // Inserts from the right end so the earlier indices stay valid: "1234567890" gets spaces
        // at 6 then 2, giving "12 3456 7890". Inputs of four characters or fewer are unchanged.
        for(int x = formatStr.length()-4; x > 0; x = x - 4) {
            formatStr.insert(x, " ");
        }
        System.out.println(formatStr.toString());
        return formatStr.toString();
    }

    public static String reformatDate(String mydate){
        // Parses year-month-day and outputs a two-digit month and year, returning null if parsing
        // fails. SimpleDateFormat is lenient by default, so an out-of-range month rolls over
        // instead of failing.
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("MM / yy");

        Date date = null;
        try {
            date = originalFormat.parse(mydate);
            String formattedDate = targetFormat.format(date);
            return formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String reformatDate2(String mydate){
        // Month names are parsed and printed in the default locale, which changeLocale and
        // loadLocale set, so input written in another language fails and yields null. The output
        // adds a short weekday name.
        SimpleDateFormat originalFormat = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyy, EEE");

        Date date = null;
        try {
            date = originalFormat.parse(mydate);
            String formattedDate = targetFormat. format(date);
            return formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String reformatDate3(String mydate){
        SimpleDateFormat originalFormat = new SimpleDateFormat("dd MMM yyyy");
        // Same as reformatDate2, but with the full weekday name.
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyy, EEEE");

        Date date = null;
        try {
            date = originalFormat.parse(mydate);
            String formattedDate = targetFormat. format(date);
            return formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Date getRedemptionDate(){
        // set(year, month, day) leaves the time of day unchanged, so the result falls on the first
        // day of next year at the current clock time.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        calendar.set(currentYear, 0, 1); // set to january 1
        calendar.add(Calendar.YEAR, 1); //sum one year
        return calendar.getTime();
    }

    public static String formatDate(Date date, String template) {
        // Null in gives null out; the US locale keeps month and day names in English whatever the
        // app language.
        if (date == null)
            return null;

        return new SimpleDateFormat(template, getLocale()).format(date);
    }

    public static String parseDate(String date_, String from, String to){
        Date date;
        String newDate = date_;
        try {
            // If parsing fails the input string is returned unchanged, unlike the reformatDate
            // methods, which return null.
            date = new SimpleDateFormat(from,Locale.US).parse(date_);
            newDate= new SimpleDateFormat(to,Locale.US).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    public static void getDate(String dateStg, String day, String month){
        String monthStr = null, yearStr = null;

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dd = new SimpleDateFormat("MM");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy");

        try {
            Date date = df.parse(dateStg);

            monthStr = dd.format(date);
            yearStr = monthFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static String parseStringDateToTime(String stringDate) {
        String timeOutput = "";
        // The pattern has no zone, so the string is read and printed in the default time zone with
        // no shift. Parsing stops after the seconds, so a value ending T14:05:00.000Z still gives
        // "14:05". A failure returns an empty string.
        SimpleDateFormat formatter5 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");

        Date date;
        try {
            date = formatter5.parse(stringDate);
            return time.format(date).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeOutput;
    }

    ///////////////// DIALOG FUNCTION /////////////////

    // Sweet Alert Static Function
    public static void showWarning(Activity mActivity, String title, String message, String affirmative, String negative, SweetAlertDialog.OnSweetClickListener affirmativeClick, SweetAlertDialog.OnSweetClickListener negativeClick){
        // Two-button warning built on gDialog with the caller's button texts and click listeners
        // attached as given.
        SweetAlertDialog dialog = new gDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .showCancelButton(true)
                .setCancelText(negative)
                .setConfirmText(affirmative)
                .setConfirmClickListener(affirmativeClick)
                .setCancelClickListener(negativeClick);

        dialog.show();
    }

    public static void showWarning(Activity mActivity, String title, String message, String affirmative){
        // One-button variant on a plain SweetAlertDialog. Its listener only dismisses, and
        // setCancelable(false) below stops the back button from closing it.
        SweetAlertDialog dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText(affirmative)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });

        dialog.setCancelable(false);
        dialog.show();
    }

    public static void setupURL(Activity activity, TextView textView, String html, @ColorRes int color){
        // Html.fromHtml turns anchor tags into URLSpan links, and LinkMovementMethod is what makes
        // them respond to taps. The colour argument is a resource id, resolved through
        // ContextCompat.
        textView.setText(
                Spannable.Factory.getInstance()
                        .newSpannable(Html.fromHtml(html))
                );

        textView.setLinksClickable(true);
        textView.setLinkTextColor(ContextCompat.getColor(activity, color));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static Spannable removeUnderlines(String str) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(str));
        // getSpans returns an array snapshot, so the replacement spans added in the loop are not
        // visited again.
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            // span.getURL() is evaluated on the removed span before the variable is reassigned, so
            // each link keeps its URL and its start and end.
            span = new URLSpanNoUnderline(span.getURL());
            spannable.setSpan(span, start, end, 0);
        }

        return spannable;
    }

    /**
     * Every link in the text calls the same listener whatever its URL; the URL stays on the span
     * but is not opened.
     */
    public static Spannable removeUnderlines(String str, View.OnClickListener onClickListener) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(str));
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            span = new URLSpanNoUnderline2(span.getURL(), onClickListener);
            spannable.setSpan(span, start, end, 0);
        }

        return spannable;
    }

    ///////////////// MASK FORMATING /////////////////

    public static String formatCardNumber(String cardNo){
        // Shows only the trailing group, of length % 4 characters, or 4 when the length is a
        // multiple of 4, after one "**** " per preceding group. For example, 16 characters give
        // three masks and the last 4, and 10 give "**** **** " plus the last 2. Lengths of 4 or
        // less are returned unmasked.
        int cardNumberLength=cardNo.length();
        if (cardNumberLength > 4) {
            String format="";
            int maskedGroupCount = cardNumberLength % 4 != 0 ? (cardNumberLength / 4) : (cardNumberLength/4) -1;
            int lastGroupLength = cardNumberLength %4;

            for (int x = 0; x < maskedGroupCount; x++) {
                format = format + "**** ";
            }

            return format + cardNo.substring(cardNumberLength-(lastGroupLength !=0 ? lastGroupLength : 4), cardNumberLength);
        }
        else{
            return cardNo;
        }
    }

    ///////////////// LANGUAGE /////////////////

    public static Locale changeLocale(Activity activity, String language) {
        // The country comes from SharedPrefManager's saved country code, not from the CommonPrefs
        // Country key that loadLocale reads; a missing value is treated as empty.
        SharedPrefManager gsession=new SharedPrefManager(activity);
        String SAVED_COUNTRY_CODE =   gsession.getSavedCountryCode().get("SAVED_COUNTRY_CODE");
        if (SAVED_COUNTRY_CODE == null)
            SAVED_COUNTRY_CODE = "";

        String languageToLoad = language;
        String countryToLoad = "";
        // Normalisation shared with loadLocale: empty or null becomes "en" and "tt" becomes "th".
        // Only "zh" with a saved cn or tw keeps a country, so zh with tw gives zh_TW while zh with
        // sg gives plain zh.
        if(language == null || language.equalsIgnoreCase("")) {
            languageToLoad = "en";
        } else if(language.equalsIgnoreCase("tt")) {
            languageToLoad = "th";
        } else {
            // Chinese keeps the saved country only for cn / tw
            if(language.equalsIgnoreCase("zh"))
                if(SAVED_COUNTRY_CODE.equalsIgnoreCase("cn") || SAVED_COUNTRY_CODE.equalsIgnoreCase("tw")) {
                    countryToLoad = SAVED_COUNTRY_CODE;
                }
        }

        Locale locale;
        if (countryToLoad.equalsIgnoreCase("")){
            locale = new Locale(languageToLoad);
        }else {
            locale = new Locale(languageToLoad, countryToLoad);
        }

        Locale.setDefault(locale);
        // Copies the current configuration so density, orientation and the rest survive; only the
        // locale is replaced before the activity's resources are updated.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.locale = locale;
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());

        // Saves the normalised values, so a later loadLocale reads "en" rather than an empty
        // string, and an empty country for every case except zh with cn or tw.
        saveLocale(activity, languageToLoad, countryToLoad);

        AbLogger.d("changeLocale", languageToLoad + "," + countryToLoad);
        return locale;
    }

    public static Locale loadLocale(Activity activity){
        // Reads what saveLocale wrote and applies it by the same rules as changeLocale, but does
        // not save it back.
        final SharedPreferences mPrefs = activity.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String language = mPrefs.getString("Language", "");
        String country = mPrefs.getString("Country", "");

        String languageToLoad = language;
        String countryToLoad = "";
        if(language == null || language.equalsIgnoreCase("")) {
            languageToLoad = "en";
        } else if(language.equalsIgnoreCase("tt")) {
            languageToLoad = "th";
        } else {
            if(language.equalsIgnoreCase("zh"))
                if(country.equalsIgnoreCase("cn") || country.equalsIgnoreCase("tw")) {
                    countryToLoad = country;
                }
        }

        Locale locale;
        if (countryToLoad.equalsIgnoreCase("")){
            locale = new Locale(languageToLoad);
        }else {
            locale = new Locale(languageToLoad, countryToLoad);
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.locale = locale;
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());

        AbLogger.d("loadLocale", languageToLoad + "," + countryToLoad);
        return (locale);
    }

    private static void saveLocale(Activity activity, String lang, String country) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE).edit();
        editor.putString("Language", lang);
        editor.putString("Country", country);
        // commit writes synchronously, so a loadLocale right after changeLocale already sees the
        // new values.
        editor.commit();

        AbLogger.d("saveLocale", lang + "," + country);
    }

    public static String getBaggageDescription(String descStr, String charge_currency_baggage) {
        // The match is case-insensitive through the lower-cased copy; any text without "baggage"
        // is returned unchanged.
        String lowerCase = descStr.toLowerCase();
        if (!lowerCase.contains("baggage")) {
            return descStr;
        }
        // Weights are tested from heaviest to lightest and the first hit wins; for example
        // ("Checked baggage 25kg", "X 50") gives "X 50 25kg".
        if (lowerCase.contains("40kg")) {
            return charge_currency_baggage +" 40kg";
        }
        if (lowerCase.contains("35kg")) {
            return charge_currency_baggage +" 35kg";
        }
        if (lowerCase.contains("30kg")) {
            return charge_currency_baggage +" 30kg";
        }
        if (lowerCase.contains("25kg")) {
            return charge_currency_baggage +" 25kg";
        }
        if (lowerCase.contains("20kg")) {
            return charge_currency_baggage +" 20kg";
        }
        // Reached for baggage text that contains none of the five listed weights; the charge is
        // not included in this result.
        return "Less than 20kg";
    }



    ///////////////// IMAGE /////////////////

    public static void setImage(Context context, ImageView imgView, String url){
        // Shows the placeholder while loading and requests a half-size thumbnail first. It caches
        // both the source and the resized image on disk and skips the fade-in.
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.overlay_placeholder))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgView);
    }

    public static void setImagePicasso(Context context, ImageView imgView, String url){
        // Two-step load: the first request may only use cached copies, and a miss calls onError
        // instead of downloading.
        Picasso pic = Picasso.with(context);

        // Try for offline cache first
        pic.load(url)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.promo_home))
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(imgView, new Callback() {
                    @Override
                    public void onSuccess() {
                        AbLogger.v("Picasso", "Fetch image");
                    }

                    // Fires when the cache-only attempt misses; the retry below drops the offline
                    // policy and sets no placeholder of its own.
                    @Override
                    public void onError() {
                        // Try again online if cache failed
                        Picasso.with(context)
                                .load(url)
                                .into(imgView, new com.squareup.picasso.Callback(){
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
    }

}
