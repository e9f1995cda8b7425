/*
 * Shows a bottom-sheet form for adding one traveller to a member's redemption name list. The form
 * is filled by hand, through picker dialogs, or from a stored friends-and-family list. Reference
 * data (birth-date bounds, the user's credentials and the friend list) is read from Realm when the
 * view is created. Saving runs Saripaar validation, then a birth-date range check for the
 * passenger type, a terms check and a confirmation popup before the presenter sends the request.
 * The reply arrives on the Otto bus or is replayed from the Realm cache in onResume. On success
 * the entered values go back to the target fragment through its onActivityResult.
 */
package com.app.tbd.ui.Activity.BookingFlight.TravellerInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Picker.SelectionListFragment;
import com.app.tbd.ui.Model.Adapter.NewTravellerAdapter;
import com.app.tbd.ui.Model.JSON.FamilyFriendInfoJSON;
import com.app.tbd.ui.Model.JSON.FreeItem;
import com.app.tbd.ui.Model.JSON.GuestDetails;
import com.app.tbd.ui.Model.JSON.RedemptionNamelistJSON;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.AddRedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.DeleteRedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.EditRedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.FriendAndFamilyReceive;
import com.app.tbd.ui.Model.Receive.RedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.SelectFlightReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.AddRedemptionNamelistRequest;
import com.app.tbd.ui.Model.TravellerType;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.DropDownItem;
import com.app.tbd.utils.ExpandAbleGridView;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Use the {@link AddNewTravellerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class AddNewTravellerFragment extends BottomSheetDialogFragment implements DatePickerDialog.OnDateSetListener, Validator.ValidationListener {

    @Bind(R.id.head) LinearLayout head;
    @Bind(R.id.txtTitle) TextView txtTitle;
    @Bind(R.id.namelist_add_tnc) TextView namelist_add_tnc;
    /**
     * All six rules share sequence 1, and onCreate sets BURST mode, so every empty field among
     * them is reported in a single validation pass.
     */
    @Bind(R.id.namelist_add_fname) @NotEmpty(messageResId = R.string.first_name_empty, sequence = 1) EditText namelist_add_fname;
    @Bind(R.id.namelist_add_lname) @NotEmpty(messageResId = R.string.last_name_empty, sequence = 1) EditText namelist_add_lname;
    @Bind(R.id.namelist_add_title) @NotEmpty(messageResId = R.string.title_empty, sequence = 1) TextView namelist_add_title;
    @Bind(R.id.namelist_add_nationality) @NotEmpty(messageResId = R.string.nationality_empty, sequence = 1) TextView namelist_add_nationality;
    @Bind(R.id.namelist_add_relation) @NotEmpty(messageResId = R.string.relation_empty, sequence = 1) TextView namelist_add_relation;
    @Bind(R.id.namelist_add_dob) @NotEmpty(messageResId = R.string.dob_empty, sequence = 1) TextView namelist_add_dob;
    /**
     * Email and mobile carry no validation rule, so they may be sent empty.
     */
    @Bind(R.id.namelist_add_email) EditText namelist_add_email;
    @Bind(R.id.namelist_add_mobile) EditText namelist_add_mobile;
    @Bind(R.id.save_button) LinearLayout save_button;
    @Bind(R.id.saveBtnTxt) TextView saveBtnTxt;
    @Bind(R.id.checked_tnc) ImageView checked_tnc;
    @Bind(R.id.head2) LinearLayout head2;
    @Bind(R.id.head2_name) TextView head2_name;
    @Bind(R.id.head2_type) TextView head2_type;
    @Bind(R.id.titleGender) TextView titleGender;
    @Bind(R.id.closeBtn) LinearLayout closeBtn;
    /**
     * setData copies this reply's user name and token into userName and token, which every add
     * request carries.
     */
    LoginReceive loginReceive;
    RedemptionNamelistReceive nameListReceive;
    /**
     * Source of the friend list shown by appendView. It is read once in setData, so later changes
     * to the stored list are not seen until the view is recreated.
     */
    FriendAndFamilyReceive familyFriendReceive;
    String userName;
    String token;
    private SharedPrefManager pref;
    String id;

    /**
     * Birth-date bounds per passenger type, copied in onCreateView from the stored flight
     * selection reply. compareDate parses them with the "yyyy-MM-dd" pattern in stringToDate.
     */
    String adultMax;
    String adultMin;
    String childMax;
    String childMin;
    String infantMax;
    String infantMin;

    private static Validator mValidator;
    private DatePickerDialog dob_picker;
    /**
     * Key of the picker currently open, set before showCountrySelector runs. onActivityResult uses
     * it both to choose its branch and as the name of the extra the selection is read from.
     */
    private String CURRENT_PICKER;
    /**
     * Dropdown sources filled by setData from BaseFragment helpers. The three getters return these
     * same lists.
     */
    private ArrayList<DropDownItem> titleList=new ArrayList<>();
    private ArrayList<DropDownItem> nationalityList=new ArrayList<>();
    private ArrayList<DropDownItem> relationshipList=new ArrayList<>();
    /**
     * Captured when the fragment is constructed, so the picker's initial date and year range
     * reflect that moment, not when the picker opens.
     */
    final Calendar calendar = Calendar.getInstance();
    public static final String DATEPICKER_TAG = "DATEPICKER_TAG";
    /**
     * Years before the current one that the birth-date picker allows: a current year Y gives the
     * range Y-120 to Y.
     */
    public static final int MAX_YEAR = 120;
    /**
     * One-based passenger number. onCreateView stores the PASSENGER_POSITION argument plus one for
     * the save label, and sendResult subtracts one again.
     */
    Integer position;
    /**
     * Birth-date parts set together by onDateSet and itemClick and read by confirmSubmit.
     * monthValidate follows the picker's zero-based months.
     */
    Integer yearValidate;
    Integer monthValidate;
    Integer dayValidate;
    /**
     * Created once in setDialog. Each popup method calls setContentView on it, so opening one
     * popup replaces whatever was shown before. addNameList dismisses whatever it holds.
     */
    Dialog dialog;
    String traveller_info_duplicate_name;
    String traveller_info_add_anyway;
    String traveller_info_confirmed;
    String traveller_info_cancel;
    /**
     * Request code that the target fragment receives as requestCode when sendResult delivers the
     * traveller.
     */
    private int ADD_TRAVELLER = 10;
    TravellerType passengerType;
    /**
     * Set by appendView each time the friend list popup is inflated; setupAdapter depends on
     * appendView having run first.
     */
    static ExpandAbleGridView expandable;
    Bundle bundle;
    /**
     * Terms checkbox state, toggled between "NOT_CLICK" and "CLICKED" by the checkbox listener.
     * confirmSubmit opens the confirmation popup only in the "CLICKED" state.
     */
    public String statusImage="NOT_CLICK";
    @Inject
    Bus bus;
    @Inject
    ProfilePresenter presenter;

    /**
     * onCreateView later parses PASSENGER_POSITION as an integer, so a non-numeric value throws
     * NumberFormatException there. It also matches PASSENGER_TYPE against the localized adult,
     * child and infant labels, so callers must pass one of those labels.
     */
    public static AddNewTravellerFragment newInstance(String status, String passengerType, String passengerPosition) {
        AddNewTravellerFragment addNewTravellerFragment = new AddNewTravellerFragment();
        Bundle args = new Bundle();
        args.putString("STATUS", status);
        args.putString("PASSENGER_TYPE", passengerType);
        args.putString("PASSENGER_POSITION", passengerPosition);
        addNewTravellerFragment.setArguments(args);

        return addNewTravellerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before bus or presenter is touched; onResume uses both.
        MainApplication.component(getActivity()).inject(this);
        // Clears any API reply already cached in Realm, so a reply stored before this fragment
        // existed is not replayed by onResume.
        RealmObjectController.clearCachedResult(getActivity());//clear cached

         /* Validation Setting */
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        // BURST collects every failing rule in one pass, so onValidationFailed receives all empty
        // fields together rather than only the first.
        mValidator.setValidationMode(Validator.Mode.BURST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.add_traveller_page_pop, container, false);
        // Binding must precede every use of the annotated fields below; it goes through the
        // generated view binder.
        ButterKnife.bind(this, view);
        bundle = getArguments();
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.screen_background_dark_transparent_2));
        pref = new SharedPrefManager(getActivity());

        // For example, a PASSENGER_POSITION of "0" gives position 1, which is appended to the save
        // button label.
        position = Integer.parseInt(bundle.getString("PASSENGER_POSITION")) + 1;
        String passengerTypeName = bundle.getString("PASSENGER_TYPE");
        // Matching is case-insensitive against localized strings. passengerType stays null when
        // nothing matches, but the switches in confirmSubmit and compareDate need a non-null type.
        if(passengerTypeName.equalsIgnoreCase(getContext().getResources().getString(R.string.passenger_adult))) {
            passengerType=TravellerType.Adult;
        } else if(passengerTypeName.equalsIgnoreCase(getContext().getResources().getString(R.string.passenger_child))){
            passengerType =TravellerType.Child;
        } else if(passengerTypeName.equalsIgnoreCase(getContext().getResources().getString(R.string.passenger_infant))){
            passengerType=TravellerType.Infant;
        }

        /* Get DOB limits from DB */
        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        // Expects at least one stored FreeItem. Only the first one is read, and its JSON is
        // decoded as the flight selection reply that carries the birth-date bounds.
        RealmResults<FreeItem> freeItemRealmResults = realm.where(FreeItem.class).findAll();
        FreeItem freeItem = freeItemRealmResults.get(0);
        SelectFlightReceive selectFlightReceive = new Gson().fromJson(freeItem.getFreeInfo(), SelectFlightReceive.class);
        // Closing here is possible because the bounds are read from the decoded Gson object, not
        // from live Realm data.
        realm.close();
        adultMax=selectFlightReceive.getAdultDOBMax();
        adultMin=selectFlightReceive.getAdultDOBMin();
        childMax=selectFlightReceive.getChildDOBMax();
        childMin=selectFlightReceive.getChildDOBMin();
        infantMax=selectFlightReceive.getInfantDOBMax();
        infantMin=selectFlightReceive.getInfantDOBMin();

        titleGender.setText(getString(R.string.rn_title));
        // The "xxx" and "yyy" placeholders in the string resources are replaced with the passenger
        // type label. The save label then gets the one-based position appended after a space, e.g.
        // "... Adult 2".
        txtTitle.setText(getString(R.string.traveller_info_select_traveller).replace("xxx", bundle.getString("PASSENGER_TYPE")));
        saveBtnTxt.setText(getString(R.string.traveller_info_save_traveller).replace("yyy",bundle.getString("PASSENGER_TYPE")) + " " + Integer.toString(position));
        // setData fills the dropdown sources and credentials the listeners below rely on.
        // setDialog must run before head or head2 can open the friend list.
        setData();
        datePickerSetting();
        setDialog();

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The plain header and the header naming a chosen traveller both open the friend list
        // popup, which first clears the form.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomFlipper();
            }
        });

        head2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomFlipper();
            }
        });

        namelist_add_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // CURRENT_PICKER is recorded before the list opens so onActivityResult knows which
                // field the returned selection belongs to. showCountrySelector builds the
                // selection fragment from the key alone; the list argument is not passed on.
                CURRENT_PICKER = "NAMELIST_TITLE";
                showCountrySelector(getActivity(), getTitleList(), "NAMELIST_TITLE");
            }
        });

        namelist_add_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                CURRENT_PICKER = "NATIONALITY";
                showCountrySelector(getActivity(), getNationalityList(), "NATIONALITY");
            }
        });

        namelist_add_relation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                CURRENT_PICKER = "NAMELIST_RELATIONSHIP";
                showCountrySelector(getActivity(), getRelationList(), "NAMELIST_RELATIONSHIP");
            }
        });

        namelist_add_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first so it does not cover the date picker.
                hideKeyboard();
                clickDate();
            }
        });

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the save chain: success calls onValidationSucceeded and then
                // confirmSubmit, while failure marks the empty fields.
                mValidator.validate();
            }
        });

        checked_tnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two states and swaps the checkbox image to match; the log line
                // records each switch.
                if(statusImage.equals("NOT_CLICK")){
                    checked_tnc.setImageResource(R.drawable.checked);
                    statusImage="CLICKED";
                    Log.e("Image Status", statusImage);
                } else if(statusImage.equals("CLICKED")){
                    checked_tnc.setImageResource(R.drawable.tnc_circle);
                    statusImage="NOT_CLICK";
                    Log.e("Image Status", statusImage);
                }
            }
        });
        return view;
    }

    /**
     * Reads three stored JSON blobs from Realm, each expected to have at least one row, and
     * decodes the first of each with Gson. It then fills the credentials, the dropdown sources and
     * the terms link text.
     */
    public void setData(){
        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        RealmResults<RedemptionNamelistJSON> namelist = realm.where(RedemptionNamelistJSON.class).findAll();
        nameListReceive = new Gson().fromJson(namelist.get(0).getRedemptionNamelistReceive(), RedemptionNamelistReceive.class);

        RealmResults<UserInfoJSON> userInfoJSONRealm = realm.where(UserInfoJSON.class).findAll();
        loginReceive = new Gson().fromJson(userInfoJSONRealm.get(0).getUserInfo(), LoginReceive.class);

        RealmResults<FamilyFriendInfoJSON> familyFriendInfoJSONRealm = realm.where(FamilyFriendInfoJSON.class).findAll();
        familyFriendReceive = new Gson().fromJson(familyFriendInfoJSONRealm.get(0).getFriendAndFamilyReceive(), FriendAndFamilyReceive.class);
        realm.close();

        userName = loginReceive.getUserName();
        token = loginReceive.getToken();

        titleList = BaseFragment.getNamelistTitle(getActivity());
        nationalityList = BaseFragment.getNamelistNationality(getActivity());
        relationshipList = BaseFragment.getNamelistRelationship(getActivity());

        String savedCountryCode = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE");
        String savedLanguageCodeS = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");

        // Missing preferences default to language "en" and country "my". Both values are
        // lower-cased into the terms link path.
        if(savedLanguageCodeS == null){
            savedLanguageCodeS = "en";
        }

        if(savedCountryCode == null) {
            savedCountryCode = "my";
        }

        // The resource string is formatted with the built address and rendered as HTML.
        // LinkMovementMethod then makes its anchor clickable.
        String format = String.format(getContext().getResources().getString(R.string.rn_tnc_text), "https://www.rewards.example/" + savedCountryCode.toLowerCase() + "/" + savedLanguageCodeS.toLowerCase() + "/faq?topic=26&sub=-1&subsub=-1&article=69");
        namelist_add_tnc.setText(Html.fromHtml(format));
        namelist_add_tnc.setLinksClickable(true);
        namelist_add_tnc.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
        namelist_add_tnc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ArrayList<DropDownItem> getTitleList() {
        return titleList;
    }

    public ArrayList<DropDownItem> getNationalityList() {
        return nationalityList;
    }

    public ArrayList<DropDownItem> getRelationList() {
        return relationshipList;
    }

    /**
     * The picker opens on the date the fragment was created and allows years from MAX_YEAR before
     * the current year up to it. Selection is capped at today, so a future birth date cannot be
     * picked.
     */
    public void datePickerSetting(){
        dob_picker = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dob_picker.setYearRange(calendar.get(Calendar.YEAR) - MAX_YEAR, calendar.get(Calendar.YEAR));
        dob_picker.setAccentColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR));
        maxDate.set(Calendar.DAY_OF_MONTH, maxDate.get(Calendar.DAY_OF_MONTH));
        maxDate.set(Calendar.MONTH, maxDate.get(Calendar.MONTH));
        dob_picker.setMaxDate(maxDate);
    }

    /**
     * Skips showing when a picker tagged DATEPICKER_TAG is already present, for example after a
     * quick double tap.
     */
    public void clickDate() {
        if (checkFragmentAdded()) {
            dob_picker.show(getActivity().getFragmentManager(), DATEPICKER_TAG);
        }
    }

    public void setDialog() {
        dialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
    }

    public void showBottomFlipper() {
        // Clears the form before listing friends, so an earlier choice is discarded even if the
        // popup is closed without picking anyone.
        clearField();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View noRefundableEarningPopUp = inflater.inflate(R.layout.namelist_profile_popup,null);
        dialog.setContentView(noRefundableEarningPopUp);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4D000000")));
        appendView(noRefundableEarningPopUp);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * The close header restores the plain header, hides the chosen-traveller header and dismisses
     * the popup. The list appears only when the friend list is non-empty; otherwise the empty
     * placeholder shows.
     */
    public void appendView(View view){
        LinearLayout head_close = (LinearLayout) view.findViewById(R.id.head_close);
        LinearLayout empty_container = (LinearLayout) view.findViewById(R.id.empty_container);
        ScrollView ex_layout = (ScrollView) view.findViewById(R.id.ex_layout);
        expandable = (ExpandAbleGridView) view.findViewById(R.id.expandable);
        head_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                head.setVisibility(View.VISIBLE);
                head2.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        if(familyFriendReceive.getFriendList().size() > 0) {
            empty_container.setVisibility(View.GONE);
            ex_layout.setVisibility(View.VISIBLE);
            setExpendableValue(familyFriendReceive);
        } else {
            empty_container.setVisibility(View.VISIBLE);
            ex_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Turns each friend into a GuestDetails holding display names from BaseFragment lookups next
     * to the raw codes. It then hands the list to setupAdapter and returns it; an empty friend
     * list gives an empty adapter.
     */
    public ArrayList<GuestDetails> setExpendableValue(FriendAndFamilyReceive friendReceive){
        ArrayList<GuestDetails> guestDetailsList = new ArrayList<GuestDetails>();
        int size = friendReceive.getFriendList().size();
        /* If Contains Data */
        if(size > 0){
            for (int i = 0; i < size; i++) {
                GuestDetails guestDetails = new GuestDetails();
                guestDetails.setFirstName(friendReceive.getFriendList().get(i).getFirstName());
                guestDetails.setLastName(friendReceive.getFriendList().get(i).getLastName());
                guestDetails.setTitle(BaseFragment.getTitleName(getActivity(), friendReceive.getFriendList().get(i).getTitle()));
                guestDetails.setTitleCode(friendReceive.getFriendList().get(i).getTitle());
                guestDetails.setNationality(BaseFragment.getNationalityName(getActivity(), friendReceive.getFriendList().get(i).getNationality()));
                guestDetails.setNationalityCode(friendReceive.getFriendList().get(i).getNationality());
                guestDetails.setDob(friendReceive.getFriendList().get(i).getDOB());

                /* Getting Type (Adult, Child, Infant) */
                String year = friendReceive.getFriendList().get(i).getDOB().substring(4);
                String month = friendReceive.getFriendList().get(i).getDOB().substring(2, 4);
                String day = friendReceive.getFriendList().get(i).getDOB().substring(0, 2);
                String type = BaseFragment.getStringAge(Integer.parseInt(year),Integer.parseInt(month),Integer.parseInt(day));
                guestDetails.setType(BaseFragment.getPersonType(getActivity(), type));

                guestDetailsList.add(guestDetails);
            }
            Log.e("S", String.valueOf(guestDetailsList.size()));
        }
        setupAdapter(guestDetailsList);
        return guestDetailsList;
    }

    public void setupAdapter(ArrayList<GuestDetails> guestDetailsList) {
        // The adapter receives this fragment along with the list; expandable must already be
        // assigned by appendView.
        NewTravellerAdapter newTravellerAdapter = new NewTravellerAdapter(getActivity(), guestDetailsList, AddNewTravellerFragment.this);
        expandable.setAdapter(newTravellerAdapter);
    }

    /**
     * Replaces the form with the chosen friend. Text fields show display names while their tags
     * keep the codes that addNameList and sendResult send.
     */
    public void itemClick(int position, List<GuestDetails> guestDetailsList){
        clearField();
        Log.e("POSITION_CLICK", String.valueOf(position));

        /* Set First Name */
        namelist_add_fname.setText(guestDetailsList.get(position).getFirstName());
        /* Set Last Name */
        namelist_add_lname.setText(guestDetailsList.get(position).getLastName());
        /* Set Title */
        namelist_add_title.setText(guestDetailsList.get(position).getTitle());
        namelist_add_title.setTag(guestDetailsList.get(position).getTitleCode());
        /* Set Nationality */
        namelist_add_nationality.setText(guestDetailsList.get(position).getNationality());
        namelist_add_nationality.setTag(guestDetailsList.get(position).getNationalityCode());
        /* Set DOB */
        String year = guestDetailsList.get(position).getDob().substring(4);
        String month = guestDetailsList.get(position).getDob().substring(2, 4);
        String day = guestDetailsList.get(position).getDob().substring(0, 2);
        yearValidate = Integer.parseInt(year);
        // zero-based month, as delivered by the date picker
        monthValidate = Integer.parseInt(month) - 1;
        dayValidate = Integer.parseInt(day);
        namelist_add_dob.setTag(year + "-" + month + "-" + day);
        namelist_add_dob.setText(convertDate(year + "-" + month + "-" + day));

        // Swaps the plain header for one naming the chosen traveller and type, then closes the
        // friend list.
        head.setVisibility(View.GONE);
        head2.setVisibility(View.VISIBLE);
        head2_name.setText(guestDetailsList.get(position).getTitle() + " " + guestDetailsList.get(position).getFirstName() + " " + guestDetailsList.get(position).getLastName());
        head2_type.setText(guestDetailsList.get(position).getType());

        dialog.dismiss();
    }

    /**
     * Opens the selection list under keyPass with this fragment as target, so the choice returns
     * through onActivityResult. Nothing happens when context is null, and any exception is printed
     * rather than thrown.
     */
    public void showCountrySelector(Activity context, ArrayList arrayList, String keyPass){
        if(context != null){
            try {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                SelectionListFragment editNameDialogFragment = SelectionListFragment.newInstance(keyPass, "na", false);
                editNameDialogFragment.setTargetFragment(this, 0);
                editNameDialogFragment.show(fm, "countryListDialogFragment");
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reformats a yyyy-MM-dd string for display in the default locale, e.g. "2010-03-05" becomes
     * "05 Mar 2010" under an English locale. Non-lenient parsing rejects out-of-range values such
     * as month 13. Single-digit months and days still parse, which onDateSet relies on because it
     * passes them unpadded.
     */
    public String convertDate(String passDate){

        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        inputFormat.setLenient(false);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        outputFormat.setLenient(false);

        Date date = null;

        try {
            date = inputFormat.parse(passDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println(outputFormat.format(date));
        return outputFormat.format(date);
    }

    /**
     * Empties the fields that the friend list fills, including their code tags, and re-enables
     * them. Relationship, email and mobile are left unchanged.
     */
    public void clearField(){
        namelist_add_fname.setText("");
        namelist_add_lname.setText("");
        namelist_add_title.setText("");
        namelist_add_title.setTag("");
        namelist_add_nationality.setText("");
        namelist_add_nationality.setTag("");
        namelist_add_dob.setText("");
        namelist_add_dob.setTag("");

        namelist_add_fname.setEnabled(true);
        namelist_add_lname.setEnabled(true);
        namelist_add_title.setEnabled(true);
        namelist_add_nationality.setEnabled(true);
        namelist_add_dob.setEnabled(true);

        namelist_add_fname.setClickable(true);
        namelist_add_lname.setClickable(true);
        namelist_add_title.setClickable(true);
        namelist_add_nationality.setClickable(true);
        namelist_add_dob.setClickable(true);
    }

    /**
     * Reads the form, taking codes from the tags and free text from the edit fields. It builds the
     * add request with the stored user name and token and sends it through the presenter, whose
     * reply reaches onAddRedemptionNamelistReceive. Passing true sets Confirm to "Y", which
     * happens after the user accepts a duplicate-name warning.
     */
    public void addNameList(boolean isConfirm){
        // Closes the confirmation popup before the loading indicator appears.
        dialog.dismiss();
        BaseFragment.initiateLoading(getActivity());
        String fName = namelist_add_fname.getText().toString();
        String lName = namelist_add_lname.getText().toString();
        String title = namelist_add_title.getTag().toString();
        String nationality = namelist_add_nationality.getTag().toString();
        String dob = namelist_add_dob.getTag().toString();
        String relation = namelist_add_relation.getTag().toString();
        String email = namelist_add_email.getText().toString();
        String mobile = namelist_add_mobile.getText().toString();
        Log.e("DATA1", "__" + userName + "-" + fName + "-" + lName + "-" + title);
        Log.e("DATA2", "__" + nationality + "-" + dob + "-" + relation + "-" + email + "-" + mobile);
        AddRedemptionNamelistRequest addRedemptionNamelistRequest = new AddRedemptionNamelistRequest();
        addRedemptionNamelistRequest.setUserName(userName);
        addRedemptionNamelistRequest.setToken(token);
        addRedemptionNamelistRequest.setFirstName(fName);
        addRedemptionNamelistRequest.setLastName(lName);
        addRedemptionNamelistRequest.setTitle(title);
        addRedemptionNamelistRequest.setNationality(nationality);
        addRedemptionNamelistRequest.setDOB(dob);
        addRedemptionNamelistRequest.setRelationship(relation);
        addRedemptionNamelistRequest.setEmail(email);
        addRedemptionNamelistRequest.setMobileNo(mobile);
        if(isConfirm){
            addRedemptionNamelistRequest.Confirm = "Y";
        }
        presenter.onAddRedemptionNamelist(addRedemptionNamelistRequest);
    }

    /**
     * Handles the add reply, whether it arrives on the bus or from the onResume cache replay. A
     * "DuplicatedName" status asks whether to add anyway and resends with confirmation. Any other
     * status goes through MainController.getRequestStatus, and only a passing result shows the
     * success dialog.
     */
    @Subscribe
    public void onAddRedemptionNamelistReceive(AddRedemptionNamelistReceive addRedemptionNamelistReceive){
        traveller_info_duplicate_name = getResources().getString(R.string.traveller_info_duplicate_name);
        traveller_info_add_anyway = getResources().getString(R.string.traveller_info_add_anyway);
        traveller_info_confirmed = getResources().getString(R.string.traveller_info_confirmed);
        traveller_info_cancel = getResources().getString(R.string.random_no);

        // Matches the initiateLoading call in addNameList and runs before either branch.
        BaseFragment.dismissLoading();
        if(addRedemptionNamelistReceive.getStatus().equalsIgnoreCase("DuplicatedName")){
            gfun.showWarning(getActivity(),traveller_info_duplicate_name,traveller_info_add_anyway,traveller_info_confirmed,traveller_info_cancel,new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    addNameList(true);
                }
            }, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
        } else {
            Boolean checkStatus = MainController.getRequestStatus(addRedemptionNamelistReceive.getStatus(),addRedemptionNamelistReceive.getMessage(),getActivity());
            if (checkStatus) {
                String title = getString(R.string.general_success); String message =getString(R.string.rn_success_add);
                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText(title)
                        .setContentText(message)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Once the user acknowledges success, the sheet is dismissed and
                                // the entered values are returned to the target fragment.
                                sDialog.dismiss();
                                dismiss();
                                sendResult();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Edit and delete replies only show a success notice when their status passes; they leave the
     * form unchanged.
     */
    @Subscribe
    public void onEditRedemptionNamelistReceive(EditRedemptionNamelistReceive editRedemptionNamelistReceive){
        Boolean checkStatus = MainController.getRequestStatus(editRedemptionNamelistReceive.getStatus(),editRedemptionNamelistReceive.getMessage(),getActivity());

        String title = getString(R.string.general_success); String message =getString(R.string.rn_success_update);
        if (checkStatus) {
            BaseFragment.setSuccessDialogNoFinish(getActivity(), message, title);
        }
    }

    @Subscribe
    public void onDeleteRedemptionNamelistReceive(DeleteRedemptionNamelistReceive deleteRedemptionNamelistReceive){
        Boolean checkStatus = MainController.getRequestStatus(deleteRedemptionNamelistReceive.getStatus(),deleteRedemptionNamelistReceive.getMessage(),getActivity());

        String title = getString(R.string.general_success); String message =getString(R.string.rn_success_delete);
        if (checkStatus) {
            BaseFragment.setSuccessDialogNoFinish(getActivity(), message, title);
        }
    }

    /**
     * requestCode and resultCode are ignored; both the branch and the extra name come from
     * CURRENT_PICKER. For nationality, the tag keeps only the part of the item's code before the
     * first "/", so a code "A/B" gives the tag "A".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(CURRENT_PICKER.equals("NAMELIST_TITLE")){
            DropDownItem item = (DropDownItem) data.getParcelableExtra(CURRENT_PICKER);
            /* Set Title */
            namelist_add_title.setText(item.getText());
            namelist_add_title.setTag(item.getTag());
        } else if(CURRENT_PICKER.equals("GENDER")){
            DropDownItem item = (DropDownItem) data.getParcelableExtra(CURRENT_PICKER);
            /* Set Title */
            namelist_add_title.setText(item.getText());
            namelist_add_title.setTag(item.getText());
        } else if(CURRENT_PICKER.equals("NATIONALITY")){
            DropDownItem item = (DropDownItem) data.getParcelableExtra(CURRENT_PICKER);
            /* Set Nationality */
            namelist_add_nationality.setText(item.getText());
            namelist_add_nationality.setTag(item.getCode().split("/")[0]);
        } else if(CURRENT_PICKER.equals("NAMELIST_RELATIONSHIP")){
            DropDownItem item = (DropDownItem) data.getParcelableExtra(CURRENT_PICKER);
            /* Set Relationship */
            namelist_add_relation.setText(item.getText());
            namelist_add_relation.setTag(item.getTag());
        }
    }

    /**
     * Registers on the bus, then replays at most one cached reply, the first stored row, according
     * to the API name it was stored under. A reply held in the Realm cache is therefore handled
     * the same way as one posted on the bus.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        bus.register(this);

        RealmResults<CachedResult> apiFirst = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());
        if(apiFirst.size() > 0){
            Gson gson = new Gson();
            CachedResult cachedResult = apiFirst.get(0);

            if (cachedResult.getCachedAPI() != null) {
                if(cachedResult.getCachedAPI().equals("AddRedemptionNamelist")){
                    onAddRedemptionNamelistReceive(gson.fromJson(cachedResult.getCachedResult(), AddRedemptionNamelistReceive.class));
                } else if(cachedResult.getCachedAPI().equals("EditRedemptionNamelist")){
                    onEditRedemptionNamelistReceive(gson.fromJson(cachedResult.getCachedResult(), EditRedemptionNamelistReceive.class));
                } else if(cachedResult.getCachedAPI().equals("DeleteRedemptionNamelist")){
                    onDeleteRedemptionNamelistReceive(gson.fromJson(cachedResult.getCachedResult(), DeleteRedemptionNamelistReceive.class));
                }
            }
        }
    }

    /**
     * Pairs with the registration in onResume, so bus events reach this fragment only while it is
     * resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        bus.unregister(this);
    }

    @Override
    public void onValidationSucceeded() {
        confirmSubmit();
    }

    /**
     * Result of compareDate: Max when the birth date falls after the type's upper bound, Min when
     * it falls before the lower bound, None otherwise.
     */
    public enum Error {
        Max,
        Min,
        None
    }

    Boolean errAdultDOB = false;
    Boolean errChildDOB = false;
    Boolean errInfantDOB = false;

    /**
     * The date check runs first; only a date inside the bounds reaches the terms check, and only a
     * ticked box opens the confirmation popup. Validation requires the DOB text, and in this class
     * that text is set only together with yearValidate, monthValidate and dayValidate. Those
     * values are therefore present when they are unboxed here.
     */
    public void confirmSubmit(){
        hideKeyboard();
        Error error = compareDate(yearValidate, monthValidate, dayValidate, passengerType);
        String failID = getString(R.string.rn_dob_infant_error);
        String failCH = getString(R.string.rn_dob_child_error);
        switch(error){
            case None :
                if(statusImage.equals("CLICKED")){
                    showConfirmPopup();
                } else if(statusImage.equals("NOT_CLICK")){
                    String title = getContext().getString(R.string.addons_alert);
                    String message = getContext().getString(R.string.message_term_conditions);

                    setAlertDialog(getActivity(), message, title);
                }
                break;
            // A birth date after the upper bound shows a warning alert whose message depends on
            // the passenger type.
            case Max :
                switch (passengerType){
                    case Adult :
                        String msgLB1 = getString(R.string.error_message1) ;
                        String title1 = getString(R.string.error_title) ;
                        setAlertDialog(getActivity(), msgLB1, title1);
                        break;
                    case Child :
                        String msgLB2 = getString(R.string.error_message2) ;
                        String title2 = getString(R.string.error_title) ;
                        setAlertDialog(getActivity(), msgLB2, title2);
                        break;
                    case Infant :
                        String msgLB3 = getString(R.string.error_message3) ;
                        String title3 = getString(R.string.error_title) ;
                        setAlertDialog(getActivity(), msgLB3, title3);
                        break;
                    default:
                        break;
                }
                break;
            // For a birth date before the lower bound, adults get the same alert as for Max.
            // Children and infants get the error popup, whose second button leaves the booking.
            case Min :
                switch (passengerType){
                    case Adult:
                        String msgLB1 = getString(R.string.error_message1) ;
                        String title1 = getString(R.string.error_title) ;
                        setAlertDialog(getActivity(), msgLB1, title1);
                        break;
                    case Child:
                        showDateError(failCH);
                        break;
                    case Infant:
                        showDateError(failID);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the date error in the shared dialog, replacing its content, with the message placed by
     * setView.
     */
    public void showDateError(String message){
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View noRefundableEarningPopUp = inflater.inflate(R.layout.add_traveller_err,null);
        dialog.setContentView(noRefundableEarningPopUp);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F2000000")));
        setView(noRefundableEarningPopUp, message);

        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Each failing view shakes, takes focus and shows the first line of its collated message as
     * its error. An EditText is also a TextView, so both checks below apply to it with the same
     * text. When several fields fail, focus ends on the last one in the list.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            setShake(view);
            view.setFocusable(true);
            view.requestFocus();
            String message = error.getCollatedErrorMessage(getActivity());
            String[] splitMessage = message.split("\\r?\\n");
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(splitMessage[0]);
            }
            if (view instanceof TextView) {
                ((TextView) view).setError(splitMessage[0]);
            }
        }
    }

    /**
     * Appends a red " *" to the hint. For "Name" the text becomes "Name *", and the span covers
     * offsets 4 to 6, the space and the asterisk.
     */
    public void addAsterisk(TextView tv, String hintText) {
        SpannableStringBuilder biggerText = new SpannableStringBuilder();
        biggerText.append(hintText);
        int startTrimming = biggerText.length();
        biggerText.append(" *");
        int endTrimming = biggerText.length();
        biggerText.setSpan(new ForegroundColorSpan(Color.RED), startTrimming, endTrimming,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(biggerText);
    }

    /* Pop up Confirmation Page */
    public void showConfirmPopup(){
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View noRefundableEarningPopUp = inflater.inflate(R.layout.confirm_traveller_info,null);
        dialog.setContentView(noRefundableEarningPopUp);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#40000000")));
        setViewConfirm(noRefundableEarningPopUp);

        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Fills the notice with the redemption date from gfun, formatted as full month name and year.
     * Cancel only closes the popup; confirm sends the add request without the duplicate
     * confirmation flag.
     */
    public void setViewConfirm(View view){
        TextView popup_date_to_edit = (TextView) view.findViewById(R.id.popup_date_to_edit);
        TextView popup_cancel = (TextView) view.findViewById(R.id.popup_cancel);
        TextView popup_confirm = (TextView) view.findViewById(R.id.popup_confirm);

        String redemptionDate = gfun.formatDate(gfun.getRedemptionDate(), "MMMM yyyy");

        popup_date_to_edit.setText(String.format(getContext().getResources().getString(R.string.rn_notice_body), redemptionDate));

        popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        popup_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNameList(false);
            }
        });
    }

    /**
     * Go back only closes the popup. Cancel booking also dismisses this sheet and redirects to the
     * home page through gfun.redirect.
     */
    public void setView(View view, String message){
        TextView txtGoBack = (TextView) view.findViewById(R.id.txtGoBack);
        TextView txtCancelBooking = (TextView) view.findViewById(R.id.txtCancelBooking);
        TextView txtErrMsg = (TextView) view.findViewById(R.id.txtErrMsg);

        txtErrMsg.setText(message);

        txtGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtCancelBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dismiss();
                gfun.redirect(getActivity(), gfun.Page.HomeActivity);
            }
        });
    }

    /**
     * Stores the raw picker values for compareDate, shows the formatted date and keeps a
     * zero-padded yyyy-MM-dd tag. With year 2015, monthOfYear 0 and day 7, the tag is "2015-01-07"
     * and the display comes from convertDate("2015-1-7"). The month pad tests monthOfYear below 9
     * because the printed month is monthOfYear plus one.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String mm = "";
        String dd = "";
        yearValidate = year;
        monthValidate = monthOfYear;
        dayValidate = dayOfMonth;
        if(monthOfYear < 9)
            mm = "0";
        if(dayOfMonth < 10)
            dd = "0";

        String convertedDate = convertDate(year + "-" + (monthOfYear+1) + "-" + dayOfMonth);
        Log.e("DATE_SET", year + "-" + mm + (monthOfYear+1) + "-" + dd + dayOfMonth);
        namelist_add_dob.setText(convertedDate);
        namelist_add_dob.setTag(year + "-" + mm + (monthOfYear+1) + "-" + dd + dayOfMonth);
    }

    /**
     * Swallows any exception, such as when no view has focus, so hiding the keyboard never
     * interrupts the click that called it.
     */
    public void hideKeyboard(){
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {

        }
    }

    /**
     * Plays the shake animation resource on the given view; onValidationFailed uses it for each
     * failing field.
     */
    public void setShake(View view){
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        view.startAnimation(shake);
    }

    /**
     * Static, so any activity can be passed in. It returns without showing anything when the
     * activity is null or finishing.
     */
    public static void setAlertDialog(Activity activity, String message, String title){
        if(activity == null || activity.isFinishing()) {
            return;
        }

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message.toString());
        sweetAlertDialog.show();
    }

    /**
     * Returns true when no fragment tagged DATEPICKER_TAG exists in the activity's framework
     * fragment manager, the same manager clickDate shows the picker in.
     */
    public boolean checkFragmentAdded(){
        android.app.Fragment alreadyAdded = getActivity().getFragmentManager().findFragmentByTag(DATEPICKER_TAG);
        if(alreadyAdded == null){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns the zero-based month into a padded yyyy-MM-dd string and compares it with the bounds
     * for the type. For example, yearDOB 2010, monthDOB 2 and dayDOB 5 give "2010-03-05". Bounds
     * are inclusive, so a date equal to a bound gives None. Because the Max test runs first, Min
     * is returned only for dates not after the upper bound.
     */
    public Error compareDate(int yearDOB, int monthDOB, int dayDOB, TravellerType passengerType){
        GregorianCalendar gcalendar = new GregorianCalendar();
        gcalendar.set(yearDOB, monthDOB + 1, dayDOB);

        String formatDay = "";
        String formatMonth = "";
        if(dayDOB < 10)
            formatDay = "0";
        if(monthDOB < 9)
            formatMonth = "0";

        String passengerDOB = Integer.toString(yearDOB) + "-" + formatMonth + Integer.toString(monthDOB + 1) + "-" + formatDay + Integer.toString(dayDOB);
        Log.e("passengerDOB", passengerDOB);

        switch (passengerType){
            case Adult:
                if(stringToDate(passengerDOB).after(stringToDate(adultMax))) {
                    return Error.Max;
                } else if (stringToDate(passengerDOB).before(stringToDate(adultMin))){
                    return Error.Min;
                }
                break;
            case Child:
                if(stringToDate(passengerDOB).after(stringToDate(childMax))) {
                    return Error.Max;
                } else if(stringToDate(passengerDOB).before(stringToDate(childMin))){
                    return Error.Min;
                }
                break;
            case Infant:
                if(stringToDate(passengerDOB).after(stringToDate(infantMax))) {
                    return Error.Max;
                } else if(stringToDate(passengerDOB).before(stringToDate(infantMin))){
                    return Error.Min;
                }
                break;
            default:
                break;
        }

        return Error.None;
    }

    /**
     * Parses with the default, lenient yyyy-MM-dd formatter. On a parse failure the stack trace is
     * printed and null is returned.
     */
    public Date stringToDate(String startDate){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate1 = null;
        try {
            startDate1 = df.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("Date", String.valueOf(startDate1));
        return startDate1;
    }

    /**
     * Calls the target fragment's onActivityResult directly with ADD_TRAVELLER and RESULT_OK, and
     * sends nothing when no target was set. Title, nationality, DOB and relationship are sent as
     * the codes from their tags, not as display names. POSITION goes back zero-based, so position
     * 2 is sent as "1".
     */
    private void sendResult() {
        if (getTargetFragment() == null) {
            Log.e("Get Target Fragment", "NULL");
            return;
        }

        String nFirstName, nLastName, nNationality, nDob, nRelation, nEmail, nMobile, title;
        nFirstName = namelist_add_fname.getText().toString();
        nLastName = namelist_add_lname.getText().toString();
        title = namelist_add_title.getTag().toString();
        nNationality = namelist_add_nationality.getTag().toString();
        nDob = namelist_add_dob.getTag().toString();
        nRelation = namelist_add_relation.getTag().toString();
        nEmail = namelist_add_email.getText().toString();
        nMobile = namelist_add_mobile.getText().toString();
        Intent i = new Intent();
        i.putExtra("FNAME", nFirstName);
        i.putExtra("LNAME", nLastName);
        i.putExtra("NATIONALITY", nNationality);
        i.putExtra("DOB", nDob);
        i.putExtra("RELATIONSHIP", nRelation);
        i.putExtra("EMAIL", nEmail);
        i.putExtra("MOBILE_NO", nMobile);
        i.putExtra("POSITION", Integer.toString((position - 1)));
        i.putExtra("TITLE", title);
        getTargetFragment().onActivityResult(
                ADD_TRAVELLER, Activity.RESULT_OK, i);

        dismiss();
    }
}
