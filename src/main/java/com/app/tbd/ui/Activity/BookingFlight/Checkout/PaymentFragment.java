/*
 * Runs the checkout step that pays for a points purchase, either with a saved card or with a card
 * typed into the form, or only confirms when no points are being bought. onCreateView binds the
 * views and calls dataSetup, which reads the fragment arguments and the Realm-cached card list,
 * booking state and login details; it then wires the listeners. Continue requires the terms tick,
 * then submitPayment validates input and calls addPayment, which builds a PaymentRequest and hands
 * it to the presenter. The answer arrives over the Otto bus in onAddPaymentReceive, which opens a
 * pending or web payment screen. onResume registers on the bus and replays a result cached in
 * Realm; onPause unregisters.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Picker.SelectionListFragment;
import com.app.tbd.ui.Model.Adapter.CardsAdapter;
import com.app.tbd.ui.Model.JSON.BigPayInfoJSON;
import com.app.tbd.ui.Model.JSON.SeatCached;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.AddPaymentReceive;
import com.app.tbd.ui.Model.Receive.BookingFromStateReceive;
import com.app.tbd.ui.Model.Receive.CreditCardDetailsReceive;
import com.app.tbd.ui.Model.Receive.CreditCardListReceive;
import com.app.tbd.ui.Model.Receive.StateReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.PaymentRequest;
import com.app.tbd.ui.Presenter.BookingPresenter;
import com.app.tbd.ui.Realm.Cached.CachedResult;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.DropDownItem;
import com.app.tbd.utils.FontStyle.PlayTextView;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class PaymentFragment extends BaseFragment{

    EditText txtCardHolderName,txtCardNumber,txtCardCVV;
    /**
     * Set in addPayment from its card arguments, with null turned into an empty string, and read
     * by onAddPaymentReceive for the analytics event.
     */
    String paymentCardNumber, paymentCardType;
    TextView lp_approx_amount, lp_selected_card_expiry, lp_card_holder_name2;
    ImageView lp_card_icon, lp_selected_card_icon;
    PlayTextView lp_selected_card_num;
    LinearLayout lp_layout_approx, lp_drop_down, id1, id2, id3, lcp_toogle_card;
    CardsAdapter myAdapter;
    /**
     * str_approx_amount starts empty but is overwritten by the "str_approx_amount" argument in
     * dataSetup before onCreateView reads it.
     */
    String cardCode = null, str_approx_amount="";
    SwitchCompat cardSwitch;
    /**
     * True while the saved-card branch is active; dataSetup sets it when at least one card is
     * stored, and the switch listener keeps it in step with the switch.
     */
    boolean useCard=false;
    EditText lp_cvv2, txtPaymentMonth, txtPaymentYear;
    /**
     * The saved card currently shown, set only by selectCard; submitPayment reads its expiry,
     * virtual number, holder name, number and type.
     */
    CreditCardListReceive.CreditCardList card=null;
    TextView lp_3ds;
    @Inject
    BookingPresenter presenter;
    @Inject
    Bus bus;
    /**
     * Number of points to buy, from the "buyPoint" argument; zero or less turns the screen into a
     * plain confirmation that sends no card data.
     */
    int buyPoint;
    String buyValue;
    /**
     * Raw "POINT" argument; it is parsed with Integer.valueOf in onCreateView, so a missing or
     * non-numeric value throws there, and it is sent unparsed as the request's big point value.
     */
    private String point;
    SharedPrefManager pref;
    Button continueBtn;
    TextView userPoints, toBuyPoints, currencyPoints, itinerary_link1, checkout_buy_point;
    LinearLayout expandableBody;
    private FirebaseAnalytics mFireBaseAnalytics;
    /**
     * Static, so one list is shared by every instance; onSuccessRequestState replaces it with a
     * new list on each state response.
     */
    private static ArrayList<DropDownItem> stateList = new ArrayList<>();
    BottomSheetDialog dialog;
    /**
     * Copied from the cached login record in dataSetup and attached to every payment request.
     */
    private String token, signature, username;
    private String bundleAmount;
    String bigPayString;
    /**
     * Decimal places for the amount; dataSetup sets it to 2, so addPayment takes its decimal
     * branch rather than the whole-number one.
     */
    int dp;
    double newAmount;
    /**
     * newAmount cast to int, which drops the fraction: 12.99 becomes 12.
     */
    int intValue;
    private String stringNewAmount;

    /**
     * Saved cards decoded from the first cached BigPayInfoJSON row; its list size decides which
     * card UI dataSetup shows.
     */
    CreditCardListReceive creditCardListReceive;

    /**
     * Booking state decoded from the first cached SeatCached row; submitPayment reads its bin
     * range to restrict typed card numbers.
     */
    BookingFromStateReceive bookingFromStateReceive;

    ImageView checked_image;

    private ArrayList<DropDownItem> countryList = new ArrayList<>();

    /**
     * Callers pass the argument bundle here; dataSetup later reads "POINT", "buyPoint",
     * "newValue", "str_approx_amount" and "AMOUNT" from it.
     */
    public static PaymentFragment newInstance(Bundle args) {
        PaymentFragment f = new PaymentFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component(getActivity()).inject(this);
        // Clearing the cached result on creation stops onResume from replaying a result left over
        // from an earlier screen.
        RealmObjectController.clearCachedResult(getActivity());
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Declared final because the year and month touch listeners pass this root view to the
        // picker popups.
        final View view = inflater.inflate(R.layout.confirm_payment, container, false);
        pref = new SharedPrefManager(getActivity());
        // bindView must run before dataSetup, which writes to continueBtn, currencyPoints,
        // lp_drop_down and the card views, and both must run before the lines below that read
        // point, buyPoint and str_approx_amount.
        bindView(view);
        setupURL();
        dataSetup();
        String pointsLabel = getResources().getString(R.string.pts).toUpperCase();
        userPoints.setText(gfun.stdDec(Integer.valueOf(point)) + " " + pointsLabel);
        toBuyPoints.setText(gfun.stdDec(buyPoint)  + " " + pointsLabel);

        lp_approx_amount.setText(str_approx_amount);
        // The approximate-amount row is hidden whenever the text already mentions MYR in any
        // letter case.
        lp_layout_approx.setVisibility(str_approx_amount.toLowerCase().contains("myr") ? View.GONE : View.VISIBLE);

        // With nothing to buy, the points rows and the 3DS notice are hidden and the button reads
        // "Confirm"; submitPayment then sends the request with every card field null.
        if(buyPoint<=0){
            view.findViewById(R.id.fpts1).setVisibility(View.GONE);
            view.findViewById(R.id.fpts2).setVisibility(View.GONE);
            checkout_buy_point.setText(getResources().getText(R.string.please_confirm));
            continueBtn.setText("Confirm");
            lp_3ds.setVisibility(View.GONE);
        }

        //check box method.
        checked_image.setTag(false);
        checked_image.setOnClickListener(new View.OnClickListener() {
            // Mirrors the tag inside the listener so each tap flips it and swaps the tick image.
            boolean checked = false;
            @Override
            public void onClick(View v) {
                checked = !checked;
                checked_image.setTag(checked);
                checked_image.setImageResource(checked ? R.drawable.checked : R.drawable.tnc_circle);
            }
        });

        // Switch on shows the saved-card panel (id2) and hides the manual form (id1); off does the
        // reverse. The keyboard is closed because the field that had focus may have just been
        // hidden.
        cardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                id1.setVisibility(isChecked?View.GONE:View.VISIBLE);
                id2.setVisibility(isChecked?View.VISIBLE:View.GONE);
                useCard = isChecked;

                Activity activity = getActivity();
                View v = activity.getCurrentFocus();
                if (v != null) {
                    InputMethodManager manager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });


        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment is only attempted once the terms are ticked; otherwise an alert with the
                // terms message is shown and nothing is sent.
                if ((Boolean)checked_image.getTag()){
                    submitPayment();
                } else {
                    String header = getContext().getString(R.string.addons_alert);
                    String message = AnalyticsApplication.getContext().getString(R.string.message_term_conditions);
                    setAlertDialog(getActivity(), message, header);
                }
            }
        });

        // Built once per view and reused by every picker opened from the two fields below.
        final ArrayList monthList = getListOfMonth(getActivity());
        final ArrayList yearList = getListOfYear(getActivity());

        // Returning true consumes every touch, so the field never takes focus or raises the
        // keyboard; only ACTION_DOWN opens the picker, so one tap opens it once.
        txtPaymentYear.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    popupSelection2(yearList, getActivity(), txtPaymentYear, true, view, null, null, "MYR");
                }
                return true;
            }
        });

        txtPaymentMonth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    popupSelection(monthList, getActivity(), txtPaymentMonth, true, view, null, null, "MYR");
                }
                return true;
            }
        });


        //Show card icon when card number typed
        txtCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num =s.toString();
                if(num.length()>0) {
                    lp_card_icon.setVisibility(View.VISIBLE);
                    if(num.charAt(0)=='4'){
                        lp_card_icon.setImageDrawable(getResources().getDrawable( R.drawable.visa));
                    }
                    else if(num.charAt(0)=='5'){
                        lp_card_icon.setImageDrawable(getResources().getDrawable( R.drawable.mastercard));
                    }
                    else
                        lp_card_icon.setVisibility(View.GONE);
                }
                else{
                    lp_card_icon.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    /**
     * Opens SelectionListFragment as a dialog with this fragment as target, using the host
     * activity's fragment manager; the activity argument is only checked for null, and any
     * exception is printed rather than thrown.
     */
    public void showCountrySelector(Activity activity, ArrayList arr, String title) {
        if (activity != null) {
            try {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                SelectionListFragment fragment = SelectionListFragment.newInstance(title, "na", false);
                fragment.setTargetFragment(this, 0);
                fragment.show(fm, "countryListDialogFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Looks up every view used later; it has to run before dataSetup and before the listeners in
     * onCreateView, which all use these fields.
     */
    void bindView(View view){
        txtPaymentMonth = (EditText) view.findViewById(R.id.txtPaymentMonth);
        txtPaymentYear = (EditText) view.findViewById(R.id.txtPaymentYear);
        txtCardHolderName = (EditText) view.findViewById(R.id.txtCardHolderName);
        txtCardNumber = (EditText) view.findViewById(R.id.txtCardNumber);
        txtCardCVV = (EditText) view.findViewById(R.id.txtCardCVV);
        continueBtn = (Button) view.findViewById(R.id.continueBtn);
        expandableBody = (LinearLayout) view.findViewById(R.id.expandableBody);
        cardSwitch = (SwitchCompat) view.findViewById(R.id.cardSwitch);
        userPoints = (TextView) view.findViewById(R.id.userPoints);
        toBuyPoints = (TextView) view.findViewById(R.id.toBuyPoints);
        currencyPoints = (TextView) view.findViewById(R.id.currencyPoints);

        checked_image = (ImageView) view.findViewById(R.id.checked_image);
        itinerary_link1 = (TextView) view.findViewById(R.id.itinerary_link1);
        checkout_buy_point = (TextView) view.findViewById(R.id.checkout_buy_point);

        id1 = (LinearLayout) view.findViewById(R.id.id1);
        id2 = (LinearLayout) view.findViewById(R.id.id2);
        id3 = (LinearLayout) view.findViewById(R.id.id3);
        lcp_toogle_card = (LinearLayout) view.findViewById(R.id.lcp_toogle_card);

        lp_card_icon = (ImageView) view.findViewById(R.id.lp_card_icon);

        lp_selected_card_num = (PlayTextView) view.findViewById(R.id.lp_selected_card_num);
        lp_selected_card_expiry = (TextView) view.findViewById(R.id.lp_selected_card_expiry);
        lp_selected_card_icon = (ImageView) view.findViewById(R.id.lp_selected_card_icon);
        lp_card_holder_name2 = (TextView) view.findViewById(R.id.lp_card_holder_name2);
        lp_cvv2 = (EditText) view.findViewById(R.id.lp_cvv2);
        lp_drop_down = (LinearLayout) view.findViewById(R.id.lp_drop_down);
        lp_3ds = (TextView) view.findViewById(R.id.lp_3ds);
        lp_approx_amount = (TextView) view.findViewById(R.id.lp_approx_amount);
        lp_layout_approx = (LinearLayout) view.findViewById(R.id.lp_layout_approx);
    }

    void dataSetup(){

        // Reads the arguments given to newInstance; a missing "buyPoint" reads as 0, which selects
        // the confirm-only path.
        Bundle bundle = getArguments();
        point = bundle.getString("POINT");
        buyPoint = bundle.getInt("buyPoint");
        buyValue = bundle.getString("newValue");
        str_approx_amount = bundle.getString("str_approx_amount");

        bigPayString = getResources().getString(R.string.big_pay);

        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        // Only the first cached row is used; get(0) on an empty result throws, so the card list
        // must be cached before this screen opens.
        RealmResults<BigPayInfoJSON> creditcardlistrealm = realm.where(BigPayInfoJSON.class).findAll();
        Gson gson = new Gson();
        creditCardListReceive = gson.fromJson(creditcardlistrealm.get(0).getCreditCardListReceive(),CreditCardListReceive.class);

        bundleAmount = bundle.getString("AMOUNT");
        stringNewAmount = bundleAmount;

        RealmResults<SeatCached> bookingFromStateReceiveRealm = realm.where(SeatCached.class).findAll();
        bookingFromStateReceive = gson.fromJson(bookingFromStateReceiveRealm.get(0).getSeatCached(),BookingFromStateReceive.class);

        // parseDouble throws if "AMOUNT" is missing or not numeric; the rounded value feeds the
        // button text, the currency label and the request amount.
        Double amount = Double.parseDouble(stringNewAmount);
        dp = 2;
        newAmount = round(amount,dp);
        stringNewAmount = bundleAmount;
        intValue = (int) newAmount;

        // Both labels use the same two-decimal amount and always say MYR.
        String payMoney = "Confirm & pay "+gfun.stdDec(newAmount,dp)+" MYR";
        String payPoint = gfun.stdDec(newAmount,dp)+" MYR";

        continueBtn.setText(payMoney);
        currencyPoints.setText(payPoint);

        //get user information
        RealmResults<UserInfoJSON> userInfoRealm = realm.where(UserInfoJSON.class).findAll();
        // Login details again come from the first cached row and give the credentials attached to
        // each request.
        LoginReceive receive = gson.fromJson(userInfoRealm.get(0).getUserInfo(),LoginReceive.class);

        token = receive.getToken();
        signature = receive.getSignature();
        username = receive.getUserName();

        countryList = getCountry(getActivity());
        // Two or more cards add the drop-down and a bottom sheet opened from id2 or id3; exactly
        // one card shows no drop-down. In both cases the first card is selected and the saved-card
        // branch is turned on.
        if (creditCardListReceive.getCreditCardList().size() > 0) {
            if (creditCardListReceive.getCreditCardList().size() > 1){
                lp_drop_down.setVisibility(View.VISIBLE);
                myAdapter = new CardsAdapter(getActivity(), this, creditCardListReceive.getCreditCardList());
                initCardsDialog();
                id2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.show();
                    }
                });
                id3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.show();
                    }
                });
            }
            else
                lp_drop_down.setVisibility(View.GONE);

            selectCard(creditCardListReceive.getCreditCardList().get(0));

            cardSwitch.setChecked(true);
            id1.setVisibility(View.GONE);
            id2.setVisibility(View.VISIBLE);
            useCard = true;

        }
        else{
            lcp_toogle_card.setVisibility(View.GONE);
            checkout_buy_point.setText(getResources().getText(R.string.no_cards));
        }
    }

    /**
     * Expects the expiration date laid out as yyyy-MM..., and shows characters 2–3 as the
     * two-digit year the form takes and 5–6 as the month. A string shorter than 7 characters
     * throws.
     */
    public void autoPopulate(CreditCardDetailsReceive receive) {

        // Fills the typed-card form, not the saved-card panel; it runs on a successful
        // card-details response.
        txtCardNumber.setText(receive.getCardNumber());
        txtCardHolderName.setText(receive.getCardHolderName());

        String year = receive.getExpirationDate().substring(2, 4);
        String month = receive.getExpirationDate().substring(5, 7);

        txtPaymentMonth.setText(month);
        txtPaymentYear.setText(year);
    }

    public ArrayList<DropDownItem> getCountryList() {
        return countryList;
    }

    public static ArrayList<DropDownItem> getStateList() {
        return stateList;
    }

    /**
     * Picks one of three paths: no points to buy, saved card, or typed card. Each path either
     * shows an alert and stops, or ends in exactly one addPayment call.
     */
    public void submitPayment(){

        FragmentActivity activity = getActivity();
        if (buyPoint<=0){
            // Every card field is null here, so the request's expiry becomes "null-null-01".
            addPayment(null,null,null,null,null,null,null);
        }
        else if(useCard){
            // For a saved card only the CVV is checked; number, holder and expiry come from the
            // stored card.
            if(lp_cvv2.getText().toString().length() < 1) {
                gfun.showWarning(activity, "Alert", "Card ccv/cvc is empty.", "OK");
            }
            else {
                // The stored expiry is parsed as yyyy-MM-dd and split into a two-digit month and
                // four-digit year; if parsing fails the placeholders "00" and "0000" are sent
                // instead.
                SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat spf2 = new SimpleDateFormat("MM");
                SimpleDateFormat spf3 = new SimpleDateFormat("yyyy");
                String m = "00";
                String y = "0000";
                try {
                    Date newDate = spf.parse(card.getExpirationDate());
                    m = spf2.format(newDate);
                    y = spf3.format(newDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                addPayment(card.getVirtualNo(),card.getCardHolderName(),card.getCardNumber(),card.getCardType(),
                        y,m,lp_cvv2.getText().toString());
            }
        }
        else {

            // Checks run in order and only the first failure is shown; month and year need at
            // least two characters.
            if(txtCardNumber.getText().toString().length() < 1) {
                gfun.showWarning(activity, "Alert", "Card number is empty.", "OK");
            }
            else if(txtCardHolderName.getText().toString().length() < 1) {
                gfun.showWarning(activity, "Alert", "Card holder name is empty.", "OK");
            }
            else if(txtPaymentMonth.getText().toString().length() < 2) {
                gfun.showWarning(activity, "Alert", "Card month is invalid.", "OK");
            }
            else if(txtPaymentYear.getText().toString().length() < 2) {
                gfun.showWarning(activity, "Alert", "Card year is invalid.", "OK");
            }
            else if(txtCardCVV.getText().toString().length() < 1) {
                gfun.showWarning(activity, "Alert", "Card ccv/cvc is empty.", "OK");
            }
            else{

                //check binrange
                if (bookingFromStateReceive.getBinRange()!=null && !bookingFromStateReceive.getBinRange().isEmpty()) {
                    Boolean check = validateBinRange(bookingFromStateReceive.getBinRange(), txtCardNumber.getText().toString());
                    if (check) {

                        addPayment(null, txtCardHolderName.getText().toString(), txtCardNumber.getText().toString(), null,
                                "20" + txtPaymentYear.getText().toString(), txtPaymentMonth.getText().toString(), txtCardCVV.getText().toString());

                    } else {
                        Realm realm = RealmObjectController.getRealmInstanceContext(getActivity());
                        RealmResults<UserInfoJSON> userInfoRealm = realm.where(UserInfoJSON.class).findAll();
                        Gson gson = new Gson();
                        // Loads the cached login again only to read SubProgramCode, which replaces
                        // "xxx" in the rejection message; a null code inserts nothing.
                        LoginReceive receive = gson.fromJson(userInfoRealm.get(0).getUserInfo(), LoginReceive.class);

                        String subCategory = "";
                        if (receive.SubProgramCode == null){
                            subCategory = "";
                        }else {
                            subCategory = receive.SubProgramCode;
                        }

                        String msg = getString(R.string.invalid_binrange);
                        String title = getString(R.string.error4);
                        msg = msg.replace("xxx", subCategory);

                        setAlertDialog(getActivity(), msg, title);
                    }
                } else {

                    addPayment(null, txtCardHolderName.getText().toString(), txtCardNumber.getText().toString(), null,
                            "20" + txtPaymentYear.getText().toString(), txtPaymentMonth.getText().toString(), txtCardCVV.getText().toString());
                }
            }
        }
    }

    /**
     * Splits the comma list and compares each entry with the card's first six digits exactly, with
     * no trimming. With "411111,522222" the number "5222221234567890" matches; a number shorter
     * than six digits never matches, and " 522222" with a leading space never matches.
     */
    public Boolean validateBinRange(String binRange, String cardNumber){
        Boolean res = false;
        String[] binrange = binRange.split(",");
        for (int i = 0; i <binrange.length; i++){
            if (cardNumber.length() >= 6 && cardNumber.substring(0, 6).equals(binrange[i])){
                res = true;
                break;
            }else{
                res = false;
            }
        }

        return res;
    }

    /**
     * All card arguments may be null; the expiry is assembled as year-month-01, so "2030" and "07"
     * give "2030-07-01".
     */
    public void addPayment(String virtualNo, String cardHolderName, String cardNumber, String strCardType,
                           String year, String month, String txtCardCVV){

        // The keyboard is hidden and the loading indicator started before the request is sent;
        // onAddPaymentReceive and onCreditCardDetailsReceive dismiss it.
        hideKeyboard();

        initiateLoading(getActivity());

        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setUserName(username);
        paymentRequest.setToken(token);
        paymentRequest.setSignature(signature);
        paymentRequest.setVirtualNo(virtualNo);
        paymentRequest.setCardHolderName(cardHolderName);
        paymentRequest.setCardNumber(cardNumber);
        paymentRequest.setCardType(strCardType);
        paymentRequest.setExpirationDate(year + "-" + month + "-01");
        paymentRequest.setCVV(txtCardCVV);
        // Card issuer and issuer country are fixed values, the same for every card.
        paymentRequest.setCardIssuer("TEST");
        paymentRequest.setCardIssuerCountry("MY");
        paymentRequest.setBigPoint(point);
        // dp is 2 after dataSetup, so the else branch runs and the rounded double is passed
        // through doubleZero; the whole-number branch only applies if dp is 0.
        if (dp==0) {
            paymentRequest.setPaymentAmount(String.valueOf(intValue));
        }
        else {
            paymentRequest.setPaymentAmount(String.valueOf(doubleZero(String.valueOf(newAmount))));
        }

        // Stored so the analytics event in onAddPaymentReceive can use the card details after the
        // asynchronous reply.
        paymentCardNumber = (cardNumber == null)?"":cardNumber;
        paymentCardType = (strCardType == null)?"":strCardType;

        presenter.onAddPayment(paymentRequest); //call api
    }

    @Subscribe
    public void onAddPaymentReceive(AddPaymentReceive receive) {

        dismissLoading();

        // getRequestStatus returns a string that is parsed as a Boolean; anything other than
        // "true" in any case skips the navigation below.
        if (Boolean.valueOf(MainController.getRequestStatus(receive.getStatus(), receive.getMessage(), getActivity()))) {
            fireBase(paymentCardNumber,paymentCardType);
            // An empty payment URL goes to the pending screen; any other URL opens the web payment
            // screen with that URL. Both receive the same points and amount extras this fragment
            // was given.
            if (receive.getPaymentURL().equals("")) {
                Intent intent = new Intent(getActivity(), PaymentPendingActivity.class);
                intent.putExtra("RECORD_LOCATOR", receive.getRecordLocator());
                intent.putExtra("POINT", point);
                intent.putExtra("buyPoint", buyPoint);
                intent.putExtra("newValue", buyValue);
                intent.putExtra("str_approx_amount", str_approx_amount);
                getActivity().startActivity(intent);

            } else {
                Intent intent = new Intent(getActivity(), PaymentWebviewActivity.class);
                intent.putExtra("RECORD_LOCATOR", receive.getRecordLocator());
                intent.putExtra("PAYMENT_URL", receive.getPaymentURL());
                intent.putExtra("POINT", point);
                intent.putExtra("buyPoint", buyPoint);
                intent.putExtra("newValue", buyValue);
                intent.putExtra("str_approx_amount", str_approx_amount);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Logs "add_payment_info" with at most the first six characters of the card number and the
     * card type without whitespace; a null value raises NullPointerException, which is swallowed,
     * so that event is simply not logged.
     */
    public void fireBase (String cardNo,String cardType){
        try {
            Bundle params = new Bundle();
            params.putString("First_6_Digits", cardNo.substring(0,Math.min(cardNo.length(), 6)));
            params.putString("Card_Type", removeWhiteSpace(cardType));
            mFireBaseAnalytics.logEvent("add_payment_info", params);
        } catch (NullPointerException e) {
        }
    }

    /**
     * A successful card-details reply fills the typed-card form through autoPopulate.
     */
    @Subscribe
    public void onCreditCardDetailsReceive(CreditCardDetailsReceive paymentReceive) {
        dismissLoading();
        if (Boolean.valueOf(MainController.getRequestStatus(paymentReceive.getStatus(), paymentReceive.getMessage(), getActivity()))) {
            autoPopulate(paymentReceive);
        }
    }

    @Subscribe
    public void onSuccessRequestState(StateReceive paymentStateListReceive) {

        // The shared list is replaced before the status check, so a failed response leaves it
        // empty.
        stateList = new ArrayList<>();

        if (Boolean.valueOf(MainController.getRequestStatus(paymentStateListReceive.getStatus(), paymentStateListReceive.getMessage(), getActivity()))) {
            RealmObjectController.clearCachedResult(getActivity());

            getString(R.string.selection_state);

            // Each state becomes a DropDownItem with its name as text and its code as code, kept
            // in response order.
            for (int j = 0; j < paymentStateListReceive.getStateList().size(); j++) {
                DropDownItem dropDownItem = new DropDownItem();
                dropDownItem.setText(paymentStateListReceive.getStateList().get(j).getProvinceStateName());
                dropDownItem.setCode(paymentStateListReceive.getStateList().get(j).getProvinceStateCode());
                stateList.add(dropDownItem);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // The bus is registered before the cache is checked, so live events and replayed ones
        // reach the same handlers.
        bus.register(this);

        // Only the first cached row is looked at; its API name picks the handler, and any other
        // name is ignored.
        RealmResults<CachedResult> cachedResults = RealmObjectController.getCachedResult(MainFragmentActivity.getContext());
        if (cachedResults.size() > 0) {
            Gson gson = new Gson();

            if (cachedResults.get(0).getCachedAPI() != null) {

                if (cachedResults.get(0).getCachedAPI().equals("GetAddPayment")) {
                    onAddPaymentReceive(gson.fromJson(cachedResults.get(0).getCachedResult(),AddPaymentReceive.class));

                } else if (cachedResults.get(0).getCachedAPI() != null && cachedResults.get(0).getCachedAPI().equals("CreditCardDetails")) {
                    onCreditCardDetailsReceive(gson.fromJson(cachedResults.get(0).getCachedResult(),CreditCardDetailsReceive.class));
                }

            }
            // The cache is cleared after a replay so the same result is not handled twice on the
            // next resume.
            RealmObjectController.clearCachedResult(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Unregistering here pairs with the register in onResume, so events are delivered only
        // while the fragment is resumed.
        bus.unregister(this);
    }

    /**
     * The text comes from a string resource holding links; removing underlines and setting
     * LinkMovementMethod keeps the links clickable while styled in black.
     */
    public void setupURL(){ //interrelated to strings.xml, itinerary_link1
        Spannable spannable;
        spannable = gfun.removeUnderlines(getResources().getString(R.string.bpt_tnc1));
        itinerary_link1.setText(spannable);
        itinerary_link1.setLinksClickable(true);
        itinerary_link1.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        itinerary_link1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Called only from dataSetup when more than one card is saved, after myAdapter is created; the
     * sheet lists the cards horizontally and the cancel icon dismisses it.
     */
    void initCardsDialog() {
        View view = getLayoutInflater().inflate(R.layout.mycards_selection_layout, null);
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.setCancelable(true);

        ((ImageView) view.findViewById(R.id.lcs_cancel_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        RecyclerView list = (RecyclerView) view.findViewById(R.id.lcs_cards);
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The snap helper aligns the first visible card to the start edge after scrolling stops.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(list);


        // This horizontal manager replaces the one set above, so the list's final layout manager
        // is this one.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setAdapter(myAdapter);
        list.setLayoutManager(mLayoutManager);
    }

    /**
     * Shows the card's formatted number, expiry, holder name and image in the saved-card panel and
     * stores it in card, which submitPayment then pays with; dataSetup selects the first card.
     */
    public void selectCard(CreditCardListReceive.CreditCardList vc) {

        String p1 = gfun.formatCardNumber(vc.getCardNumber());
        String p2 = gfun.reformatDate(vc.getExpirationDate());
        String p3 = vc.getCardHolderName();

        lp_selected_card_num.setText(p1);
        lp_selected_card_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        lp_selected_card_expiry.setText("Expiry " + p2);
        lp_card_holder_name2.setText(p3);
        Glide.with(getActivity()).load(vc.getImage()).crossFade().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(lp_selected_card_icon);
        card = vc;
    }

    /**
     * The dialog is only created in initCardsDialog, which runs when more than one card is saved.
     */
    public void closeDialog(){
        dialog.dismiss();
    }

}
