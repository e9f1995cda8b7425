package com.app.tbd.ui.Model.Adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.ui.Activity.BookingFlight.PassengerInfoFragment;
import com.app.tbd.ui.Model.JSON.TravellerDetailInfo;
import com.app.tbd.ui.Model.JSON.TravellerInfo;
import com.app.tbd.utils.SharedPrefManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPassengerListAdapter extends BaseAdapter{
	TravellerInfo travellerInfo;
    /**
     * Row count is taken from here and not from the list size, so the TravellerInfo list must hold
     * at least this many entries or getView fails on get(position).
     */
    private int totalPassenger = 0;
    private final Activity context;
    private Boolean traveller1;
    PassengerInfoFragment frag;
    /**
     * Boxed so it can mirror the first traveller's getImFlying value; getView's row-0 branch and
     * its listeners always assign it before reading it.
     */
    private Boolean imFlying;
    private String ffFeatures;
    SharedPrefManager pref;

    public NewPassengerListAdapter(Activity context,
                                PassengerInfoFragment frag,int totalPassenger,
                                Boolean traveller1, TravellerInfo travellerInfo,
                                String ffFeatures) {
        super();
        this.context = context;
        this.totalPassenger = totalPassenger;
        this.traveller1 = traveller1;
        this.frag = frag;
        this.travellerInfo = travellerInfo;
        this.ffFeatures = ffFeatures;
    }
    
	@Override
	public int getCount() {
		// A count of 0 gives an empty list even when travellerInfo holds entries.
		return totalPassenger;
	}


	@Override
	public Object getItem(int position) {
		// Returns the raw list entry, or null before any TravellerInfo is set; a position beyond
		// the list size throws from get.
		Object obj = null;
		if (travellerInfo != null) {
			obj = travellerInfo.getList().get(position);
		} else {
			obj = null;
		}
		return obj;

	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the adapter gives no stable ids.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Created again on each row draw; getNationalityName also replaces it before it reads the
		// preferences.
		pref = new SharedPrefManager(context);

		final ViewHolder vh;
		View rowView;
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// A fresh row and holder are made on each call and convertView is never used, so no state
		// from a recycled row carries into this one.
		rowView = inflater.inflate(R.layout.new_traveller_info_item, parent, false);
		vh = new ViewHolder(); 
		ButterKnife.bind(vh, rowView);
		rowView.setTag(vh);

        // The listener captures position and vh, so it acts on the row it was made for, even after
        // the data changes.
        vh.remove_passenger.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                if(position == 0) {
					imFlying = false;
					vh.fly_text.setTextColor(ContextCompat.getColor(context,R.color.grey_background));
					// On row 0 the checked listener is already attached. If the switch was on,
					// this call also runs the listener's off branch, which calls
					// updateFirstTraveller2 and removeAdultFromList(0) again and blanks the text
					// fields.
					vh.imFlyingSwitch.setChecked(false);
					frag.updateFirstTraveller2(imFlying);
					// The name-list status is reset only when the entry came from the saved list,
					// which is when an original position is recorded.
					if(travellerInfo.getList().get(position).getOriginalPosition() != null) {
						frag.updateNamelistStatus(travellerInfo.getList().get(position).getOriginalPosition(), "N");
					}
					frag.removeAdultFromList(0);
				} else {
					// Other rows wipe the entry's personal data before the fragment resets the
					// passenger, so a redraw shows empty fields.
					travellerInfo.getList().get(position).setSalutation(null);
					travellerInfo.getList().get(position).setSalutationCode(null);
					travellerInfo.getList().get(position).setNationality(null);
					travellerInfo.getList().get(position).setDobCode(null);
					travellerInfo.getList().get(position).setDob(null);
					travellerInfo.getList().get(position).setFamily_name(null);
					travellerInfo.getList().get(position).setGiven_name(null);
					travellerInfo.getList().get(position).setUser_image(null);
					frag.updateNamelistStatus(travellerInfo.getList().get(position).getOriginalPosition(), "N");
					frag.resetPassengerByPosition(position);

					// Matched case-insensitively, while the type checks further on use exact
					// equals; only adults are taken out of the fragment's adult list.
					if(travellerInfo.getList().get(position).getType().equalsIgnoreCase(context.getString(R.string.passenger_adult))) {
						frag.removeAdultFromList(position);
					}
				}

				// Shows the select prompt at once, without waiting for the fragment to redraw the
				// list.
				vh.select_traveller.setVisibility(View.VISIBLE);
				vh.traveller_info_box.setVisibility(View.GONE);
				
			}

        });
        

        if(position == 0){
			// A null flag means the user has not chosen yet, so row 0 defaults to the booker
			// flying and shows their details.
			if(travellerInfo.getList().get(0).getImFlying() == null){
                imFlying = true;
				vh.imFlyingSwitch.setChecked(imFlying);
				vh.traveller_info_box.setVisibility(View.VISIBLE);
				vh.select_traveller.setVisibility(View.GONE);
				vh.imFlyingCheck.setVisibility(View.VISIBLE);
				// Both on paths switch the text style to switch_on, but the off path leaves the
				// layout's default style.
				vh.imFlyingSwitch.setSwitchTextAppearance(context, R.style.switch_on);
            } else {
				imFlying = travellerInfo.getList().get(0).getImFlying();
				if(imFlying) {
					vh.traveller_info_box.setVisibility(View.VISIBLE);
					vh.select_traveller.setVisibility(View.GONE);
					vh.imFlyingCheck.setVisibility(View.VISIBLE);
					vh.imFlyingSwitch.setSwitchTextAppearance(context, R.style.switch_on);
				} else {
					vh.traveller_info_box.setVisibility(View.GONE);
					vh.select_traveller.setVisibility(View.VISIBLE);
				}
				// This runs before the listener is attached, so restoring the saved state does not
				// fire any fragment callbacks.
				vh.imFlyingSwitch.setChecked(imFlying);
			}
			
            vh.imFlyingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            	@Override
        	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            		 if(isChecked) {
            			 imFlying = true;
							 vh.fly_text.setTextColor(ContextCompat.getColor(context,R.color.black));
							 vh.select_traveller.setVisibility(View.GONE);
							 vh.traveller_info_box.setVisibility(View.VISIBLE);
							 frag.updateFirstTraveller2(imFlying);
							 // Uses capitalTitle, so a salutation of "MRS" with names "Ann" and
							 // "Lee" gives "Mrs. Ann Lee". A null salutation would throw in
							 // capitalTitle.
							 String firstTraveller = capitalTitle(travellerInfo.getList().get(0).getSalutation())+" "+
							 travellerInfo.getList().get(0).getGiven_name()+" "+ travellerInfo.getList().get(0).getFamily_name();
							 // The adult at index 0 is removed first and then added again, so the
							 // fragment never keeps two entries for the booker.
							 frag.removeAdultFromList(0);
                             frag.updateAdultList(firstTraveller, 0);
							 
							 if(travellerInfo.getList().get(0).getOriginalPosition() != null) {
							 	frag.updateNamelistStatus(travellerInfo.getList().get(0).getOriginalPosition(), "N");
							 }
            		 } else {
            			 	imFlying = false;
							vh.fly_text.setTextColor(ContextCompat.getColor(context,R.color.grey_background));
							vh.select_traveller.setVisibility(View.VISIBLE);
							vh.traveller_info_box.setVisibility(View.GONE);
							frag.updateFirstTraveller2(imFlying);
							frag.removeAdultFromList(0);

							// Only the on-screen fields are blanked; the TravellerInfo entry keeps
							// its values.
							vh.txtSalutation.setText("");
							vh.txtGivenName.setText("");
							vh.txtFamilyName.setText("");
							vh.txtDOB.setText("");
							vh.txtNationality.setText("");
            		 }
            	}
            });
            
        } else {
        	vh.imFlyingCheck.setVisibility(View.GONE);
        }

		// With a given name, the initials take the place of the picture: "ann" and "lee" give
		// "AL". getFirstCharacter then needs a non-empty family name.
		if(travellerInfo.getList().get(position).getGiven_name() != null) {
			String c1 = getFirstCharacter(travellerInfo.getList().get(position).getGiven_name());
			String c2 = getFirstCharacter(travellerInfo.getList().get(position).getFamily_name());
			vh.txtABName.setText(c1+c2);
			vh.imgUserDP.setVisibility(View.GONE);
			vh.txtUserName.setVisibility(View.VISIBLE);
			Log.e("TravellerImage"+c1+c2,"1");
		} else {
			vh.imgUserDP.setVisibility(View.VISIBLE);
			vh.txtUserName.setVisibility(View.GONE);
			Log.e("TravellerImage", "2");
		}

		String traveller = context.getString(R.string.traveller);
        // The number shown starts at 1, so position 2 is labelled with the traveller string
        // followed by " 3".
        vh.txtPassenger.setText(traveller+" "+(position+1));
        vh.txtPassenger_type.setText(travellerInfo.getList().get(position).getType());

		vh.select_traveller.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends the row label, its position and its type, so the fragment can fill this
				// exact slot.
				frag.selectRedemptionOverlay(vh.txtPassenger.getText().toString(), position,travellerInfo.getList().get(position).getType());
			}

		});
        
        // Only infants need an accompanying adult; any type other than these three leaves the
        // block as the layout sets it.
        if(travellerInfo.getList().get(position).getType().equals(context.getString(R.string.passenger_infant))) {
        	vh.travellingWithBlock.setVisibility(View.VISIBLE);
        } else if (travellerInfo.getList().get(position).getType().equals(context.getString(R.string.passenger_adult))) {
        	vh.travellingWithBlock.setVisibility(View.GONE);
        } else if (travellerInfo.getList().get(position).getType().equals(context.getString(R.string.passenger_child))) {
        	vh.travellingWithBlock.setVisibility(View.GONE);
        }
        
        // An error flag of "Y" marks a missing field from an earlier check; a null or any other
        // flag sets no error.
        if (travellerInfo.getList().get(position).getSalutationError() != null
				&& travellerInfo.getList().get(position).getSalutationError().equals("Y")) {
        	String pls = context.getString(R.string.salutation_text);
        	vh.txtSalutation.setError(pls);
        }
        
        if (travellerInfo.getList().get(position).getNationalityError() != null
				&& travellerInfo.getList().get(position).getNationalityError().equals("Y")) {
        	String pls = context.getString(R.string.adapter_nationality_required);
        	vh.txtNationality.setError(pls);
        }
        
        if (travellerInfo.getList().get(position).getFamilyNameError() != null) {
        	if (travellerInfo.getList().get(position).getFamilyNameError()
					.equals("Y")) {
        		vh.txtFamilyName.setError(context.getString(R.string.adapter_family_name_required));
        	}
        } else {
        	vh.txtFamilyName.setText("");
        }
        
        if (travellerInfo.getList().get(position).getGivenNameError() != null) {
            if (travellerInfo.getList().get(position).getGivenNameError()
					.equals("Y")) {
            	vh.txtGivenName.setError(context.getString(R.string.adapter_given_name_required));
            }
        } else {
            vh.txtGivenName.setText("");
        }
        
        if (travellerInfo.getList().get(position).getDobError() != null
				&& travellerInfo.getList().get(position).getDobError().equals("Y")) {
        	String pls = context.getString(R.string.adapter_dob_required);
        	vh.txtDOB.setError(pls);
        }
        
        if (travellerInfo.getList().get(position).getTravellingWithError() != null
				&& travellerInfo.getList().get(position).getTravellingWithError().equals("Y")) {
        	String pls = context.getString(R.string.adapter_travelling_required);
        	vh.txtTravellingWith.setError(pls);
        }
        
        if (travellerInfo.getList().get(position).getGenderError() != null
				&& travellerInfo.getList().get(position).getGenderError().equals("Y")) {
        	// The gender message is looked up but not shown on any view.
        	context.getString(R.string.adapter_gender_required);
        }

        // Error hints are set before the values. When a value is present its setError(null) clears
        // the hint, so only fields that are still empty keep an error.
        if(travellerInfo.getList().get(position).getNationalityCode() != null) {
        	vh.txtNationality.setText(getNationalityName(context,travellerInfo.getList().get(position).getNationalityCode()));
        	// Views keep the code in their tag and show the readable text, which lets the code be
        	// read back from the view.
        	vh.txtNationality.setTag(travellerInfo.getList().get(position).getNationalityCode());
			vh.txtNationality.setError(null);
        }

        if(travellerInfo.getList().get(position).getSalutation() != null) {
        	String title = capitalTitle(travellerInfo.getList().get(position).getSalutation());
        	vh.txtSalutation.setText(title);
        	vh.txtSalutation.setTag(travellerInfo.getList().get(position).getSalutationCode());
			vh.txtSalutation.setError(null);
        }

		if(travellerInfo.getList().get(position).getDob() != null) {
        	// The date of birth is shown with a trailing comma, taken from the row layout's
        	// formatting.
        	vh.txtDOB.setText(travellerInfo.getList().get(position).getDob()+",");
        	vh.txtDOB.setTag(travellerInfo.getList().get(position).getDobCode());
			vh.txtDOB.setError(null);
        }

		if(travellerInfo.getList().get(position).getTravellingWith() != null) {
        	vh.txtTravellingWith.setText(travellerInfo.getList().get(position).getTravellingWith());
        	vh.txtTravellingWith.setTag(travellerInfo.getList().get(position).getTravellingWithCode());
			vh.txtTravellingWith.setError(null);
        } else {
        	// An empty tag marks that no adult has been chosen yet, and the placeholder text asks
        	// for one.
        	vh.txtTravellingWith.setText(context.getString(R.string.traveller_info_select_adult));
        	vh.txtTravellingWith.setTag("");
        }

		// Stores the row position as a String on the given-name view.
		vh.txtGivenName.setTag(Integer.toString(position));

        // A non-empty given name means the traveller is filled in, so the details box is shown. An
        // empty name shows the prompt. A null name leaves whatever row 0's switch logic or the
        // layout set.
        if(travellerInfo.getList().get(position).getGiven_name() != null) {
        	if(!travellerInfo.getList().get(position).getGiven_name().equals("")) {
				vh.txtGivenName.setText(travellerInfo.getList().get(position).getGiven_name());
				vh.traveller_info_box.setVisibility(View.VISIBLE);
				vh.select_traveller.setVisibility(View.GONE);
        	} else {
        		vh.txtGivenName.setText("");
				vh.traveller_info_box.setVisibility(View.GONE);
				vh.select_traveller.setVisibility(View.VISIBLE);
        	}
        } else {
			vh.txtGivenName.setText("");
        }

		if(travellerInfo.getList().get(position).getFamily_name() != null) {
        	if(!travellerInfo.getList().get(position).getFamily_name().equals("")) {
				vh.txtFamilyName.setText(travellerInfo.getList().get(position).getFamily_name());
        	} else {
        		vh.txtFamilyName.setText("");
        	}
        } else {
			vh.txtFamilyName.setText("");
		}

        
        vh.travellingWithBlock.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				frag.showListAdult(position);
			}

        });

		return rowView;
	}

	static class ViewHolder {

		@Bind(R.id.imgUserDP) ImageView imgUserDP;
		@Bind(R.id.txtPassenger) TextView txtPassenger;
		@Bind(R.id.txtPassenger_type) TextView txtPassenger_type;
		@Bind(R.id.imFlyingCheck) LinearLayout imFlyingCheck;
		@Bind(R.id.imFlyingSwitch) SwitchCompat imFlyingSwitch;
		@Bind(R.id.select_traveller) LinearLayout select_traveller;
		@Bind(R.id.traveller_info_box) LinearLayout traveller_info_box;
		@Bind(R.id.remove_passenger) ImageView remove_passenger;
		@Bind(R.id.txtSalutation) TextView txtSalutation;
		@Bind(R.id.txtNationality) TextView txtNationality;
		@Bind(R.id.txtFamilyName) TextView txtFamilyName;
		@Bind(R.id.txtGivenName) TextView txtGivenName;
		@Bind(R.id.txtDOB) TextView txtDOB;

		@Bind(R.id.travellingWithBlock) LinearLayout travellingWithBlock;
		@Bind(R.id.txtTravellingWith) TextView txtTravellingWith;

		@Bind(R.id.fly_text) TextView fly_text;
		@Bind(R.id.txtUserName) LinearLayout txtUserName;
		@Bind(R.id.txtABName) TextView txtABName;

	}
	
	/**
	 * Upper-cases the first character and lower-cases the rest, then adds a dot: "mR" gives "Mr.".
	 * The input must hold at least one character.
	 */
	public String capitalTitle(String salutation) {
        String s2 = salutation.substring(0, 1).toUpperCase()+salutation.toLowerCase().substring(1);
        return s2+".";
    }

	/**
	 * matches needs the whole string to fit the pattern: "Ann Lee" is true, while "O'Neil" and ""
	 * are false.
	 */
	public boolean isAlpha(String name) {
		return name.matches("^[A-Za-z ]+");
	}

	/**
	 * Replaces the data source, and notifyDataSetChanged redraws every row from it.
	 */
	public void updateTravellerInfo(TravellerInfo travellerInfo) {
		this.travellerInfo = travellerInfo;
		notifyDataSetChanged();
	}

	/**
	 * Same effect as updateTravellerInfo; the error flags carried in the new data are shown on the
	 * next draw.
	 */
	public void notifyError(TravellerInfo travellerInfo) {
		this.travellerInfo = travellerInfo;
		notifyDataSetChanged();
	}

	public TravellerInfo returnTravellerInfo() {
		return this.travellerInfo;
	}

	/**
	 * Reads a JSON array of nationality entries from the saved preferences under
	 * NAMELIST_NATIONALITY. It returns the NationalityName whose NationalityCode equals selIn, or
	 * null when no entry matches.
	 */
	public String getNationalityName(Activity a, String selIn) {
			String nationality = null;
			pref = new SharedPrefManager(a);
			String valNational = pref.getNamelistNationality().get("NAMELIST_NATIONALITY");

			JSONArray availJson = null;
			try {
				availJson = new JSONArray(valNational);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			// The scan does not stop at the first hit, so if a code appears twice the last match
			// wins.
			for (int i = 0; i < availJson.length(); i++) {
				JSONObject objLogin = (JSONObject) availJson.opt(i);
				if (selIn.equals(objLogin.optString("NationalityCode"))) {
					nationality = objLogin.optString("NationalityName");
				}
			}
			return nationality;
	}

	// Upper-cased first letter of the first word only
	public String getFirstCharacter(String value) {
		// Trimming first keeps leading spaces from creating an empty first word: "  john paul "
		// gives "J". The loop runs once and reads only arr[0].
		String arr[] = value.trim().split(" ");
		String firstChar = "";
		for (int i = 0; i < 1; i++) {
			firstChar = firstChar + Character.toUpperCase(arr[i].charAt(0));
		}
		return firstChar.trim();
	}


}
