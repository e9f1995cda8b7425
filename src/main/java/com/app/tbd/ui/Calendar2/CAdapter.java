/*
 * Feeds a RecyclerView with one item per calendar month and tracks a one-way or return date
 * selection. init builds the month list between two dates, notifyCalendarAdapter merges cached
 * fares into two date-keyed tables, and onClick advances the selection and reports it through
 * Event. A single Res instance is handed to every view holder, so fares, range bounds and selected
 * dates written here reach the holders on the next notifyDataSetChanged.
 */
package com.app.tbd.ui.Calendar2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.tbd.R;
import com.app.tbd.ui.Model.JSON.DepartureLowest;
import com.app.tbd.ui.Model.JSON.LowFareCached;
import com.app.tbd.utils.gfun;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CAdapter extends RecyclerView.Adapter<CViewHolder> implements View.OnClickListener {

    /**
     * Implemented by the owner of the adapter and called only from onClick, once per click, with
     * the clicked date string.
     */
    public interface Event {
        public void None(String date);

        public void OneWay(String date);

        public void Return(String date);
    }

    /**
     * State shared by reference with every view holder. hashtable takes fares from the depart
     * cache and hashtable2 from the return cache; d1 and d2 hold the init range as yyyy-MM-dd
     * strings, and selected1 and selected2 hold the current picks, or null when unset.
     */
    public class Res {
        public Locale locale;
        public TimeZone timeZone;
        public boolean lowFareOn;
        public int transparent_black, black, white;
        public String[] dNames;
        public String d1, d2, selected1, selected2;
        public Drawable a_left, a_right;
        public SimpleDateFormat sdf;
        public Hashtable<String, String> hashtable, hashtable2;
    }

    /**
     * Pattern used by res.sdf to turn the init range into the strings stored in res.d1 and res.d2.
     */
    public static final String pattern = "yyyy-MM-dd";
    Res res;
    Event event;
    private List<CData> items;
    private Context mContext;

    public CAdapter(Activity activity, Event evt, boolean calendar_lowfare_on) {
        mContext = activity;
        items = new ArrayList<CData>();
        event = evt;
        res = new Res();
        res.timeZone = TimeZone.getDefault();
        res.locale = Locale.US;
        Resources resources = activity.getResources();
        // Short day names in Sunday-first order, index 0 to 6.
        res.dNames = new String[7];
        res.dNames[0] = resources.getString(R.string.calendar_sun);
        res.dNames[1] = resources.getString(R.string.calendar_mon);
        res.dNames[2] = resources.getString(R.string.calendar_tue);
        res.dNames[3] = resources.getString(R.string.calendar_wed);
        res.dNames[4] = resources.getString(R.string.calendar_thu);
        res.dNames[5] = resources.getString(R.string.calendar_fri);
        res.dNames[6] = resources.getString(R.string.calendar_sat);
        // text
        res.transparent_black = resources.getColor(R.color.transparent_black);
        res.black = resources.getColor(R.color.black);
        res.white = resources.getColor(R.color.white);
        // drawable
        res.a_left = gfun.getDrawable(activity, R.drawable.a_left);
        res.a_right = gfun.getDrawable(activity, R.drawable.a_right);
        // hashtable
        res.hashtable = new Hashtable<String, String>();
        res.hashtable2 = new Hashtable<String, String>();
        // boolean
        res.lowFareOn = calendar_lowfare_on;
        // date formatter
        res.sdf = new SimpleDateFormat(pattern);
    }

    /**
     * Produces one CData per month from d1's month through d2's month. From day 15 of month 0 to
     * day 10 of month 2, monthsBetweenDates returns 3, giving months 0, 1 and 2.
     */
    public void init(Date d1, Date d2) {
        int count = monthsBetweenDates(d1, d2);
        Calendar inst = Calendar.getInstance(res.timeZone, res.locale);
        inst.setTime(d1);
        List<CData> data = new ArrayList<CData>();
        for (int i = 0; i < count; i++) {
            data.add(new CData(inst.get(Calendar.YEAR), inst.get(Calendar.MONTH)));
            // Each add moves exactly one month even when the day is clamped, for example from day
            // 31 into a shorter month, so the year and month pairs stay consecutive and roll into
            // the next year after December.
            inst.add(Calendar.MONTH, 1);
        }
        res.d1 = res.sdf.format(d1);
        res.d2 = res.sdf.format(d2);
        // The list is replaced as a whole rather than edited, so a single full refresh follows.
        items = data;
        notifyDataSetChanged();
    }

    /**
     * Merges cached low fares into the per-date tables. The first value seen for a date is stored
     * as is, or as "-" when it is "noflight". After that, "noflight" changes nothing, an empty
     * fare replaces only "-", and any other fare replaces "-", an empty value, or a higher fare.
     * Fares are numbers. Both cache arguments must be non-null.
     */
    public void notifyCalendarAdapter(LowFareCached departCached, LowFareCached returnCached) {
        // A null list is skipped, but the cache object itself is dereferenced. Example: stored
        // "120" with incoming "95.5" becomes "95.5"; a stored "-" with incoming "" becomes "";
        // incoming "noflight" leaves any stored value alone.
        if (departCached.getDepartureLowesetList() != null) {
            for (DepartureLowest lowest : departCached.getDepartureLowesetList()) {
                String existing = res.hashtable.get(lowest.getDepartureDate());
                if (existing != null) {
                    // Lowercased only to match the "noflight" case label whatever its casing; the
                    // tables store the fare exactly as received.
                    String fareLower = lowest.getLowFare().toLowerCase();
                    switch (fareLower) {
                        case "noflight":
                            break;
                        case "":
                            if (existing.equalsIgnoreCase("-")) {
                                res.hashtable.put(lowest.getDepartureDate(), "");
                            }
                            break;
                        default:
                            if (existing.equalsIgnoreCase("-") || existing.isEmpty()) {
                                res.hashtable.put(lowest.getDepartureDate(), lowest.getLowFare());
                            } else {
                                // Both values are parsed as doubles, so a stored or incoming fare
                                // that is not numeric throws NumberFormatException here.
                                if (Double.parseDouble(lowest.getLowFare()) < Double.parseDouble(existing)) {
                                    res.hashtable.put(lowest.getDepartureDate(), lowest.getLowFare());
                                }
                            }
                            break;
                    }
                } else {
                    String fare = lowest.getLowFare().toLowerCase().equalsIgnoreCase("noflight") ? "-" : lowest.getLowFare();
                    res.hashtable.put(lowest.getDepartureDate(), fare);
                }
            }
        }
        // The same merge rules applied to the return cache, writing into hashtable2; this cache is
        // also read through getDepartureLowesetList and getDepartureDate.
        if (returnCached.getDepartureLowesetList() != null) {
            for (DepartureLowest lowest : returnCached.getDepartureLowesetList()) {
                String existing = res.hashtable2.get(lowest.getDepartureDate());
                if (existing != null) {
                    String fareLower = lowest.getLowFare().toLowerCase();
                    switch (fareLower) {
                        case "noflight":
                            break;
                        case "":
                            if (existing.equalsIgnoreCase("-")) {
                                res.hashtable2.put(lowest.getDepartureDate(), "");
                            }
                            break;
                        default:
                            if (existing.equalsIgnoreCase("-") || existing.isEmpty()) {
                                res.hashtable2.put(lowest.getDepartureDate(), lowest.getLowFare());
                            } else {
                                if (Double.parseDouble(lowest.getLowFare()) < Double.parseDouble(existing)) {
                                    res.hashtable2.put(lowest.getDepartureDate(), lowest.getLowFare());
                                }
                            }
                            break;
                    }
                } else {
                    String fare = lowest.getLowFare().toLowerCase().equalsIgnoreCase("noflight") ? "-" : lowest.getLowFare();
                    res.hashtable2.put(lowest.getDepartureDate(), fare);
                }
            }
        }
        // One refresh after both tables are merged, so holders redraw with the updated fares.
        notifyDataSetChanged();
    }

    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public CData getItem(int i) {
        if (i >= 0 && i < items.size()) {
            return items.get(i);
        }
        return null;
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.a_month_layout2, parent, false);
        // Both holder types get this adapter, which is also their click listener, and the shared
        // res.
        return res.lowFareOn ? new CViewHolderLF(view, this, res) : new CViewHolder(view, this, res);
    }

    @Override
    public void onBindViewHolder(CViewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // The clicked date is carried as the tag of the child view with id d, as a String.
        String date = (String) view.findViewById(R.id.d).getTag();
        // With nothing selected, the date becomes the first pick and None fires. With one pick, a
        // date for which CViewHolder.dPrev(date, selected1) is true replaces that pick and fires
        // OneWay; any other date becomes the second pick and fires Return. With both set, a click
        // starts again with the date as the only pick and fires OneWay.
        if (res.selected1 == null) {
            res.selected1 = date;
            event.None(date);
        } else if (res.selected2 == null) {
            if (CViewHolder.dPrev(date, res.selected1)) {
                res.selected1 = date;
                event.OneWay(date);
            } else {
                res.selected2 = date;
                event.Return(date);
            }
        } else {
            res.selected1 = date;
            res.selected2 = null;
            event.OneWay(date);
        }
        // Holders read selected1 and selected2 from res, so every visible month redraws to show
        // the new selection.
        notifyDataSetChanged();
    }

    /**
     * Counts calendar months from d1's month through d2's month inclusive, in the default time
     * zone. Day 10 to day 15 two months on gives result 3, and the start shifted by 3 months
     * passes the end month, so the function returns 3. Day 15 to day 10 two months on gives result
     * 2, and the start shifted by 2 lands in the end month, so the function again returns 3.
     */
    static int monthsBetweenDates(Date d1, Date d2) {
        Calendar start = Calendar.getInstance();
        start.setTime(d1);
        Calendar end = Calendar.getInstance();
        end.setTime(d2);
        int monthAddition;
        if (end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH) < 0) {
            int difference = end.getActualMaximum(Calendar.DAY_OF_MONTH) + end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
            monthAddition = 0;
            if (difference > 0) {
                monthAddition = 0;
            }
        } else {
            monthAddition = 1;
        }
        // The year difference times 12 carries the count across year ends, so month 11 to month 1
        // of the next year gives 1 - 11 + 12 = 2 before the addition.
        int result = monthAddition + (end.get(Calendar.MONTH) - start.get(Calendar.MONTH)) + ((end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12);
        start.add(Calendar.MONTH, result);
        if (end.get(Calendar.MONTH) == start.get(Calendar.MONTH)) { // shifted start lands in the end month
            return result + 1;
        } else {
            return result; //one less month
        }
    }

}
