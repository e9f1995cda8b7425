/*
 * Lists saved names as rows that a passenger slot can be filled from, shades the rows that can't
 * be picked, and passes a pick on to the passenger-info fragment. getView inflates a fresh row on
 * each call and sets the name, type and check icon from each NameList's select and alreadySelected
 * flags. A click listener goes only on rows whose select is not "N" and whose alreadySelected is
 * not "Y". The listener marks the name's original position "Y" in the fragment, then hands that
 * position, passengerIndex and the row position to addItemInfo. getStringAgeTravelDate turns a
 * yyyy-MM-dd birth date into an age in whole years on a given travel date.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.BookingFlight.PassengerInfoFragment;
import com.app.tbd.ui.Model.Receive.NameList;
import com.app.tbd.utils.SharedPrefManager;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class NewRedemptionNamelistAdapter extends BaseAdapter {
    private final Activity context;
    private PassengerInfoFragment fragment;
    /**
     * May be null, in which case the list shows no rows.
     */
    List<NameList> names;
    private String statusImage = "NOT_CLICK";
    SharedPrefManager pref;
    private String passengerType;
    /**
     * Boxed from the int given to the constructor, and passed unchanged to addItemInfo on each
     * pick.
     */
    private Integer passengerIndex;
    private String departureDate;

    public NewRedemptionNamelistAdapter(Activity context, List<NameList> nameList, PassengerInfoFragment frag, int passengerIndex, String passengerType, String departureDate) {

        this.context = context;
        this.names = nameList;
        this.fragment = frag;
        this.passengerType = passengerType;
        this.passengerIndex = passengerIndex;
        this.departureDate = departureDate;
    }


    @Override
    public int getCount() {
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int i) {
        // A position outside the list throws from List.get; the adapter does not check the range.
        return names == null ? null : names.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    static class ViewHolder {
        @Bind(R.id.ff_check)
        ImageView ff_check;
        @Bind(R.id.ff_name)
        TextView ff_name;
        @Bind(R.id.ff_type)
        TextView ff_type;
        @Bind(R.id.item)
        LinearLayout item;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new SharedPrefManager is created on every getView call.
        pref = new SharedPrefManager(this.context);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // convertView is ignored and a new row is inflated each time, so every row starts with the
        // layout's default background, icon and no click listener.
        View guestChild = inflater.inflate(R.layout.new_guest_child, parent, false);
        final ViewHolder holder = new ViewHolder();
        ButterKnife.bind(holder, guestChild);
        guestChild.setTag(holder);

        // String concatenation shows a null first or last name as the text "null".
        String name = names.get(position).getFirstName() + " " + names.get(position).getLastName();
        String dob = names.get(position).getDOB();
        // Assumes the date starts yyyy-MM-dd: "1990-04-15" gives day "15", month "04" and year
        // "1990". A shorter string throws StringIndexOutOfBoundsException, and a null one throws
        // NullPointerException. The three parts are only logged.
        String dobDay = dob.substring(8);
        String dobMonth = dob.substring(5, 7);
        String dobYear = dob.substring(0,4);

        Log.e("xx_d",dobDay);
        Log.e("xx_m",dobMonth);
        Log.e("xx_y",dobYear);

        holder.ff_type.setText(names.get(position).getType());
        holder.ff_name.setText(name);

        // A null select flag throws NullPointerException on the next line. The comparison ignores
        // case, so "n" also counts as "N".
        String isMarked = names.get(position).getSelect();

        // Rows marked "N" are greyed, their name is faded to 70 percent, and they get no listener.
        // The icon still shows whether the name is already selected.
        if(isMarked.equalsIgnoreCase("N")){



            holder.item.setBackground(ContextCompat.getDrawable(this.context,R.color.grey_light));

            holder.ff_name.setAlpha(0.7f);

            String alreadySelected = names.get(position).getAlReadySelected();
            if (alreadySelected.equalsIgnoreCase("Y")) {
                holder.ff_check.setImageResource(R.drawable.checked);
            }else{
                holder.ff_check.setImageResource(R.drawable.tnc_circle);
            }

        }else{
            // Selectable rows show the name at full opacity.
            holder.ff_name.setAlpha(1.0f);

            String alreadySelected = names.get(position).getAlReadySelected();
            if (alreadySelected.equalsIgnoreCase("Y")) {
                holder.ff_check.setImageResource(R.drawable.checked);

                holder.item.setBackground(ContextCompat.getDrawable(this.context,R.color.grey_light));
            }else{
                holder.ff_check.setImageResource(R.drawable.tnc_circle);
                // only names not yet taken can be picked
                holder.item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // position is captured as final, so names.get(position) reads whatever the
                        // list holds at that index at click time.
                        fragment.updateNamelistStatus(names.get(position).getOriginalPosition(),"Y");
                        fragment.addItemInfo( names.get(position).getOriginalPosition() ,passengerIndex,position);
                    }
                });
            }


            holder.item.setBackground(ContextCompat.getDrawable(this.context,R.color.white));


        }

        return guestChild;
    }

    /**
     * travelMonth goes straight into Calendar.set, so it is zero-based, while the birth month is
     * written one-based. Example: birth "2000-06-15" with travel 2020, 5 (June), 10. The year
     * difference is 20. Day 162 of 2020 is below day 167 of 2000, so the result is "19".
     */
    public String getStringAgeTravelDate(String birthDate, int travelYear, int travelMonth, int travelDay) {
        Calendar today = Calendar.getInstance();

        // Needs at least three dash-separated parts; fewer throws ArrayIndexOutOfBoundsException.
        String[] birth = birthDate.split("-");
        String birthYear = birth[0];
        String birthMonth = birth[1];
        String birthDay = birth[2];

        Log.e("yearxxx", birthYear);

        GregorianCalendar dob = new GregorianCalendar();
        // The minus one converts the one-based month text to Calendar's zero-based month.
        // Non-numeric parts, such as a day with a time suffix, throw NumberFormatException.
        dob.set(Integer.parseInt(birthYear),Integer.parseInt(birthMonth)-1,Integer.parseInt(birthDay));
        today.set(travelYear, travelMonth, travelDay);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        Log.e("Calendar.YEAR", Integer.toString(dob.get(Calendar.YEAR)));
        Log.e("Calendar.DAY_OF_YEAR", Integer.toString(dob.get(Calendar.DAY_OF_YEAR)));

        // Takes a year off when the travel date's day of year comes before the birthday's day of
        // year.
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)){
            age--;
        }

        return Integer.toString(age);
    }


}
