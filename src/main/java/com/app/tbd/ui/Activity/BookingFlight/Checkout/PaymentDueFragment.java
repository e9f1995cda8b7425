/*
 * Lets the user choose how many of their points to put toward a flight booking's quoted points,
 * prices the shortfall they must buy, and passes the choice on to PaymentActivity. onCreateView
 * binds the views, then initData fills fields from the quote JSON in the arguments and from the
 * in-progress flight stored in Realm, then initHandler wires the slider and buttons, then
 * initInputDialog builds the key-in dialog. Each step reads fields that an earlier one set, so
 * this order must hold. Every slider move or typed value resets buyPoint and usePoint, and
 * updateAmount runs calculateAmounts to turn buyPoint into a per-point rate and totals for the
 * labels. The pay button sends usePoint, useAmount, buyPoint and the formatted totals as Intent
 * extras, or goes home when the balance is below the minimum.
 */
package com.app.tbd.ui.Activity.BookingFlight.Checkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.FlightInProgressJSON;
import com.app.tbd.ui.Model.JSON.SelectedFlightInfo;
import com.app.tbd.ui.Model.Receive.BookingFromStateReceive;
import com.app.tbd.ui.Model.Receive.CreditCardListReceive;
import com.app.tbd.ui.Model.Request.SearchFlightRequest;
import com.app.tbd.ui.Model.Request.SelectFlightRequest;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.AbLogger;
import com.app.tbd.utils.gfun;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

public class PaymentDueFragment extends BaseFragment {

