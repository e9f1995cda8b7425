package com.app.tbd.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidquery.AQuery;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.ui.Activity.PushNotificationInbox.RealmInboxNotification;
import com.app.tbd.ui.Model.JSON.GCMClass;
import com.app.tbd.utils.DropDownItem;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Base of the app's fragments: the hosting screen (aAct), the settings (pref), and the helpers the
 * screens share: the loading indicator, alerts, lists read from the stored initial data (routes,
 * countries, name list titles, nationalities and relationships), number and date formatting,
 * tier art and the inbox.
 */
public class BaseFragment extends Fragment {

    /** The inbox and the server both give dates in this form. */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DATEPICKER_TAG = "DATEPICKER_TAG";

    private static Dialog loading;

    public MainFragmentActivity aAct;
    public SharedPrefManager pref;
    public AQuery aq;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainFragmentActivity) {
            aAct = (MainFragmentActivity) context;
        }
        pref = new SharedPrefManager(context);
        if (context instanceof Activity) {
            aq = new AQuery((Activity) context);
        }
    }

    ///////////////// LOADING AND ALERTS /////////////////

    /** Shows the one loading indicator (replacing any shown before); it cannot be cancelled. */
    public static void initiateLoading(Activity activity) {
        dismissLoading();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_loading);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        loading = dialog;
    }

    public static void dismissLoading() {
        if (loading != null) {
            try {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            } catch (RuntimeException e) {
                // Its screen is gone already, and the window with it.
            }
            loading = null;
        }
    }

    /**
     * Does nothing for a null or finishing activity, where showing a dialog can fail with a window
     * token error.
     */
    public static void setAlertDialog(Activity activity, String message, String title) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    /** A success message whose button only closes it; the screen stays. */
    public static void setSuccessDialogNoFinish(Activity activity, String message, String title) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText(activity.getString(R.string.base_ok))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** A warning about this screen's input, closed with its button. */
    public void popupAlert(String message) {
        gfun.showWarning(getActivity(), getString(R.string.base_alert_title), message, getString(R.string.base_ok));
    }

    /**
     * A short message in a banner over the top of the screen, which goes away by itself. May be
     * called off the main thread (from a page's JavaScript).
     */
    public void croutonAlert(final Activity activity, final String message) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                if (content == null) {
                    return;
                }
                final TextView banner = new TextView(activity);
                banner.setText(message);
                banner.setGravity(Gravity.CENTER);
                banner.setPadding(24, 24, 24, 24);
                banner.setTextColor(ContextCompat.getColor(activity, R.color.base_crouton_text));
                banner.setBackgroundColor(ContextCompat.getColor(activity, R.color.base_crouton_background));
                content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
                banner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        content.removeView(banner);
                    }
                }, 3000);
            }
        });
    }

    /**
     * A list of DropDownItems to pick one from, with an optional title; the pick's text goes into
     * txt (and its code into txt's tag when setTag), then onPicked, if any, runs. view and
     * currency are the caller's context and do not change the list.
     */
    public void popupSelection(ArrayList list, Activity activity, TextView txt, boolean setTag, View view,
                               String title, DialogInterface.OnClickListener onPicked, String currency) {
        showSelection(list, activity, txt, setTag, title, onPicked, false);
    }

    /** As popupSelection, with the pick's code in the text (and its text in the tag). */
    public void popupSelection2(ArrayList list, Activity activity, TextView txt, boolean setTag, View view,
                                String title, DialogInterface.OnClickListener onPicked, String currency) {
        showSelection(list, activity, txt, setTag, title, onPicked, true);
    }

    private void showSelection(final ArrayList list, Activity activity, final TextView txt, final boolean setTag,
                               String title, final DialogInterface.OnClickListener onPicked,
                               final boolean codeAsText) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String[] texts = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            texts[i] = ((DropDownItem) list.get(i)).getText();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DropDownItem item = (DropDownItem) list.get(which);
                txt.setText(codeAsText ? item.getCode() : item.getText());
                if (setTag) {
                    txt.setTag(codeAsText ? item.getText() : item.getCode());
                }
                dialog.dismiss();
                if (onPicked != null) {
                    onPicked.onClick(dialog, which);
                }
            }
        });
        builder.show();
    }

    public void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public void setShake(View view) {
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        view.startAnimation(shake);
    }

    /** True while no date picker is showing, so that a second tap does not open another. */
    public boolean checkFragmentAdded() {
        return getActivity().getFragmentManager().findFragmentByTag(DATEPICKER_TAG) == null;
    }

    ///////////////// IMAGES AND TIERS /////////////////

    public void displayImage(Activity activity, ImageView imageView, String url) {
        gfun.setImage(activity, imageView, url);
    }

    /**
     * The tier's logo: T4 red, T3 gold, T2 platinum, T1 black; any other code leaves the image.
     * from names the calling screen ("Tier", "MemberCard"); both show the same logos.
     */
    public static void setTierLogo(Activity activity, ImageView logo, String tierCode, String from) {
        int index = tierIndex(tierCode);
        if (index < 0) {
            return;
        }
        int[] logos = {R.drawable.tier_red_white, R.drawable.tier_gold_white, R.drawable.tier_plat_white,
                R.drawable.tier_black_white};
        logo.setImageDrawable(ContextCompat.getDrawable(activity, logos[index]));
    }

    /** A background that runs from the tier's colour at the top to black at the bottom. */
    public static void setTierGradient(LinearLayout layout, String tierCode) {
        int index = tierIndex(tierCode);
        if (index < 0) {
            return;
        }
        int[] colours = {R.color.default_theme_colour, R.color.home_gold, R.color.grey_666666, R.color.black};
        int colour = ContextCompat.getColor(layout.getContext(), colours[index]);
        layout.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{colour, Color.BLACK}));
    }

    /** Index of T4, T3, T2, T1 (red, gold, platinum, black), or -1. */
    private static int tierIndex(String tierCode) {
        if (tierCode == null) {
            return -1;
        }
        switch (tierCode.toUpperCase()) {
            case "T4": return 0;
            case "T3": return 1;
            case "T2": return 2;
            case "T1": return 3;
            default: return -1;
        }
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    ///////////////// INBOX /////////////////

    /** One message from the server into the inbox. */
    public void saveNotificationInbox(Activity activity, String message, String title, String date, String body,
                                      String status, String messageId) {
        GCMClass entry = new GCMClass();
        entry.setMessage(message);
        entry.setTitle(title);
        entry.setDate(date);
        entry.setMessageID(messageId);
        RealmInboxNotification.notificationAddList(activity, entry, body);
    }

    /** An overlay shown at the start, kept in the inbox like a pushed message. */
    public void saveOverlayInbox(Activity activity, String message, String title, String date, String id) {
        GCMClass entry = new GCMClass();
        entry.setMessage(message);
        entry.setTitle(title);
        entry.setDate(date);
        entry.setMessageID(id);
        RealmInboxNotification.notificationAddList(activity, entry, "-");
    }

    /** The current time in the inbox's date form. */
    public String getCurrentTimeStamp() {
        return gfun.formatDate(new Date(), DATE_TIME);
    }

    /** A server date (yyyy-MM-ddTHH:mm:ss) in the inbox's date form; other text is kept as it is. */
    public String stringDate(String deliveredDate) {
        if (deliveredDate == null) {
            return null;
        }
        return gfun.parseDate(deliveredDate, SERVER_DATE_TIME, DATE_TIME);
    }

    /** A server date (yyyy-MM-ddTHH:mm:ss) as "dd MMM yyyy"; other text is kept as it is. */
    public String parseStringDate(String strdate) {
        return gfun.parseDate(strdate, SERVER_DATE_TIME, gfun.df2);
    }

    ///////////////// ROUTES /////////////////

    /**
     * Keeps of the stored route list (pref ROUTE, as the initial load gave it) the routes that
     * name both stations, the only ones the flight search can offer, so that getFlight reads them.
     */
    public void modifyRoute(Activity activity) {
        SharedPrefManager prefs = new SharedPrefManager(activity);
        JSONArray routes = jsonArray(prefs.get("ROUTE"));
        JSONArray kept = new JSONArray();
        for (int i = 0; i < routes.length(); i++) {
            JSONObject route = routes.optJSONObject(i);
            if (route != null && !route.optString("DepartureStation").isEmpty()
                    && !route.optString("ArrivalStation").isEmpty()) {
                kept.put(route);
            }
        }
        prefs.setRoute(kept.toString());
    }

    /**
     * The stored routes, one row per direction: DepartureStation(Name), DepartureCountryName,
     * DepartureStationCurrencyCode and the same for the arrival.
     */
    public static JSONArray getFlight(Activity activity) {
        return jsonArray(new SharedPrefManager(activity).get("ROUTE"));
    }

    /** The currency of the station with this code, from the stored routes; "" if none names it. */
    public static String getCurrencyCode(Activity activity, String stationCode) {
        JSONArray flights = getFlight(activity);
        for (int i = 0; i < flights.length(); i++) {
            JSONObject row = flights.optJSONObject(i);
            if (row == null) {
                continue;
            }
            if (row.optString("DepartureStation").equals(stationCode)) {
                return row.optString("DepartureStationCurrencyCode");
            }
            if (row.optString("ArrivalStation").equals(stationCode)) {
                return row.optString("ArrivalStationCurrencyCode");
            }
        }
        return "";
    }

    ///////////////// STORED LISTS /////////////////

    /** The countries of the initial load (pref COUNTRY): text CountryName, code CountryCode. */
    public ArrayList<DropDownItem> getCountry(Activity activity) {
        return dropDownList(new SharedPrefManager(activity).get("COUNTRY"), "CountryName", "CountryCode");
    }

    public static ArrayList<DropDownItem> getNamelistTitle(Activity activity) {
        return dropDownList(new SharedPrefManager(activity).get("NAMELIST_TITLE"), "TitleName", "TitleCode");
    }

    public static ArrayList<DropDownItem> getNamelistNationality(Activity activity) {
        return dropDownList(new SharedPrefManager(activity).getNamelistNationality().get("NAMELIST_NATIONALITY"),
                "NationalityName", "NationalityCode");
    }

    public static ArrayList<DropDownItem> getNamelistRelationship(Activity activity) {
        return dropDownList(new SharedPrefManager(activity).get("NAMELIST_RELATIONSHIP"),
                "RelationshipName", "RelationshipCode");
    }

    /** The name for a title code, or null when the stored list has none. */
    public static String getTitleName(Activity activity, String code) {
        return nameOf(getNamelistTitle(activity), code);
    }

    public static String getNationalityName(Activity activity, String code) {
        return nameOf(getNamelistNationality(activity), code);
    }

    public static String getRelationshipName(Activity activity, String code) {
        return nameOf(getNamelistRelationship(activity), code);
    }

    /** The months 01 to 12 (text the number, code the month's name). */
    public ArrayList<DropDownItem> getListOfMonth(Activity activity) {
        ArrayList<DropDownItem> months = new ArrayList<>();
        String[] names = new DateFormatSymbols(gfun.getLocale()).getMonths();
        for (int m = 1; m <= 12; m++) {
            DropDownItem item = new DropDownItem();
            item.setText(String.format(gfun.getLocale(), "%02d", m));
            item.setCode(names[m - 1]);
            months.add(item);
        }
        return months;
    }

    /** This year and the next 19 (text the full year, code its last two digits). */
    public ArrayList<DropDownItem> getListOfYear(Activity activity) {
        ArrayList<DropDownItem> years = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = year; y < year + 20; y++) {
            DropDownItem item = new DropDownItem();
            item.setText(String.valueOf(y));
            item.setCode(String.format(gfun.getLocale(), "%02d", y % 100));
            years.add(item);
        }
        return years;
    }

    private static JSONArray jsonArray(String json) {
        if (json == null) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static ArrayList<DropDownItem> dropDownList(String json, String textKey, String codeKey) {
        ArrayList<DropDownItem> list = new ArrayList<>();
        JSONArray rows = jsonArray(json);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row == null) {
                continue;
            }
            DropDownItem item = new DropDownItem();
            item.setText(row.optString(textKey));
            item.setCode(row.optString(codeKey));
            // The name-list forms keep a picked title or relationship's code from its tag.
            item.setTag(row.optString(codeKey));
            list.add(item);
        }
        return list;
    }

    private static String nameOf(ArrayList<DropDownItem> list, String code) {
        for (DropDownItem item : list) {
            if (item.getCode().equals(code)) {
                return item.getText();
            }
        }
        return null;
    }

    ///////////////// PEOPLE /////////////////

    /** Age in whole years today of someone born on that day (month 1 to 12). */
    public static String getStringAge(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        int thisMonth = today.get(Calendar.MONTH) + 1;
        if (thisMonth < month || (thisMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return String.valueOf(age);
    }

    /** The passenger type of an age: under 2 infant, under 12 child, else adult. */
    public static String getPersonType(Activity activity, String age) {
        int years = Integer.parseInt(age);
        if (years < 2) {
            return activity.getString(R.string.passenger_infant);
        } else if (years < 12) {
            return activity.getString(R.string.passenger_child);
        }
        return activity.getString(R.string.passenger_adult);
    }

    ///////////////// NUMBERS AND TEXT /////////////////

    /** 1234567 as "1,234,567" (decimals kept, up to two); text that is no number is kept. */
    public static String changeThousand(String number) {
        try {
            return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(gfun.getLocale()))
                    .format(Double.parseDouble(number));
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    /** The value rounded half up to that many decimal places. */
    public static double round(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** An amount with exactly two decimals ("150.5" gives "150.50"). */
    public String doubleZero(String amount) {
        return gfun.stdDec(Double.parseDouble(amount), 2);
    }

    public String removeWhiteSpace(String text) {
        return text.replaceAll("\\s", "");
    }

    public String reformatCardNo(String cardNo) {
        return gfun.reformatCardNo(cardNo);
    }

    public String reformatDate(String date) {
        return gfun.reformatDate(date);
    }
}
