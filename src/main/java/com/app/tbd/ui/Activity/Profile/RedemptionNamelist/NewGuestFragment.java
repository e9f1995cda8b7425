/*
 * Shows a form that adds a guest to the signed-in user's redemption name list, or shows an
 * existing entry for editing or deletion, and sends the result to the server through
 * ProfilePresenter. The STATUS argument picks the mode: "UPDATE" with a NameList JSON fills the
 * form and may lock it, and any other value starts with an empty form. setData then reads the
 * cached name list, login and friend data from Realm to get the token, the picker lists and the
 * guest popup contents. Title, nationality and relationship pickers report back through
 * onActivityResult; each stores a code in the view's tag next to the display text. Saving runs
 * validation, then the terms check and a confirm popup, then an add or edit request; server
 * replies arrive as Otto bus events while the fragment is resumed.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Picker.SelectionListFragment;
import com.app.tbd.ui.Model.Adapter.NewGuestAdapter;
import com.app.tbd.ui.Model.JSON.FamilyFriendInfoJSON;
import com.app.tbd.ui.Model.JSON.GuestDetails;
import com.app.tbd.ui.Model.JSON.RedemptionNamelistJSON;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.AddRedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.DeleteRedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.EditRedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.FriendAndFamilyReceive;
import com.app.tbd.ui.Model.Receive.NameList;
import com.app.tbd.ui.Model.Receive.RedemptionNamelistReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.AddRedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.DeleteRedemptionNamelistRequest;
import com.app.tbd.ui.Model.Request.EditRedemptionNamelistRequest;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own date-set callback for the birth-date picker and as the validation listener, so
 * both results come back into the methods below.
 */
public class NewGuestFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener, Validator.ValidationListener {

    public static final String DATEPICKER_TAG = "DATEPICKER_TAG";
    /**
     * Static, so every instance shares it. appendView reassigns it each time the guest popup
     * opens, and setupAdapter reads it straight afterwards.
     */
    static ExpandAbleGridView expandable;
    /**
     * Parsed from Realm in setData; nothing else in this class reads it.
     */
    RedemptionNamelistReceive nameListReceive;
    @NotEmpty(messageResId = R.string.title_empty, sequence = 1)
    @Bind(R.id.namelist_add_title)
    TextView namelist_add_title;
    @Inject
    ProfilePresenter presenter;
    @Inject
    Bus bus;
    String userName, token;
    LoginReceive loginReceive;
    FriendAndFamilyReceive familyFriendReceive;
    String id;
    /**
     * Filled from string resources at the start of each add reply and used only in the
     * duplicate-name warning.
     */
    String traveller_info_duplicate_name, traveller_info_add_anyway, traveller_info_confirmed, traveller_info_cancel;
    /**
     * One Dialog serves both the guest-list popup and the confirm popup. Each show method calls
     * setContentView, which replaces whatever content the dialog had before.
     */
    Dialog dialog;
    private ArrayList<DropDownItem> titleList = new ArrayList<DropDownItem>();
    private ArrayList<DropDownItem> nationalityList = new ArrayList<DropDownItem>();
    private ArrayList<DropDownItem> relationshipList = new ArrayList<DropDownItem>();
    private DatePickerDialog dob_picker;
    /**
     * CURRENT_PICKER records which selector opened last, so onActivityResult knows which field to
     * fill and which extra key to read. Edit and Delete are copied from the NameList in update
     * mode and stay null in add mode.
     */
    private String CURRENT_PICKER, Edit, Delete;
    @NotEmpty(messageResId = R.string.first_name_empty, sequence = 1)
    @Bind(R.id.namelist_add_fname)
    EditText namelist_add_fname;
    @NotEmpty(messageResId = R.string.last_name_empty, sequence = 1)
    @Bind(R.id.namelist_add_lname)
    EditText namelist_add_lname;
    @NotEmpty(messageResId = R.string.nationality_empty, sequence = 1)
    @Bind(R.id.namelist_add_nationality)
    TextView namelist_add_nationality;
    @NotEmpty(messageResId = R.string.dob_empty, sequence = 1)
    @Bind(R.id.namelist_add_dob)
    TextView namelist_add_dob;
    @Bind(R.id.namelist_add_email)
    EditText namelist_add_email;
    @Bind(R.id.namelist_add_mobile)
    EditText namelist_add_mobile;
    @NotEmpty(messageResId = R.string.relation_empty, sequence = 1)
    @Bind(R.id.namelist_add_relation)
    TextView namelist_add_relation;
    @Bind(R.id.save_button)
    Button save_button;
    @Bind(R.id.button_delete)
    LinearLayout button_delete;
    @Bind(R.id.delete_layout)
    LinearLayout delete_layout;
    @Bind(R.id.checked_tnc)
    ImageView checked_tnc;
    @Bind(R.id.namelist_add_tnc)
    TextView namelist_add_tnc;
    @Bind(R.id.head2)
    LinearLayout head2;
    @Bind(R.id.head2_name)
    TextView head2_name;
    @Bind(R.id.head2_type)
    TextView head2_type;
    @Bind(R.id.head)
    LinearLayout head;
    @Bind(R.id.lock_bar)
    LinearLayout lock_bar;