    LinearLayout lpd_sum_segment, lpd_use_segment, lpd_bill_segment;
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so the cache is cleared before initData reads the in-progress
        // flight from Realm.
        RealmObjectController.clearCachedResult(getActivity());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.payment_due, container, false);
        // bindView must come first because initData writes to these views, and initHandler must
        // follow initData so the slider listener captures the parsed minimum.
        this.bindView(view);
        this.initData();
        this.initHandler();
        this.initInputDialog();
        return view;
    }

    /**
     * Built once by initInputDialog and reused; the use-points segment shows it, and Done, the
     * cancel icon, back or an outside tap close it.
     */
    Dialog dialog;
    /**
     * Static, so one value is shared by every instance of this fragment; onProceedPayment shows an
     * alert instead of continuing whenever it is non-empty.
     */
    static String alertMessage = "";

    /**
     * Builds the dialog that lets the user type an exact point amount and map it onto the slider;
     * its hint text needs MinimumBigPointForSlider, BookingQuotedPoints and pts_caps from
     * initData.
     */
    void initInputDialog() {

        Context context = getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent because the AlertDialog hosts this view.
        android.view.View keyinPoint = layoutInflater.inflate(R.layout.payment_key_in, null);

        ((TextView) keyinPoint.findViewById(R.id.lpd_alert)).setText("Minimum of " + gfun.stdDec(MinimumBigPointForSlider) + " " + pts_caps + " - " + gfun.stdDec(BookingQuotedPoints) + " " + pts_caps + " needed");

        lpk_edit_text = ((EditText) keyinPoint.findViewById(R.id.lpk_edit_text));

        lpk_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i) {
                    case EditorInfo.IME_ACTION_DONE:
                        int selected_point = 0;
                        try {
                            // Converts absolute points to slider progress, which counts from the
                            // minimum: minimum 2000 and typed 5000.7 give (int)5000.7 - 2000 =
                            // 3000. Text that does not parse leaves 0, which puts the slider at
                            // the minimum.
                            selected_point = (int) Double.parseDouble(lpk_edit_text.getText().toString()) - MinimumBigPointForSlider;
                        } catch (Exception e) {
                            AbLogger.d("payment_due", e.getMessage());
                            Crashlytics.logException(e);
                        }
                        // SeekBar clamps progress to 0..max, so values outside the range land on
                        // an end, and a changed progress runs the slider listener, which
                        // recomputes the amounts.
                        lpd_seekbar.setProgress(selected_point);
                        dialog.dismiss();
                        return true;
                }
                // Other IME actions return false so the default handling still runs.
                return false;
            }
        });

        ((ImageView) keyinPoint.findViewById(R.id.cancel_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss does not fire the OnCancelListener, so closing with this icon discards
                // the typed value.
                dialog.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(keyinPoint);
        // Cancelable, so back or an outside tap cancels the dialog and runs the OnCancelListener
        // below.
        builder.setCancelable(true);
        dialog = builder.create();
        // Cancelling applies the typed value the same way Done does, with the same fallback to the
        // minimum on bad input.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                int selected_point = 0;
                try {
                    selected_point = (int) Double.parseDouble(lpk_edit_text.getText().toString()) - MinimumBigPointForSlider;
                } catch (Exception e) {
                    AbLogger.d("payment_due", e.getMessage());
                    Crashlytics.logException(e);
                }
                lpd_seekbar.setProgress(selected_point);
            }
        });
    }

    EditText lpk_edit_text;
    TextView lpd_summary, lpd_origin, lpd_destination, lpd_required_pts;
    Button lpd_payment;
    LinearLayout lpd_payment_segment, lpd_payment_segment2, lpd_did_you_know_segment;
    ImageView lpd_icon, lpd_pencil;
    /**
     * Progress is an offset from MinimumBigPointForSlider, not an absolute point count.
     */
    SeekBar lpd_seekbar;
    TextView lpd_min, lpd_max, lpd_balance_pts, lpd_buy_pts, lpd_use_pts, lpd_total_amount, lpd_total_points, lpd_str_info_1;
    LinearLayout lpd_buy_segment, lpd_overlay, lpd_layout_approx;
    ScrollView lpd_scroll_view;
    TextView lpd_gst_amount, lpd_approx_amount;

    /**
     * Looks up every view once; initData and initHandler assume these fields are set.
     */
    void bindView(View view){
        lpd_balance_pts = (TextView)view.findViewById(R.id.lpd_balance_pts);
        lpd_required_pts = (TextView)view.findViewById(R.id.lpd_required_pts);
        lpd_seekbar = (SeekBar)view.findViewById(R.id.lpd_seekbar);
        lpd_min = (TextView)view.findViewById(R.id.lpd_min);
        lpd_max = (TextView)view.findViewById(R.id.lpd_max);

        lpd_use_pts = (TextView)view.findViewById(R.id.lpd_use_pts);

        lpd_payment = (Button)view.findViewById(R.id.lpd_payment);

        lpd_origin = (TextView)view.findViewById(R.id.lpd_origin);
        lpd_destination = (TextView)view.findViewById(R.id.lpd_destination);
        lpd_icon = (ImageView)view.findViewById(R.id.lpd_icon);

        lpd_buy_pts = (TextView)view.findViewById(R.id.lpd_buy_pts);
        lpd_total_amount = (TextView)view.findViewById(R.id.lpd_total_amount);

        lpd_did_you_know_segment = (LinearLayout)view.findViewById(R.id.lpd_did_you_know_segment);
        lpd_payment_segment = (LinearLayout)view.findViewById(R.id.lpd_payment_segment);
        lpd_payment_segment2 = (LinearLayout)view.findViewById(R.id.lpd_payment_segment2);
        lpd_str_info_1 = (TextView)view.findViewById(R.id.lpd_str_info_1);
        lpd_sum_segment = (LinearLayout)view.findViewById(R.id.lpd_sum_segment);
        lpd_bill_segment = (LinearLayout)view.findViewById(R.id.lpd_bill_segment);
        lpd_gst_amount = (TextView)view.findViewById(R.id.lpd_gst_amount);
        lpd_buy_segment = (LinearLayout)view.findViewById(R.id.lpd_buy_segment);
        lpd_use_segment = (LinearLayout)view.findViewById(R.id.lpd_use_segment);
        lpd_summary = (TextView)view.findViewById(R.id.lpd_summary);
        lpd_scroll_view = (ScrollView)view.findViewById(R.id.lpd_scroll_view);
        lpd_overlay = (LinearLayout)view.findViewById(R.id.lpd_overlay);
        lpd_pencil = (ImageView)view.findViewById(R.id.lpd_pencil);
        lpd_total_points = (TextView)view.findViewById(R.id.lpd_total_points);

        lpd_approx_amount = (TextView)view.findViewById(R.id.lpd_approx_amount);
        lpd_layout_approx = (LinearLayout)view.findViewById(R.id.lpd_layout_approx);
    }

    /**
     * buyPoint is the number of points the user must purchase, always BookingQuotedPoints minus
     * the points selected.
     */
    int adult, child, infant, buyPoint = 0;
    boolean IsReturn;
    /**
     * Highest selectable point amount; the slider's max is this value minus
     * MinimumBigPointForSlider.
     */
    int maximum;

    String pts_caps;
    String continue_to_payment;
    String pay_with_big_points;
    /**
     * PaymentMaxBigPoint caps the points usable on this booking; BookingQuotedPoints is the total
     * the booking needs.
     */
    int PaymentMaxBigPoint, BookingQuotedPoints;

    String BookingCurrencyCode;
    /**
     * Set by initData when the balance is below the minimum; the pay button then goes home instead
     * of to payment.
     */
    boolean notEnoughPoints = false;
    /**
     * Smallest point amount allowed; slider progress 0 stands for this amount.
     */
    int MinimumBigPointForSlider;
    /**
     * calculateAmounts multiplies the trading total by (1 + this value).
     */
    double TransactionCostMarkUp;
    /**
     * Converts the MYR total into CurrencyCode for the approximate-amount line.
     */
    double ExchangeRate;
    String CurrencyCode;
    /**
     * Number of decimals used when formatting the approximate amount.
     */
    int DisplayDigits;
    /**
     * Price-range values read from journey 0 and journey 1; the Return values stay 0 on a one-way
     * trip.
     */
    double DepartRmin, DepartPmax, DepartPmin, DepartMmax, ReturnRmin, ReturnPmax, ReturnPmin, ReturnMmax;
    /**
     * Compared case-insensitively with "Fixed" and "Dynamic" in calculateAmounts; ReturnCPPType is
     * "" on a one-way trip, which picks the one-way branches.
     */
    String DepartCPPType, ReturnCPPType;

    /**
     * Decimal places for MYR amounts as a string; initData is the only place it is set, to "2".
     */
    String dp;
    /**
     * Reads the quote and flight details, fills the static labels, picks the starting point amount
     * and decides between the buy, enough-points and not-enough-points layouts.
     */
    void initData(){
        Bundle bundle = getArguments();
        String taxFee = bundle.getString("TAX_FEE");
        // A missing USER_POINT gives -1, which marks the balance as unknown; it then counts as 0
        // and shows as "...".
        int userPoint = bundle.getInt("USER_POINT", -1);
        boolean unknownPoint = false;
        if (userPoint < 0) {
            unknownPoint = true;
            userPoint = 0;
        }
        // TAX_FEE holds the quote JSON parsed into BookingFromStateReceive; every pricing field
        // below comes from it.
        BookingFromStateReceive bookingFromStateReceive = new Gson().fromJson(taxFee, BookingFromStateReceive.class);

        // Only the first stored FlightInProgressJSON record is read, so at least one must exist
        // before this screen opens.
        RealmResults<FlightInProgressJSON> flightInProgressJSON = RealmObjectController.getRealmInstance(getActivity()).where(FlightInProgressJSON.class).findAll();
        SearchFlightRequest searchFlightRequest = new Gson().fromJson(flightInProgressJSON.get(0).getSearchFlightRequest(), SearchFlightRequest.class);
        SelectFlightRequest selectFlightRequest = new Gson().fromJson(flightInProgressJSON.get(0).getSelectReceive(), SelectFlightRequest.class);
        SelectedFlightInfo selectedFlightTemp = new Gson().fromJson(flightInProgressJSON.get(0).getSelectedSegment(), SelectedFlightInfo.class);

        pts_caps = getResources().getString(R.string.pts).toUpperCase();
        continue_to_payment = "Continue";
        pay_with_big_points = continue_to_payment;

        // Integer.valueOf throws on a non-numeric count, and the exception propagates out of
        // onCreateView.
        adult = Integer.valueOf(searchFlightRequest.getAdult());
        child = Integer.valueOf(searchFlightRequest.getChild());
        infant = Integer.valueOf(searchFlightRequest.getInfant());
        int travellerSize = adult + child + infant;

        // A booking counts as a return trip whenever the second fare sell key is present.
        IsReturn = selectFlightRequest.getFareSellKey1() != null;

        lpd_balance_pts.setText(unknownPoint ? "..." : gfun.stdDec(userPoint) + " " + pts_caps);

        lpd_origin.setText(selectedFlightTemp.getSelectedDepartureCode());
        // The multi-city arrival code is shown when present, otherwise the single arrival code.
        lpd_destination.setText(selectedFlightTemp.getArrivalMulticode() == null ? selectedFlightTemp.getSelectedArrivalCode() : selectedFlightTemp.getArrivalMulticode());
        lpd_icon.setImageResource(IsReturn ? R.drawable.plane_icon : R.drawable.flight_return2);

        String onewayStr = getResources().getString(R.string.bpt_oneway);
        String returnStr = getResources().getString(R.string.bpt_return);
        String travellerStr = getResources().getString(R.string.bpt_traveller);
        String travellersStr = getResources().getString(R.string.bpt_travellers);

        // Example: a return trip with 2 adults and 1 child shows the return string, " / 3 " and
        // the plural travellers string; infants are counted here.
        lpd_summary.setText((IsReturn ? returnStr : onewayStr) + " / "+ travellerSize + " " + (travellerSize > 1 ? travellersStr : travellerStr));

        // These parses throw NumberFormatException on malformed server values, so the quote must
        // carry every numeric field.
        ExchangeRate = Double.parseDouble(bookingFromStateReceive.getExchangeRate());
        CurrencyCode = bookingFromStateReceive.getCurrency().getCurrencyCode();
        DisplayDigits = Integer.parseInt(bookingFromStateReceive.getCurrency().getDisplayDigits());
        dp = "2";
        PaymentMaxBigPoint = Integer.parseInt(bookingFromStateReceive.getInitialSliderLogic().getPaymentMaxBigPoint());
        BookingQuotedPoints = Integer.parseInt(bookingFromStateReceive.getTotalQuotedPoints());
        BookingCurrencyCode = "MYR";

        MinimumBigPointForSlider = Integer.parseInt(bookingFromStateReceive.getInitialSliderLogic().getPaymentMinBigPoint());
        TransactionCostMarkUp = Double.parseDouble(bookingFromStateReceive.getTransactionCostMarkUp());
        DepartRmin = Double.parseDouble(bookingFromStateReceive.getJourney().get(0).getRmin());
        DepartPmax = Double.parseDouble(bookingFromStateReceive.getJourney().get(0).getPmax());
        DepartPmin = Double.parseDouble(bookingFromStateReceive.getJourney().get(0).getPmin());
        DepartMmax = Double.parseDouble(bookingFromStateReceive.getJourney().get(0).getMmax());
        DepartCPPType = bookingFromStateReceive.getJourney().get(0).getCPPType();
        // Journey 1 is read only for a return trip, so a one-way quote needs just one journey.
        ReturnRmin = IsReturn ? Double.parseDouble(bookingFromStateReceive.getJourney().get(1).getRmin()) : 0;
        ReturnPmax = IsReturn ? Double.parseDouble(bookingFromStateReceive.getJourney().get(1).getPmax()) : 0;
        ReturnPmin = IsReturn ? Double.parseDouble(bookingFromStateReceive.getJourney().get(1).getPmin()) : 0;
        ReturnMmax = IsReturn ? Double.parseDouble(bookingFromStateReceive.getJourney().get(1).getMmax()) : 0;
        ReturnCPPType = IsReturn ? bookingFromStateReceive.getJourney().get(1).getCPPType() : "";

        String dueMax = getResources().getString(R.string.due_max);

        lpd_max.setText(dueMax + gfun.stdDec(BookingQuotedPoints) + " " + pts_caps);
        lpd_required_pts.setText(gfun.stdDec(BookingQuotedPoints) + " " + pts_caps);
        lpd_min.setText(getResources().getString(R.string.due_min) + gfun.stdDec(MinimumBigPointForSlider) + " " + pts_caps);
        // The approximate line is hidden when CurrencyCode contains MYR, ignoring case, since the
        // total is already shown in MYR.
        lpd_layout_approx.setVisibility(CurrencyCode.toLowerCase().contains(BookingCurrencyCode.toLowerCase()) ? View.GONE : View.VISIBLE);

        // Starts at the most usable points (the balance, when it is lower), so the first quote
        // prices buying only the rest.
        // Example: quoted 10000, max 8000 gives 2000 to buy.
        maximum = (!unknownPoint && userPoint >= MinimumBigPointForSlider && userPoint < PaymentMaxBigPoint) ? userPoint : PaymentMaxBigPoint;
        // Computed before updateAmount because calculateAmounts prices exactly this buyPoint.
        buyPoint = BookingQuotedPoints - maximum;
        lpd_use_pts.setText(gfun.stdDec(maximum));
        lpd_buy_pts.setText(gfun.stdDec(buyPoint));

        // Also sets useAmount, which the pay button and the card-list handler pass on.
        updateAmount();

        usePoint = Integer.toString(maximum);
        // Replaces the label set a few lines earlier, so the max now shows the starting amount
        // rather than the quoted total.
        lpd_max.setText(getResources().getString(R.string.due_max) + changeThousand(Integer.toString(maximum)) + " " + pts_caps);

        // An unknown balance counts as 0, so with any positive quote it always takes this branch.
        if (BookingQuotedPoints > userPoint) {
            // Example: quoted 10000 and balance 7000 give 3000, the number shown as still needed.
            int deltaPoint = BookingQuotedPoints - userPoint;

            lpd_buy_segment.setVisibility(View.VISIBLE);

            // Below the minimum, the booking cannot go on with points. The button becomes a way
            // home, and the click handler checks notEnoughPoints for this.
            if (MinimumBigPointForSlider > userPoint) {

                notEnoughPoints = true;

                lpd_payment.setText(getResources().getString(R.string.back_to_home));
                lpd_payment.setBackgroundColor(getResources().getColor(R.color.default_colour));
                lpd_payment_segment.setVisibility(View.GONE);
                lpd_payment_segment2.setVisibility(View.GONE);
                lpd_did_you_know_segment.setVisibility(View.VISIBLE);

                // Fills the t_point and t_ftype placeholders in the resource string before
                // rendering it as HTML.
                String no_enough_txt = getResources().getString(R.string.not_enough_point_2)
                        .replaceAll("t_point", MinimumBigPointForSlider + " " + pts_caps)
                        .replaceAll("t_ftype", (IsReturn ? "return" : "one-way") + " flight");

                lpd_str_info_1.setText(Html.fromHtml(no_enough_txt));

            } else {
                String pointNotEnough = getResources().getString(R.string.point_not_enough).replaceAll("t_point", gfun.stdDec(deltaPoint) + " " + pts_caps);
                lpd_str_info_1.setText(Html.fromHtml(pointNotEnough));

            }

        } else {

            // The balance covers the quote, so the purchase, bill and edit controls are hidden.
            lpd_pencil.setVisibility(View.GONE);
            lpd_buy_segment.setVisibility(View.GONE);
            lpd_payment.setText(pay_with_big_points);
            lpd_payment_segment2.setVisibility(View.GONE);
            lpd_bill_segment.setVisibility(View.GONE);

        }
        // Example: minimum 2000 and maximum 8000 give max 6000; setProgress(8000) is clamped to
        // 6000, which stands for 8000 points. No listener is attached yet, so this only positions
        // the thumb; the amounts were already computed above.
        lpd_seekbar.setMax(maximum - MinimumBigPointForSlider);
        lpd_seekbar.setProgress(maximum);

    }

    /**
     * Delivered through the Otto bus. It hides the loading indicator, and on success opens
     * PaymentActivity with the card list as JSON plus the same extras onProceedPayment sends.
     */
    @Subscribe
    public void onCreditCardListReceive(CreditCardListReceive creditCardListReceive){
        dismissLoading();

        // Continues only when MainController.getRequestStatus reports success for the response's
        // status and message.
        Boolean success = MainController.getRequestStatus(creditCardListReceive.getStatus(), creditCardListReceive.getMessage(), getActivity());

        if (success) {
            Log.e("useAmount", useAmount);
            Intent intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtra("POINT", usePoint);
            intent.putExtra("AMOUNT", useAmount);
            intent.putExtra("BIG_PAY_LIST", new Gson().toJson(creditCardListReceive));
            intent.putExtra("buyPoint", buyPoint);
            intent.putExtra("newValue", gfun.stdDec(total_amount, dp));
            intent.putExtra("str_approx_amount", str_approx_amount);
            getActivity().startActivity(intent);
        }

    }

    /**
     * Wires the pay button, bill overlay, auto-scroll, slider and key-in segment; it must run
     * after initData because the slider listener copies MinimumBigPointForSlider when it is
     * created.
     */
    void initHandler(){

        lpd_payment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // aAct comes from BaseFragment; the not-enough case leaves the flow for the home
                // screen.
                if (notEnoughPoints) {
                    gfun.redirect(aAct, gfun.Page.HomeActivity);
                } else
                    onProceedPayment(getActivity());
            }

        });


        // Tapping the overlay toggles the bill breakdown, and the overlay's visibility follows the
        // bill's.
        lpd_overlay.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // isVisible is true when the bill is currently hidden, so one tap shows both
                    // and the next hides both.
                    boolean isVisible = lpd_bill_segment.getVisibility() == View.GONE;
                    lpd_bill_segment.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    lpd_overlay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
                // Returns true for every event so touches never reach the views beneath the
                // overlay.
                return true;
            }

        });

        // Never removed, so every layout pass of the bill tree scrolls the page to the bottom,
        // keeping a newly shown bill in view.
        lpd_bill_segment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                lpd_scroll_view.smoothScrollTo(0, lpd_scroll_view.getBottom());
            }
        });

        lpd_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Copied once when the listener is created, so a later change to
            // MinimumBigPointForSlider is not seen here.
            int progressChanged = MinimumBigPointForSlider;

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // the slider starts at the minimum points allowed
                int selectedPoint = progressChanged + progress;
                // Example: minimum 2000 and progress 3000 select 5000 points; with a 10000 quote
                // the user buys 5000.
                buyPoint = BookingQuotedPoints - selectedPoint;
                lpd_use_pts.setText(gfun.stdDec(selectedPoint));
                lpd_buy_pts.setText(gfun.stdDec(buyPoint));

                // Kept as a string because it goes straight into the POINT extra.
                usePoint = Integer.toString(selectedPoint);

                updateAmount();

                // Selecting the full quote means nothing is bought, so the purchase and bill
                // controls are hidden, and they come back as soon as the selection drops below the
                // quote.
                if (selectedPoint == BookingQuotedPoints) {
                    lpd_buy_segment.setVisibility(View.GONE);
                    lpd_payment.setText(pay_with_big_points);
                    lpd_payment_segment2.setVisibility(View.GONE);
                    lpd_bill_segment.setVisibility(View.GONE);
                    lpd_pencil.setVisibility(View.GONE);
                } else {
                    lpd_buy_segment.setVisibility(View.VISIBLE);
                    lpd_payment.setText(continue_to_payment);
                    lpd_payment_segment2.setVisibility(View.VISIBLE);
                    lpd_pencil.setVisibility(View.VISIBLE);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        // Opens the key-in dialog prefilled with the currently selected absolute point amount.
        lpd_use_segment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the soft keyboard to show as soon as the dialog opens.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                lpk_edit_text.setText(String.valueOf(lpd_seekbar.getProgress() + MinimumBigPointForSlider));
                dialog.show();
                // Selects the prefilled text so the first keystroke replaces it.
                lpk_edit_text.selectAll();
            }
        });

    }

    /**
     * Base part of the purchase: 0.01 MYR for each bought point.
     */
    double os_amount = 0.00;
    double os_rate = 0.01;
    /**
     * Surcharge part: bought points times the rate above 0.01, so os_amount plus sr_amount equals
     * total_amount.
     */
    double sr_amount = 0.00;
    double sr_rate = 0.00;
    /**
     * Always 0 because calculateAmounts multiplies the surcharge by 0.00.
     */
    double gst_amount = 0.00;
    double total_amount = 0.00;
    /**
     * Total in CurrencyCode for the approximate line; empty when nothing is bought.
     */
    String str_approx_amount = "";

    /**
     * Recomputes the amounts for the current buyPoint, refreshes the labels and sets useAmount; it
     * runs on startup and on every slider change.
     */
    void updateAmount() {
        calculateAmounts();

        String gst_amt = gfun.stdDec(gst_amount, dp) + " " + BookingCurrencyCode;
        String total_amt = gfun.stdDec(total_amount, dp) + " " + BookingCurrencyCode;
        // Shows the base and surcharge sum, which matches the total since sr_rate is the final
        // rate minus 0.01.
        String total_pts = gfun.stdDec((os_amount + sr_amount), dp) + " " + BookingCurrencyCode;
        lpd_gst_amount.setText(gst_amt);
        lpd_total_amount.setText(total_amt);
        lpd_total_points.setText(total_pts);

        // Swaps the literal "00,000 THB" placeholder in the resource string for the converted
        // amount.
        String approxStatement = getActivity().getResources().getString(R.string.approx_statement).replace("00,000 THB", str_approx_amount);
        lpd_approx_amount.setText(approxStatement);

        // dp is always "2", so the else branch is the one that runs.
        if (dp.equals("0")) {
            useAmount = Integer.toString((int) total_amount);
        } else {
            useAmount = doubleZero(String.valueOf(total_amount));
        }


    }

    /**
     * Static, so every instance of this fragment shares the last selection; they hold the values
     * sent as POINT and AMOUNT.
     */
    static String usePoint, useAmount;

    // Computes the price of the points to buy from each journey's CPP type and price range.
    void calculateAmounts() {

        // Points the user pays with, recovered from buyPoint.
        int mPoint = BookingQuotedPoints - buyPoint;

        double totalTradingRate = 0;

        // Prices only when something is bought, which also keeps buyPoint above 0 for the division
        // below.
        if (mPoint < BookingQuotedPoints) {

            // Only adults and children scale the ranges; infants do not.
            double adultChild = adult + child;
            double calP0 = DepartPmax * adultChild;
            double calR0 = DepartRmin * adultChild;
            double calP1 = ReturnPmax * adultChild;
            double calR1 = ReturnRmin * adultChild;
            // The min, Mmax and Pmin values stay per booking and are not scaled by passengers.
            double calP2 = ReturnPmin;
            double calR2 = ReturnMmax;
            double calP3 = DepartMmax;
            double calP4 = DepartPmin;
            double calP5 = mPoint;
            double calPTotal = calP0 + calP1;

            // Once the used points reach both legs' scaled Pmax, every bought point costs the flat
            // 0.01.
            if (calP5 >= calPTotal) {
                double searchRate = 0.01;
                totalTradingRate = searchRate * buyPoint;
            } else {

                // Any pair of CPP types that matches no branch below leaves totalTradingRate at 0,
                // so the total is 0.
                if (DepartCPPType.equalsIgnoreCase("Fixed") && ReturnCPPType.equalsIgnoreCase("Fixed")) {
                    double searchRate = 0.01;
                    totalTradingRate = searchRate * buyPoint;
                } else if (DepartCPPType.equalsIgnoreCase("Dynamic") && ReturnCPPType.equalsIgnoreCase("Dynamic")) {

                    // The passenger factor cancels, so this compares DepartRmin/DepartPmax with
                    // ReturnRmin/ReturnPmax; the leg with the higher ratio takes the used points
                    // first.
                    double ratio0 = calR0 / calP0;
                    double ratio1 = calR1 / calP1;

                    //==========================
                    // case 1 (ratio0 > ratio1)
                    //==========================
                    if (ratio0 > ratio1) {
                        //calculate p0
                        double calP5_temp = calP5;
                        // Used points fill the departure range first, up to calP0.
                        if (calP5_temp > calP0)
                            calP5_temp = calP0;

                        // The range width divides below; a width of 0 or 1 is replaced by 0.01,
                        // which avoids dividing by zero.
                        double case1P0RMaxRMin = calP0 - calP4;
                        if (case1P0RMaxRMin == 0 || case1P0RMaxRMin == 1)
                            case1P0RMaxRMin = 0.01;

                        // a0 is the part of the departure range the used points leave uncovered;
                        // only this part gets the dynamic rate.
                        double a0 = calP0 - calP5_temp;
                        double a1 = calP0 + ((100.0 * calR0) - calP0) * calP3;
                        double a2 = a1 - calP4;
                        double a3 = a2 / case1P0RMaxRMin;
                        // Rate per 100 points that grows with the uncovered share a0/width; when
                        // a3 is below 1 it falls under 1, and the floor below then lifts it to
                        // 0.01.
                        double searchRate2 = ((a0 / case1P0RMaxRMin) * (a3 - 1)) + 1.0;
                        double newSearchRate = searchRate2 / 100.0;

                        // The rate per point never drops below the base 0.01.
                        if (newSearchRate < 0.01)
                            newSearchRate = 0.01;

                        //calculate p1
                        calP5_temp = calP5 - calP5_temp;
                        // Points left over from the departure leg go to the return range, clamped
                        // to 0..calP1.
                        if (calP5_temp > calP1)
                            calP5_temp = calP1;
                        if (calP5_temp < 0)
                            calP5_temp = 0;

                        double case1P1RMaxRMin = calP1 - calP2;
                        if (case1P1RMaxRMin == 0 || case1P1RMaxRMin == 1)
                            case1P1RMaxRMin = 0.01;

                        double b0 = calP1 - calP5_temp;
                        double b1 = calP1 + ((100.0 * calR1) - calP1) * calR2;
                        double b2 = b1 - calP2;
                        double b3 = b2 / case1P1RMaxRMin;
                        double searchRate3 = ((b0 / case1P1RMaxRMin) * (b3 - 1)) + 1.0;
                        double newSearchRate2 = searchRate3 / 100.0;

                        // The uncovered parts of both legs take their dynamic rates, and the rest
                        // of buyPoint costs the flat 0.01.
                        if (newSearchRate2 < 0.01)
                            newSearchRate2 = 0.01;

                        //new calculation with rate
                        totalTradingRate = (a0 * newSearchRate) + (b0 * newSearchRate2) + ((buyPoint - a0 - b0) * 0.01);
                    }
                    //============================
                    // case 2 (ratio0 < ratio1)
                    //============================
                    else if (ratio0 < ratio1) {

                        //calculate p1
                        double calP5_temp = calP5;
                        // Mirror of case 1: the return range is filled first, then the departure
                        // range.
                        if (calP5_temp > calP1)
                            calP5_temp = calP1;

                        double case1P1RMaxRMin = calP1 - calP2;
                        if (case1P1RMaxRMin == 0 || case1P1RMaxRMin == 1)
                            case1P1RMaxRMin = 0.01;

                        double a0 = calP1 - calP5_temp;
                        double a1 = calP1 + ((100.0 * calR1) - calP1) * calR2;
                        double a2 = a1 - calP2;
                        double a3 = a2 / case1P1RMaxRMin;
                        double searchRate2 = ((a0 / case1P1RMaxRMin) * (a3 - 1)) + 1.0;
                        double newSearchRate = searchRate2 / 100.0;

                        if (newSearchRate < 0.01)
                            newSearchRate = 0.01;

                        //calculate p0
                        calP5_temp = calP5 - calP5_temp;
                        if (calP5_temp > calP0)
                            calP5_temp = calP0;
                        if (calP5_temp < 0)
                            calP5_temp = 0;

                        double case1P0RMaxRMin = calP0 - calP4;
                        if (case1P0RMaxRMin == 0 || case1P0RMaxRMin == 1)
                            case1P0RMaxRMin = 0.01;

                        double b0 = calP0 - calP5_temp;
                        double b1 = calP0 + ((100.0 * calR0) - calP0) * calP3;
                        double b2 = b1 - calP4;
                        double b3 = b2 / case1P0RMaxRMin;
                        double searchRate3 = ((b0 / case1P0RMaxRMin) * (b3 - 1)) + 1.0;
                        double newSearchRate2 = searchRate3 / 100.0;

                        if (newSearchRate2 < 0.01)
                            newSearchRate2 = 0.01;

                        //new calculation with rate
                        totalTradingRate = (b0 * newSearchRate2) + (a0 * newSearchRate) + ((buyPoint - b0 - a0) * 0.01);
                    }
                    //===========================
                    // case 3 (ratio0 == ratio1)
                    //===========================
                    else if (ratio0 == ratio1) {

                        //calculate p0
                        double a0 = (calP5 * calP0) / calPTotal;
                        // a0 on the line above splits the used points between the legs in
                        // proportion to their ranges. Example: calP0 1000, calP1 500 and calP5 600
                        // give a0 400 and b0 200, leaving 600 and 300 uncovered.
                        double case1P0RMaxRMin = calP0 - calP4;
                        if (case1P0RMaxRMin == 0 || case1P0RMaxRMin == 1)
                            case1P0RMaxRMin = 0.01;

                        double a1 = calP0 - a0;
                        double a2 = calP0 + ((100.0 * calR0) - calP0) * calP3;
                        double a3 = a2 - calP4;
                        double a4 = a3 / case1P0RMaxRMin;
                        double searchRate2 = ((a1 / case1P0RMaxRMin) * (a4 - 1)) + 1.0;
                        double newSearchRate = searchRate2 / 100.0;

                        if (newSearchRate < 0.01)
                            newSearchRate = 0.01;

                        //calculate p1
                        double b0 = (calP5 * calP1) / calPTotal;
                        // Same rate formula for the return leg, applied to its uncovered part b1.
                        double case2P1RMaxRMin = calP1 - calP2;
                        if (case2P1RMaxRMin == 0 || case2P1RMaxRMin == 1)
                            case2P1RMaxRMin = 0.01;

                        double b1 = calP1 - b0;
                        double b2 = calP1 + ((100.0 * calR1) - calP1) * calR2;
                        double b3 = b2 - calP2;
                        double b4 = b3 / case2P1RMaxRMin;
                        double searchRate3 = ((b1 / case2P1RMaxRMin) * (b4 - 1)) + 1.0;
                        double newSearchRate2 = searchRate3 / 100.0;

                        if (newSearchRate2 < 0.01)
                            newSearchRate2 = 0.01;

                        //new calculation with rate
                        totalTradingRate = (a1 * newSearchRate) + (b1 * newSearchRate2) + ((buyPoint - a1 - b1) * 0.01);
                    }
                } else if (DepartCPPType.equalsIgnoreCase("Dynamic") && ReturnCPPType.equalsIgnoreCase("Fixed")) {

                    //calculate p0
                    double calP5_temp = calP5;
                    // Departure priced dynamically; the return leg's uncovered part gets the flat
                    // 0.01, the same as the remainder.
                    if (calP5_temp > calP0)
                        calP5_temp = calP0;

                    double case1P0RMaxRMin = calP0 - calP4;
                    if (case1P0RMaxRMin == 0 || case1P0RMaxRMin == 1)
                        case1P0RMaxRMin = 0.01;

                    double a0 = calP0 - calP5_temp;
                    double a1 = calP0 + ((100.0 * calR0) - calP0) * calP3;
                    double a2 = a1 - calP4;
                    double a3 = a2 / case1P0RMaxRMin;
                    double searchRate2 = ((a0 / case1P0RMaxRMin) * (a3 - 1)) + 1.0;
                    double newSearchRate = searchRate2 / 100.0;

                    if (newSearchRate < 0.01)
                        newSearchRate = 0.01;

                    //calculate p1
                    calP5_temp = calP5 - calP5_temp;
                    if (calP5_temp > calP1)
                        calP5_temp = calP1;
                    if (calP5_temp < 0)
                        calP5_temp = 0;

                    double b0 = calP1 - calP5_temp;
                    // The fixed leg always prices at the base rate.
                    double newSearchRate2 = 0.01;

                    //new calculation with rate
                    totalTradingRate = (a0 * newSearchRate) + (b0 * newSearchRate2) + ((buyPoint - a0 - b0) * 0.01);

                } else if (DepartCPPType.equalsIgnoreCase("Fixed") && ReturnCPPType.equalsIgnoreCase("Dynamic")) {

                    //calculate p1
                    double calP5_temp = calP5;
                    // Mirror of the Dynamic/Fixed branch: the dynamic return leg takes the used
                    // points first.
                    if (calP5_temp > calP1)
                        calP5_temp = calP1;

                    double case1P1RMaxRMin = calP1 - calP2;
                    if (case1P1RMaxRMin == 0 || case1P1RMaxRMin == 1)
                        case1P1RMaxRMin = 0.01;

                    double a0 = calP1 - calP5_temp;
                    double a1 = calP1 + ((100.0 * calR1) - calP1) * calR2;
                    double a2 = a1 - calP2;
                    double a3 = a2 / case1P1RMaxRMin;
                    double searchRate2 = ((a0 / case1P1RMaxRMin) * (a3 - 1)) + 1.0;
                    double newSearchRate = searchRate2 / 100.0;

                    if (newSearchRate < 0.01)
                        newSearchRate = 0.01;

                    //calculate p0
                    calP5_temp = calP5 - calP5_temp;
                    if (calP5_temp > calP0)
                        calP5_temp = calP0;
                    if (calP5_temp < 0)
                        calP5_temp = 0;

                    double b0 = calP0 - calP5_temp;
                    double newSearchRate2 = 0.01;

                    //new calculation with rate
                    totalTradingRate = (b0 * newSearchRate2) + (a0 * newSearchRate) + ((buyPoint - b0 - a0) * 0.01);


                } else if (DepartCPPType.equalsIgnoreCase("Dynamic") && ReturnCPPType.equalsIgnoreCase("")) {

                    //calculate p0
                    double calP5_temp = calP5;
                    // One-way dynamic. Example: calP0 1000, calR0 15, calP3 0.5, calP4 200 and 600
                    // used points give width 800, a0 400, a1 1250, a3 1.3125 and a rate of
                    // 0.0115625. With a 1000 quote the 400 bought points total 4.625.
                    if (calP5_temp > calP0)
                        calP5_temp = calP0;

                    double case1P0RMaxRMin = calP0 - calP4;
                    if (case1P0RMaxRMin == 0 || case1P0RMaxRMin == 1)
                        case1P0RMaxRMin = 0.01;

                    double a0 = calP0 - calP5_temp;
                    double a1 = calP0 + ((100.0 * calR0) - calP0) * calP3;
                    double a2 = a1 - calP4;
                    double a3 = a2 / case1P0RMaxRMin;
                    double searchRate2 = ((a0 / case1P0RMaxRMin) * (a3 - 1)) + 1.0;
                    double newSearchRate = searchRate2 / 100.0;

                    if (newSearchRate < 0.01)
                        newSearchRate = 0.01;

                    //new calculation with rate
                    totalTradingRate = (a0 * newSearchRate) + ((buyPoint - a0) * 0.01);


                } else if (DepartCPPType.equalsIgnoreCase("Fixed") && ReturnCPPType.equalsIgnoreCase("")) {

                    // A fixed one-way leg prices every bought point at the flat 0.01.
                    double searchRate = 0.01;
                    totalTradingRate = buyPoint * searchRate;

                }

            }

            // Applies the markup and converts to a rate per bought point. Example: 4.625 × 1.06 =
            // 4.9025 before rounding, which over 400 points is about 0.01226 per point.
            double rawFinalRate = round((totalTradingRate * (TransactionCostMarkUp + 1.00)), 10) / buyPoint;

            // round the rate up to 5 decimal places
            double approxFinalRate = round(rawFinalRate, 5);

            // When rounding lowered the rate, it is raised by one step of 0.00001, so the charged
            // rate never falls below the raw rate.
            if (rawFinalRate > approxFinalRate)
                approxFinalRate = round(approxFinalRate + 0.00001, 5);

            // The surcharge rate is whatever the final rate adds over the base 0.01; for a final
            // rate of 0.012 and 400 points that gives 4.00 base, 0.80 surcharge and 4.80 total.
            sr_rate = approxFinalRate - 0.01;
            os_amount = buyPoint * 0.01;
            sr_amount = buyPoint * sr_rate;
            gst_amount = sr_amount * 0.00;
            total_amount = buyPoint * approxFinalRate;
            // Converts the MYR total with ExchangeRate and formats it with the currency's
            // DisplayDigits.
            str_approx_amount = gfun.stdDec(total_amount * ExchangeRate, DisplayDigits) + " " + CurrencyCode;

        } else {
            // With nothing to buy every amount is zero, and the approximate line gets an empty
            // string.
            sr_rate = 0.00;
            os_amount = 0.00;
            sr_amount = 0.00;
            gst_amount = 0.00;
            total_amount = 0.00;
            str_approx_amount = "";
        }

    }

    /**
     * Shows the add-ons alert while alertMessage is non-empty, and otherwise opens PaymentActivity
     * with the current selection.
     */
    public void onProceedPayment(final Activity activity) {

        if (!alertMessage.equals("")) {

            String titleStr = activity.getString(R.string.addons_alert);
            setAlertDialog(activity, alertMessage, titleStr);

        } else {
            Log.e("useAmount", useAmount);
            // Sends the same extras as onCreditCardListReceive, but without BIG_PAY_LIST.
            Intent intent = new Intent(activity, PaymentActivity.class);
            intent.putExtra("POINT", usePoint);
            intent.putExtra("AMOUNT", useAmount);
            intent.putExtra("buyPoint", buyPoint);
            intent.putExtra("newValue", gfun.stdDec(total_amount, dp));
            intent.putExtra("str_approx_amount", str_approx_amount);
            activity.startActivity(intent);
        }

    }

}
