/*
 * Feeds the name list into a ListView, reading everything from the RedemptionNamelistReceive
 * passed in. Each row shows a 1-based index, the title and full name, and the formatted birth date
 * with nationality. Tapping a row serializes that entry to JSON and opens NewGuestActivity in
 * update mode. The date helpers parse the stored yyyy-MM-dd text and reformat it for display.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.Receive.NameList;
import com.app.tbd.ui.Model.Receive.RedemptionNamelistReceive;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RedemptionNamelistAdapter extends BaseAdapter {
    private final Activity context;

    private String fullName, title, dob, nationality, type;

    RedemptionNamelistReceive obj;
    RedemptionNamelistFragment fragment;

    SharedPrefManager pref;

    /**
     * Extra key under which the tapped entry's JSON travels inside NewGuestActivity's launch
     * bundle.
     */
    public static final String NameList = "NameList";

    public RedemptionNamelistAdapter(Activity context, RedemptionNamelistReceive obj, RedemptionNamelistFragment fragment) {
        this.context = context;
        this.obj = obj;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null receive object gives an empty list instead of a NullPointerException.
        return (null == obj)? 0 : obj.getNameList().size();
    }

    @Override
    public Object getItem(int position) {
        return (null == obj)? null : obj.getNameList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    static class ViewHolder {
        @Bind(R.id.nameList_id) TextView nameList_id;
        @Bind(R.id.nameList_name) TextView nameList_name;
        @Bind(R.id.nameList_info) TextView nameList_info;
        @Bind(R.id.nameList_type) TextView nameList_type;
        @Bind(R.id.name_container) LinearLayout name_container;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        pref = new SharedPrefManager(context);

        ViewHolder holder;
        View view = convertView;
            // Each call inflates and binds a new row view, so the holder always belongs to the
            // view returned by this call.
            LayoutInflater inflator = LayoutInflater.from(context);
            view = inflator.inflate(R.layout.redemption_namelist_detail, parent, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);

        // Positions are 0-based, so position 0 shows "1.".
        String index = String.valueOf(position+1) + ".";

        fullName = obj.getNameList().get(position).getFirstName()+" "+obj.getNameList().get(position).getLastName();
        // Title and nationality codes are turned into display names through BaseFragment helpers,
        // using this adapter's activity.
        title = BaseFragment.getTitleName(context, obj.getNameList().get(position).getTitle());
        nationality = BaseFragment.getNationalityName(context, obj.getNameList().get(position).getNationality());

        String mBirthDate = obj.getNameList().get(position).getDOB();
        // For "1990-05-17" this yields day "17", month "05" and year "1990". The parts are only
        // written to the log.
        if (mBirthDate != null && mBirthDate.length() >= 8) {
            String day =  mBirthDate.substring(8);
            String month = mBirthDate.substring(5,7);
            String year = mBirthDate.substring(0, 4);

            Log.e("xx", day);
            Log.e("xx", month);
            Log.e("xx", year);
        }

            holder.nameList_type.setText(obj.getNameList().get(position).getRelationship());

        // convertToDate returns null when the text is not yyyy-MM-dd, and formatting null throws,
        // so the catch falls back to "-". In an English locale, "1990-05-17" shows as "17 May
        // 1990".
        try {
            dob = convertPromotionDate(convertToDate(obj.getNameList().get(position).getDOB()), "dd MMM yyyy");
        }catch(Exception e){
            e.printStackTrace();
            dob = "-";
        }

        holder.nameList_id.setText(index);
        holder.nameList_name.setText(title+" "+fullName);
        holder.nameList_info.setText(dob+", "+nationality);

        // The listener captures position, so a click sends the entry shown in this row. Errors
        // while building or starting the intent are printed and swallowed.
        holder.name_container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    String obj_string = new Gson().toJson(obj.getNameList().get(position));
                    Intent store = new Intent(context, NewGuestActivity.class);
                    store.putExtra("STATUS", "UPDATE");
                    store.putExtra(NameList, obj_string);

                    context.startActivity(store);
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        });

        return view;
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the device's default locale.
     */
    public String convertPromotionDate(Date date, String toDatePattern){
        String toDate = new SimpleDateFormat(toDatePattern).format(date);
        return toDate;
    }

    /**
     * Parse errors, including a null input, are swallowed and give null to the caller.
     */
    public Date convertToDate(String date){
        String fromDatePattern = "yyyy-MM-dd";
        SimpleDateFormat convertFromFormat = new SimpleDateFormat(fromDatePattern);
        Date firstFromDate = null;

        try{
            firstFromDate = convertFromFormat.parse(date);
        }catch(Exception e){
        }

        return firstFromDate;
    }
}