    // Title Text View
    @Bind(R.id.title_givenName)
    TextView title_givenName;

    @Bind(R.id.title_surname)
    TextView title_surname;

    @Bind(R.id.title_title)
    TextView title_title;

    @Bind(R.id.title_relationship)
    TextView title_relationship;

    @Bind(R.id.title_nationality)
    TextView title_nationality;

    @Bind(R.id.title_dob)
    TextView title_dob;

    @Bind(R.id.tv_lock)
    TextView tv_lock;

    /**
     * Static and replaced in every new instance's onCreate, so it always reports to the most
     * recently created fragment.
     */
    private static Validator mValidator;
    /**
     * Captured once when the fragment is built. datePickerSetting uses it for the picker's
     * starting day and year range.
     */
    final Calendar calendar = Calendar.getInstance();
    private SharedPrefManager pref;
    /**
     * Overwritten in onCreateView by the STATUS argument, which can make it null if the bundle has
     * no such key.
     */
    private String STATUS = "ADD"; // DEFAULT
    /**
     * Terms checkbox state, toggled only between "NOT_CLICK" and "CLICKED". onValidationSucceeded
     * proceeds only on "CLICKED".
     */
    public String statusImage = "NOT_CLICK";

    public NewGuestFragment() {
        // Required empty public constructor
    }

    /**
     * Expects a bundle holding STATUS and, when STATUS is "UPDATE", a NameList JSON string under
     * "NameList".
     */
    public static NewGuestFragment newInstance(Bundle bundle) {
        NewGuestFragment fragment = new NewGuestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because presenter and bus stay null until it runs and later
        // lifecycle methods use both.
        MainApplication.component(getActivity()).inject(this);
        // Runs once per creation, before onResume reads getCachedResult, so a cached reply that is
        // still there at onResume was stored after this fragment was created.
        RealmObjectController.clearCachedResult(getActivity());
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        // BURST mode collects every failing field into a single onValidationFailed call instead of
        // stopping at the first one.
        mValidator.setValidationMode(Validator.Mode.BURST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_redemption, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // Needs the arguments that newInstance sets; without them args is null and this line
        // throws.
        STATUS = args.getString("STATUS");
        pref = new SharedPrefManager(getActivity());

        // Update mode parses the passed entry, keeps its Edit and Delete flags and fills the
        // fields. The terms box starts ticked because the entry was already accepted once.
        if (STATUS != null && STATUS.equals("UPDATE")) {
            String nameList = args.getString("NameList");
            Gson gson = new Gson();
            NameList list = gson.fromJson(nameList, NameList.class);
            Edit = list.Edit;
            Delete = list.Delete;
            autoPopulateData(list);

            head.setVisibility(View.VISIBLE);
            delete_layout.setVisibility(View.VISIBLE);

            checked_tnc.setImageResource(R.drawable.checked);
            statusImage = "CLICKED";
        }

        String dateFormat = "yyyy";
        Date d = gfun.getRedemptionDate();
        String year = gfun.formatDate(d, dateFormat);
        // Replaces the literal "2019" in the lock-bar text with the four-digit year of
        // gfun.getRedemptionDate(). If the resource text does not contain that literal, the text
        // is shown unchanged.
        String raw = aAct.getResources().getString(R.string.rn_lock_bar);
        String lockBar = raw.replace("2019", year);
        tv_lock.setText(lockBar);

        // Order matters here. setData reads STATUS, Edit and Delete set above, and can hide
        // delete_layout and head again. datePickerSetting and setDialog must run before any click
        // can reach dob_picker or dialog.
        setData();
        datePickerSetting();
        setDialog();

        // Both the plain header and the selected-guest summary header open the same guest-list
        // popup.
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
                // CURRENT_PICKER is set before the selector opens; onActivityResult uses it both
                // as the branch choice and as the extra key. The other two pickers below follow
                // the same pattern.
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
                hideKeyboard();
                clickDate();
            }
        });

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Triggers either onValidationSucceeded or onValidationFailed; saving itself
                // happens only further down that chain.
                mValidator.validate();
            }
        });

        checked_tnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the ticked and empty circle images and keeps statusImage matching
                // the image shown.
                if (statusImage.equals("NOT_CLICK")){
                    checked_tnc.setImageResource(R.drawable.checked);
                    statusImage = "CLICKED";
                    Log.e("Image Status",statusImage);
                } else if (statusImage.equals("CLICKED")){
                    checked_tnc.setImageResource(R.drawable.tnc_circle);
                    statusImage = "NOT_CLICK";
                    Log.e("Image Status",statusImage);
                }
            }
        });

        button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteNameList();
            }
        });

        return view;
    }

    /**
     * Keeps the entry id for later edit and delete requests. Each coded field shows a readable
     * name in its text and keeps the raw code in its tag, because the request builders read tags.
     * If date conversion throws, the raw DOB string is shown instead.
     */
    public void autoPopulateData(NameList nameList) {
        id = nameList.getID();

        String fname = nameList.getFirstName();
        String lname = nameList.getLastName();
        String title = nameList.getTitle();
        String title_val = getTitleName(getActivity(), title);
        String nationality = nameList.getNationality();
        String nationality_val = getNationalityName(getActivity(), nationality);
        String dob = nameList.getDOB();
        String dob_val;
        try {
            dob_val = convertDate(dob);
        } catch (Exception e) {
            e.printStackTrace();
            dob_val = dob;
        }
        String relationship = nameList.getRelationship();
        String relationship_val = getRelationshipName(getActivity(), relationship);
        String email = nameList.getEmail();
        String mobile = nameList.getMobileNo();
        namelist_add_fname.setText(fname);
        namelist_add_lname.setText(lname);
        namelist_add_title.setText(title_val);
        namelist_add_title.setTag(title);
        namelist_add_nationality.setText(nationality_val);
        namelist_add_nationality.setTag(nationality);
        namelist_add_dob.setText(dob_val);
        namelist_add_dob.setTag(dob);
        namelist_add_relation.setText(relationship_val);
        namelist_add_relation.setTag(relationship);
        namelist_add_email.setText(email);
        namelist_add_mobile.setText(mobile);
    }

    public void setData() {
        // Expects at least one cached row of name list and of user info; with none, get(0) throws
        // and the screen cannot open.
        Realm realm = RealmObjectController.getRealmInstance(getActivity());

        RealmResults<RedemptionNamelistJSON> realmResults = realm.where(RedemptionNamelistJSON.class).findAll();
        Gson gson = new Gson();
        nameListReceive = gson.fromJson(realmResults.get(0).getRedemptionNamelistReceive(), RedemptionNamelistReceive.class);

        RealmResults<UserInfoJSON> userInfoJSONRealmResults = realm.where(UserInfoJSON.class).findAll();
        loginReceive = gson.fromJson(userInfoJSONRealmResults.get(0).getUserInfo(), LoginReceive.class);

        RealmResults<FamilyFriendInfoJSON> familyFriendInfoJSONS = realm.where(FamilyFriendInfoJSON.class).findAll();
        // Friend data is optional. An empty receive object is used when no row exists, so later
        // code always has an object to read.
        if (familyFriendInfoJSONS.size() > 0) {
            Gson gson_friend = new Gson();
            familyFriendReceive = gson_friend.fromJson(familyFriendInfoJSONS.get(0).getFriendAndFamilyReceive(), FriendAndFamilyReceive.class);
        }else {
            familyFriendReceive = new FriendAndFamilyReceive();
        }

        userName = loginReceive.getUserName();
        token = loginReceive.getToken();

        titleList = getNamelistTitle(getActivity());
        nationalityList = getNamelistNationality(getActivity());
        relationshipList = getNamelistRelationship(getActivity());

        addAsterisk(title_givenName, getResources().getString(R.string.rn_given_name));
        addAsterisk(title_surname, getResources().getString(R.string.rn_surname));
        addAsterisk(title_title, getResources().getString(R.string.rn_title));
        addAsterisk(title_nationality, getResources().getString(R.string.rn_nationality));
        addAsterisk(title_dob, getResources().getString(R.string.rn_date_birth));
        addAsterisk(title_relationship, getResources().getString(R.string.rn_relations));

        // Missing preferences default to "my" and "en". Both are lowercased into the path, so a
        // saved "MY" and "EN" give the segment "my/en" between the base path and the query.
        String countryCode = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE");
        String savedLanguageCode = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");

        if (countryCode == null) {
            countryCode = "my";
        }
        if (savedLanguageCode == null) {
            savedLanguageCode = "en";
        }

        String LinkPath = "https://www.rewards.example/";
        String ParamURI = "/ask?topic=26&sub=-1&subsub=-1&article=69";

        String link = LinkPath + countryCode.toLowerCase() + "/" + savedLanguageCode.toLowerCase() + ParamURI;

        // The link is substituted into the first format placeholder of rn_tnc_text. Html.fromHtml
        // turns the markup into spans, and LinkMovementMethod makes the anchor respond to taps.
        String namelist_tnc = String.format(getContext().getResources().getString(R.string.rn_tnc_text), link);

        namelist_add_tnc.setText(Html.fromHtml(namelist_tnc));
        namelist_add_tnc.setLinksClickable(true);
        namelist_add_tnc.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.textLinkColor));
        namelist_add_tnc.setMovementMethod(LinkMovementMethod.getInstance());

        // The delete area shows only for an existing entry whose Delete flag is "Y". This
        // overrides the VISIBLE set in onCreateView. In add mode Delete is null, so the first test
        // stops the check before STATUS is compared.
        if (Delete != null && Delete.equals("Y") && STATUS.equalsIgnoreCase("UPDATE")) {

            delete_layout.setVisibility(View.VISIBLE);

            Log.e("Enable", STATUS);
        } else {

            delete_layout.setVisibility(View.GONE);

            Log.e("DisableDelete", STATUS);
        }

        // An Edit flag of "N" locks the fields and hides the guest-picker header. Any other value
        // unlocks everything.
        if (STATUS != null && STATUS.equals("UPDATE")) {
            if (Edit.equals("N")) {
                disableEdit();
                head.setVisibility(View.GONE);
            } else {
                enableEdit();
            }
        }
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

    public void datePickerSetting() {

        // The picker opens on today and offers years from 120 years ago up to the current year.
        dob_picker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dob_picker.setYearRange(calendar.get(Calendar.YEAR) - 120, calendar.get(Calendar.YEAR));
        dob_picker.setAccentColor(ContextCompat.getColor(getActivity(), R.color.default_theme_colour));

        // Each set writes back the value it just read, so maxDate stays at the current moment and
        // future birth dates cannot be picked.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR));
        maxDate.set(Calendar.DATE, maxDate.get(Calendar.DATE));
        maxDate.set(Calendar.MONTH, maxDate.get(Calendar.MONTH));
        dob_picker.setMaxDate(maxDate);
    }

    public void clickDate() {
        // Opens only while the fragment is attached. It uses the activity's platform fragment
        // manager, not the support manager used for the selector.
        if (checkFragmentAdded())
            dob_picker.show(getActivity().getFragmentManager(), DATEPICKER_TAG);
    }

    public void setDialog() {
        dialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        // Called once per view creation. The same Dialog is then reused by showBottomFlipper and
        // showConfirmPopup.
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
    }

    public void showBottomFlipper() {
        // Clears the form first, so opening the guest list discards the names, title, nationality,
        // DOB and relation already entered. Email and mobile are kept.
        clearField();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.namelist_profile_popup, null);
        dialog.setContentView(view);
        // A black background at 0x40 alpha, about 25% opacity, behind the popup content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#40000000")));

        appendView(view);

        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    public void appendView(View view) {
        LinearLayout head_close = (LinearLayout) view.findViewById(R.id.head_close);
        LinearLayout empty_container = (LinearLayout) view.findViewById(R.id.empty_container);
        ScrollView ex_layout = (ScrollView) view.findViewById(R.id.ex_layout);
        expandable = (ExpandAbleGridView) view.findViewById(R.id.expandable);
        // Closing the popup without choosing restores the plain header and hides the
        // selected-guest summary.
        head_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                head.setVisibility(View.VISIBLE);
                head2.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        // Shows the grid when there is at least one saved friend; otherwise shows the empty-state
        // container.
        if (familyFriendReceive.getFriendList().size() > 0) {
            empty_container.setVisibility(View.GONE);
            ex_layout.setVisibility(View.VISIBLE);
            setExpendableValue(familyFriendReceive);
        } else {
            empty_container.setVisibility(View.VISIBLE);
            ex_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Turns each saved friend into a GuestDetails row, with a readable title and nationality for
     * display and the raw codes kept beside them. Then it installs the rows in the grid. An empty
     * list still reaches setupAdapter with zero rows.
     */
    public ArrayList<GuestDetails> setExpendableValue(FriendAndFamilyReceive familyFriendReceive) {
        ArrayList<GuestDetails> names = new ArrayList<>();
        int size_friend = familyFriendReceive.getFriendList().size();

        if (size_friend > 0) {
            for (int i = 0; i < size_friend; i++) {
                GuestDetails details = new GuestDetails();
                details.setFirstName(familyFriendReceive.getFriendList().get(i).getFirstName());
                details.setLastName(familyFriendReceive.getFriendList().get(i).getLastName());
                details.setTitle(getTitleName(getActivity(), familyFriendReceive.getFriendList().get(i).getTitle()));
                details.setTitleCode(familyFriendReceive.getFriendList().get(i).getTitle());
                details.setNationality(getNationalityName(getActivity(), familyFriendReceive.getFriendList().get(i).getNationality()));
                details.setNationalityCode(familyFriendReceive.getFriendList().get(i).getNationality());
                details.setDob(familyFriendReceive.getFriendList().get(i).getDOB());

                String raw_d = familyFriendReceive.getFriendList().get(i).getDOB();
                // The DOB string is cut into three parts by position: from index 4 on, index 2 to
                // 4, and index 0 to 2. For "05121990", getStringAge receives 1990, 12 and 5 in
                // that order. Integer.parseInt throws if any part is not digits.
                String d = raw_d.substring(4);
                String m = familyFriendReceive.getFriendList().get(i).getDOB().substring(2, 4);
                String y = familyFriendReceive.getFriendList().get(i).getDOB().substring(0, 2);
                String type = getStringAge(Integer.parseInt(d), Integer.parseInt(m), Integer.parseInt(y));
                details.setType(getPersonType(getActivity(), type));
                names.add(details);
            }
            Log.e("S", String.valueOf(names.size()));
        }
        setupAdapter(names);
        return names;
    }

    public void setupAdapter(ArrayList<GuestDetails> guestDetailses) {
        // Passes this fragment to the adapter, so a tapped row can call back into itemClick.
        NewGuestAdapter adapter = new NewGuestAdapter(getActivity(), guestDetailses, this);
        expandable.setAdapter(adapter);

    }

    /**
     * Copies the tapped guest into the form, swaps the plain header for a summary showing title,
     * name and person type, and closes the popup. Relation, email and mobile are not taken from
     * the guest; clearField leaves the relation blank.
     */
    public void itemClick(int position, List<GuestDetails> details) {
        clearField();
        Log.e("POSITION_CLICK", String.valueOf(position));
        namelist_add_fname.setText(details.get(position).getFirstName());
        namelist_add_lname.setText(details.get(position).getLastName());
        namelist_add_title.setText(details.get(position).getTitle());
        namelist_add_title.setTag(details.get(position).getTitleCode());
        namelist_add_nationality.setText(details.get(position).getNationality());
        namelist_add_nationality.setTag(details.get(position).getNationalityCode());

        String raw_d = details.get(position).getDob().substring(4);
        String m = details.get(position).getDob().substring(2, 4);
        String y = details.get(position).getDob().substring(0, 2);

        // Rebuilds the date from the same three slices, last slice first. For "05121990" the tag
        // becomes "1990-12-05", the yyyy-MM-dd form that convertDate parses and the request
        // builders send.
        namelist_add_dob.setTag(raw_d + "-" + m + "-" + y);
        namelist_add_dob.setText(convertDate(raw_d + "-" + m + "-" + y));
        head.setVisibility(View.GONE);
        head2.setVisibility(View.VISIBLE);
        head2_name.setText(details.get(position).getTitle() + " " + details.get(position).getFirstName() + " " + details.get(position).getLastName());
        head2_type.setText(details.get(position).getType());
        dialog.dismiss();

    }

    /**
     * Does nothing when source is null. Otherwise it opens the selection dialog keyed by tag and
     * sets this fragment as its target with request code 0, so the choice comes back through
     * onActivityResult. Any exception while showing the dialog is only printed.
     */
    public void showCountrySelector(Activity source, ArrayList<DropDownItem> mDropDownItem, String tag) {
        if (source != null) {
            try {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                SelectionListFragment selectionListFragment = SelectionListFragment.newInstance(tag, "na", false);
                selectionListFragment.setTargetFragment(this, 0);
                selectionListFragment.show(fm, "countryListDialogFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses strict yyyy-MM-dd and formats as dd MMM yyyy in the default locale, so "1990-12-05"
     * becomes "05 Dec 1990" in English. If parsing fails, date stays null and the format call
     * throws; autoPopulateData catches that, but itemClick and onDateSet do not.
     */
    public String convertDate(String inputDate) {
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
        fromUser.setLenient(false);
        SimpleDateFormat myFormat = new SimpleDateFormat("dd MMM yyyy");
        myFormat.setLenient(false);

        Date date = null;
        try {
            date = fromUser.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        System.out.println(myFormat.format(date));
        return myFormat.format(date);
    }

    public void disableText() {
        namelist_add_fname.setEnabled(false);
        namelist_add_lname.setEnabled(false);
        namelist_add_title.setEnabled(false);
        namelist_add_nationality.setEnabled(false);
        namelist_add_dob.setEnabled(false);

        namelist_add_fname.setClickable(false);
        namelist_add_lname.setClickable(false);
        namelist_add_title.setClickable(false);
        namelist_add_nationality.setClickable(false);
        namelist_add_dob.setClickable(false);
    }

    /**
     * Locks name, title, nationality, DOB and relation and shows the lock bar. Email and mobile
     * stay editable, and the save button stays active with the update label.
     */
    public void disableEdit() {
        lock_bar.setVisibility(View.VISIBLE);
        namelist_add_fname.setEnabled(false);
        namelist_add_lname.setEnabled(false);
        namelist_add_title.setEnabled(false);
        namelist_add_nationality.setEnabled(false);
        namelist_add_dob.setEnabled(false);
        namelist_add_relation.setEnabled(false);

        namelist_add_fname.setClickable(false);
        namelist_add_lname.setClickable(false);
        namelist_add_title.setClickable(false);
        namelist_add_nationality.setClickable(false);
        namelist_add_dob.setClickable(false);
        namelist_add_relation.setClickable(false);

        save_button.setText(getString(R.string.rn_update_info));
        save_button.setEnabled(true);
        save_button.setClickable(true);

        checked_tnc.setImageResource(R.drawable.checked);
        checked_tnc.setEnabled(true);
        checked_tnc.setClickable(true);
    }

    /**
     * Unlocks all eight inputs and shows the save-and-lock label. Used for update-mode entries
     * whose Edit flag is not "N".
     */
    public void enableEdit() {
        namelist_add_fname.setEnabled(true);
        namelist_add_lname.setEnabled(true);
        namelist_add_title.setEnabled(true);
        namelist_add_nationality.setEnabled(true);
        namelist_add_dob.setEnabled(true);
        namelist_add_relation.setEnabled(true);
        namelist_add_email.setEnabled(true);
        namelist_add_mobile.setEnabled(true);

        namelist_add_fname.setClickable(true);
        namelist_add_lname.setClickable(true);
        namelist_add_title.setClickable(true);
        namelist_add_nationality.setClickable(true);
        namelist_add_dob.setClickable(true);
        namelist_add_relation.setClickable(true);
        namelist_add_email.setClickable(true);
        namelist_add_mobile.setClickable(true);

        save_button.setText(getString(R.string.rn_save_lock));
        save_button.setEnabled(true);
        save_button.setClickable(true);

        checked_tnc.setImageResource(R.drawable.checked);
        checked_tnc.setEnabled(true);
        checked_tnc.setClickable(true);
    }

    /**
     * Empties the text and tags of the five picker and name fields, and re-enables all of them
     * except relation. Email and mobile are neither cleared nor touched.
     */
    public void clearField() {
        namelist_add_fname.setText("");
        namelist_add_lname.setText("");
        namelist_add_title.setText("");
        namelist_add_title.setTag("");
        namelist_add_nationality.setText("");
        namelist_add_nationality.setTag("");
        namelist_add_dob.setText("");
        namelist_add_dob.setTag("");
        namelist_add_relation.setText("");
        namelist_add_relation.setTag("");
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
     * Reads names, email and mobile from their text, and title, nationality, DOB and relation from
     * their tags. Those tags hold codes or yyyy-MM-dd dates set by the pickers, autoPopulateData
     * or itemClick. A view whose tag was never set makes toString throw here.
     */
    public void addNameList(boolean isConfirm) {
        initiateLoading(getActivity());
        String fname = namelist_add_fname.getText().toString();
        String lname = namelist_add_lname.getText().toString();
        String title = namelist_add_title.getTag().toString();
        String nationality = namelist_add_nationality.getTag().toString();
        String dob = namelist_add_dob.getTag().toString();
        String relation = namelist_add_relation.getTag().toString();
        String email = namelist_add_email.getText().toString();
        String mobile = namelist_add_mobile.getText().toString();
        Log.e("DATA1", "__" + userName + "-" + fname + "-" + lname + "-" + title);
        Log.e("DATA2", "__" + nationality + "-" + dob + "-" + relation + "-" + email + "-" + mobile);
        AddRedemptionNamelistRequest addRedemptionNamelistRequest = new AddRedemptionNamelistRequest();
        addRedemptionNamelistRequest.setUserName(userName);
        addRedemptionNamelistRequest.setToken(token);
        addRedemptionNamelistRequest.setFirstName(fname);
        addRedemptionNamelistRequest.setLastName(lname);
        addRedemptionNamelistRequest.setTitle(title);
        addRedemptionNamelistRequest.setNationality(nationality);
        addRedemptionNamelistRequest.setDOB(dob);

        addRedemptionNamelistRequest.setRelationship(relation);
        addRedemptionNamelistRequest.setEmail(email);
        addRedemptionNamelistRequest.setMobileNo(mobile);

        // Confirm is set only on the retry after the duplicate-name warning. A first attempt
        // leaves the field unset.
        if (isConfirm){
            addRedemptionNamelistRequest.Confirm = "Y";
        }

        presenter.onAddRedemptionNamelist(addRedemptionNamelistRequest);
    }

    @Subscribe
    public void onAddRedemptionNamelistReceive(AddRedemptionNamelistReceive addRedemptionNamelistReceive) {

        traveller_info_duplicate_name = getResources().getString(R.string.traveller_info_duplicate_name);
        traveller_info_add_anyway = getResources().getString(R.string.traveller_info_add_anyway);
        traveller_info_confirmed = getResources().getString(R.string.traveller_info_confirmed);
        traveller_info_cancel = getResources().getString(R.string.random_no);

        dismissLoading();
        // A duplicate-name status asks the user whether to add anyway. Confirming resends the same
        // form through addNameList(true); cancelling only closes the warning.
        if (addRedemptionNamelistReceive.getStatus().equalsIgnoreCase("DuplicatedName")){
            gfun.showWarning(getActivity(), traveller_info_duplicate_name, traveller_info_add_anyway, traveller_info_confirmed, traveller_info_cancel,
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            addNameList(true);
                        }
                    },
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
        }else {
            // getRequestStatus decides from status and message whether the call succeeded. The
            // success dialog appears only when it returns true.
            Boolean success = MainController.getRequestStatus(addRedemptionNamelistReceive.getStatus(), addRedemptionNamelistReceive.getMessage(), getActivity());
            String success_title = getString(R.string.general_success);
            String success_msg = getString(R.string.rn_success_add);

            if (success) {
                setSuccessDialogNoFinish(getActivity(), success_msg, success_title);
            }
        }
    }

    public void updateNameList() {
        initiateLoading(getActivity());
        String fname = namelist_add_fname.getText().toString();
        String lname = namelist_add_lname.getText().toString();
        String title = namelist_add_title.getTag().toString();
        String nationality = namelist_add_nationality.getTag().toString();
        String dob = namelist_add_dob.getTag().toString();
        String relation = namelist_add_relation.getTag().toString();
        String email = namelist_add_email.getText().toString();
        String mobile = namelist_add_mobile.getText().toString();
        // Unlike the add request, an edit carries a language code from preferences and the id kept
        // by autoPopulateData.
        String languageCode = pref.getHardCodeLanguage().get("HARD_CODE_LANGUAGE");
        Log.e("DATA3", "__" + userName + "-" + fname + "-" + lname + "-" + title);
        Log.e("DATA4", "__" + nationality + "-" + dob + "-" + relation + "-" + email + "-" + mobile);

        EditRedemptionNamelistRequest request = new EditRedemptionNamelistRequest();
        request.setUserName(userName);
        request.setToken(token);
        request.setLanguageCode(languageCode);
        request.setID(id);
        request.setFirstName(fname);
        request.setLastName(lname);
        request.setTitle(title);
        request.setNationality(nationality);
        request.setDOB(dob);
        request.setRelationship(relation);
        request.setEmail(email);
        request.setMobileNo(mobile);
        // The reply arrives later as an EditRedemptionNamelistReceive bus event, or from the cache
        // in onResume.
        presenter.onEditRedemptionNamelist(request);
    }

    @Subscribe
    public void onEditRedemptionNamelistReceive(EditRedemptionNamelistReceive receive) {
        dismissLoading();
        Boolean success = MainController.getRequestStatus(receive.getStatus(), receive.getMessage(), getActivity());
        String success_title = getString(R.string.general_success);
        String success_msg = getString(R.string.rn_success_update);

        if (success) {
            setSuccessDialogNoFinish(getActivity(), success_msg, success_title);
        }
    }

    /**
     * Asks for confirmation first. Only the confirm button shows loading and sends a delete for
     * the current id, using the user name and token from the cached login.
     */
    public void deleteNameList() {

        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.addons_alert))
                .setContentText(getString(R.string.rn_alert_delete))
                .showCancelButton(true)
                .setCancelText(getString(R.string.home_cancel))
                .setConfirmText(getString(R.string.rn_delete))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        initiateLoading(getActivity());
                        DeleteRedemptionNamelistRequest request = new DeleteRedemptionNamelistRequest();
                        request.setUserName(loginReceive.getUserName());
                        request.setToken(loginReceive.getToken());
                        request.setID(id);
                        presenter.onDeleteRedemptionNamelist(request);

                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Same success handling as edit, with the delete message. The reply only reaches this method
     * while the bus is registered.
     */
    @Subscribe
    public void onDeleteRedemptionNamelistReceive(DeleteRedemptionNamelistReceive receive) {
        dismissLoading();
        Boolean success = MainController.getRequestStatus(receive.getStatus(), receive.getMessage(), getActivity());
        String success_title = getString(R.string.general_success);
        String success_msg = getString(R.string.rn_success_delete);

        if (success) {
            setSuccessDialogNoFinish(getActivity(), success_msg, success_title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (CURRENT_PICKER.equals("NAMELIST_TITLE")) {
            DropDownItem item = (DropDownItem) data.getParcelableExtra(CURRENT_PICKER);
            namelist_add_title.setText(item.getText());
            namelist_add_title.setTag(item.getTag());
        } else if (CURRENT_PICKER.equals("NATIONALITY")) {
            DropDownItem item = (DropDownItem) data.getParcelableExtra(CURRENT_PICKER);
            namelist_add_nationality.setText(item.getText());
            // Nationality stores only the part of the code before the first slash, so a code
            // "ab/cd" leaves the tag "ab". Title and relationship store the item tag unchanged.
            namelist_add_nationality.setTag(item.getCode().split("/")[0]);
        } else if (CURRENT_PICKER.equals("NAMELIST_RELATIONSHIP")) {
            DropDownItem item = (DropDownItem) data.getParcelableExtra(CURRENT_PICKER);
            namelist_add_relation.setText(item.getText());
            namelist_add_relation.setTag(item.getTag());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        bus.register(this);

        if (STATUS != null) {
            if (STATUS.equalsIgnoreCase("UPDATE")) {
                AnalyticsApplication.FirebasePageView("TravellerDetails", getActivity());
            } else {
                AnalyticsApplication.FirebasePageView("AddANewGuest", getActivity());
            }
        }

        // Replays only the first cached row, choosing the handler by its API name. This delivers a
        // reply that was stored instead of posted while the fragment was paused.
        RealmResults<CachedResult> cachedResults = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());

        if (cachedResults.size() > 0) {
            Gson gson = new Gson();
            if (cachedResults.get(0).getCachedAPI() != null) {
                if (cachedResults.get(0).getCachedAPI().equals("AddRedemptionNamelist")) {
                    AddRedemptionNamelistReceive data = gson.fromJson(cachedResults.get(0).getCachedResult(), AddRedemptionNamelistReceive.class);
                    onAddRedemptionNamelistReceive(data);
                } else if (cachedResults.get(0).getCachedAPI().equals("EditRedemptionNamelist")) {
                    EditRedemptionNamelistReceive data = gson.fromJson(cachedResults.get(0).getCachedResult(), EditRedemptionNamelistReceive.class);
                    onEditRedemptionNamelistReceive(data);
                } else if (cachedResults.get(0).getCachedAPI().equals("DeleteRedemptionNamelist")) {
                    DeleteRedemptionNamelistReceive data = gson.fromJson(cachedResults.get(0).getCachedResult(), DeleteRedemptionNamelistReceive.class);
                    onDeleteRedemptionNamelistReceive(data);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Stops bus delivery until the next onResume, which checks the cache for anything missed.
        super.onPause();
        presenter.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        String newMonth = "";
        String newDay = "";
        if (month < 9) {
            newMonth = "0";
        }
        if (day < 10) {
            newDay = "0";
        }

        String datePick = convertDate(year + "-" + (month + 1) + "-" + day);
        Log.e("DATE_SET", year + "-" + newMonth + (month + 1) + "-" + newDay + day);
        namelist_add_dob.setText(datePick);
        namelist_add_dob.setTag(year + "-" + newMonth + (month + 1) + "-" + newDay + day);
    }

    @Override
    public void onValidationSucceeded() {

        if (statusImage.equals("CLICKED")){
            showConfirmPopup();
        }else {
            String success_title = aAct.getString(R.string.addons_alert);
            String success_msg = aAct.getString(R.string.message_term_conditions);
            setAlertDialog(getActivity(), success_msg, success_title);

        }
    }

    /**
     * Chooses edit or add by STATUS. An exception thrown while building or sending the request,
     * such as a missing tag, shows a generic failure alert. Server-side failures come back later
     * through the receive handlers.
     */
    public void confirmSubmit(){
        hideKeyboard();
        String failed_title = aAct.getString(R.string.addons_alert);
        String failed_msg = aAct.getString(R.string.failed_alert);
        if (STATUS.equals("UPDATE")) {
            try {
                updateNameList();
            } catch (Exception e) {
                e.printStackTrace();
                setAlertDialog(getActivity(), failed_msg, failed_title);
            }
        } else {
            try {
                addNameList(false);
            } catch (Exception e) {
                e.printStackTrace();
                setAlertDialog(getActivity(), failed_msg, failed_title);
            }
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing view is shaken and focused in turn, so focus ends on the last error in the
        // list.
        for (ValidationError error : errors) {
            View view = error.getView();
            setShake(view);
            view.setFocusable(true);
            view.requestFocus();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            String[] split = message.split("\\r?\\n");
            if (view instanceof EditText) {
                ((EditText) view).setError(split[0]);
            }
            if (view instanceof TextView) {
                ((TextView) view).setError(split[0]);
            }
        }
    }

    /**
     * Appends a red " *" after the label. For "Surname", end is 7, the builder becomes "Surname *"
     * of length 9, and the red span covers indexes 7 to 9.
     */
    public void addAsterisk(TextView textView, String text){
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(text);
        int end = builder.length();
        builder.append(" *");

        builder.setSpan(new ForegroundColorSpan(Color.RED), end, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
    }

    /**
     * Reuses the shared dialog for a confirmation notice. Only its confirm button continues to
     * confirmSubmit; cancel just closes the popup and logs an analytics event.
     */
    public void showConfirmPopup(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.confirm_traveller_info, null);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#40000000")));

        TextView date_to_edit = (TextView) view.findViewById(R.id.popup_date_to_edit);
        TextView cancel = (TextView) view.findViewById(R.id.popup_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.popup_confirm);

        String dateFormat = "MMMM yyyy";
        Date d = gfun.getRedemptionDate();
        // The month and year of gfun.getRedemptionDate() fill the first placeholder of
        // rn_notice_body.
        String date_modify = gfun.formatDate(d, dateFormat);

        String notice_body = String.format(getContext().getResources().getString(R.string.rn_notice_body), date_modify);

        date_to_edit.setText(notice_body);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                AnalyticsApplication.FirebasePopupMessage("popup_informationerror", getActivity());

            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                confirmSubmit();

                AnalyticsApplication.FirebasePopupMessage("popup_informationconfirmed", getActivity());

            }
        });

        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound widget fields after the view is destroyed; any later use of them
        // throws until onCreateView binds again.
        ButterKnife.unbind(this);
    }
}
