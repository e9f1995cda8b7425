/*
 * Shows the screen that converts points from a partner account into the user's own account. A
 * slider chooses the amount, a bottom sheet confirms it, and the request goes out through a
 * ProfilePresenter. dataSetup rebuilds every account and rate object from JSON strings in the
 * fragment arguments, then fills the labels and wires the listeners. Results arrive as Otto
 * events, and the fragment receives them only between onResume and onPause. A successful
 * conversion triggers a point-balance request and then opens SummaryActivity. Server error codes
 * can start a refresh chain: an outbound-from request, then an outbound-to request, then a fresh
 * fragment built from the new data.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.tbd.MainController;
import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.ConvertPointFromReceive;
import com.app.tbd.ui.Model.Receive.OutboundFromReceive;
import com.app.tbd.ui.Model.Receive.OutboundToReceive;
import com.app.tbd.ui.Model.Receive.PointConversionReceive;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.OutboundFromRequest;
import com.app.tbd.ui.Model.Request.OutboundToRequest;
import com.app.tbd.ui.Model.Request.PointConversionRequest;
import com.app.tbd.ui.Model.Request.TBD.BigPointRequest;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.AbLogger;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

import javax.inject.Inject;

/**
 * Slider progress is stored relative to the minimum. A progress of p means minRedeemable + p
 * points, so every reading of the slider adds the minimum back.
 */
public class SliderFragment extends BaseFragment{
    /**
     * Used as the intent extra key under which the conversion result travels to SummaryActivity as
     * JSON.
     */
    public static final String PointConversionReceive = "PointConversionReceive";

    @Inject
    ProfilePresenter presenter;

    String LanguageCode;

    @Inject
    Bus bus;

    @Bind(R.id. fromPoint)
    LinearLayout fromPoint;

    @Bind(R.id.lpd_payment)
    View lpd_payment;

    @Bind(R.id.change_account)
    LinearLayout change_account;

    @Bind(R.id. partner_name)
    TextView partner_name;

    @Bind(R.id. partner_points)
    TextView partner_points;

    @Bind(R.id. partner_number)
    TextView partner_number;

    @Bind(R.id. name)
    TextView name;

    @Bind(R.id. point)
    TextView point;

    @Bind(R.id. point_type_from)
    TextView point_type_from;

    @Bind(R.id. point_type_from1)
    TextView point_type_from1;

    @Bind(R.id. point_type_from2)
    TextView point_type_from2;

    @Bind(R.id. point_type_to)
    TextView point_type_to;

    @Bind(R.id.point_from)
    TextView point_from;

    @Bind(R.id.point_to)
    TextView point_to;

    @Bind(R.id.min_point_from)
    TextView min_point_from;

    @Bind(R.id.max_point_to)
    TextView max_point_to;

    @Bind(R.id.overlay_no_points)
    LinearLayout overlay_no_points;

    @Bind(R.id.increment_rate_text)
    TextView increment_rate_text;

    @Bind(R.id.exchange_seekbar)
    SeekBar exchange_seekbar;

    @Bind(R.id.exchange_rate_text)
    TextView exchange_rate_text;

    /**
     * Stays null when Realm holds no saved user. In that case the confirm button does nothing, and
     * the refresh and balance handlers cannot build their requests.
     */
    LoginReceive loginReceive;
    ConvertPointFromReceive.Accounts fromAccount;
    OutboundFromReceive.Accounts toAccount;
    OutboundFromReceive.Conversion conversion;
    OutboundToReceive outboundTo;
    String points_text;
    String partner_point;
    /**
     * The number of to-account units per from-account unit. It is set once in dataSetup and read
     * by convert.
     */
    double rate;
    /**
     * Parsed from conversion in dataSetup, which sets the slider range. resetValue2 and the input
     * dialog re-read the minimum straight from conversion instead.
     */
    int minRedeemable, maxRedeemable;
    SharedPrefManager pref;
    String countryCode;
    PointConversionReceive pointConversion;

    public SliderFragment() {

    }

    public static SliderFragment newInstance(Bundle bundle) {
        SliderFragment sliderFragment = new SliderFragment();
        sliderFragment.setArguments(bundle);

        return sliderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before onCreateView, so presenter and bus are ready by the time dataSetup
        // and the lifecycle methods use them.
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.peh_slider, container, false);
        // Must precede dataSetup, which writes to the bound views right away.
        ButterKnife.bind(this, view);

        dataSetup();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
        // Registering here and unregistering in onPause means a response that arrives while the
        // fragment is paused is not delivered to the @Subscribe methods.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    /**
     * Expects five string arguments: the from-account, to-account, conversion and outbound-to
     * JSON, plus the partner balance as a plain number string. The caller of newInstance supplies
     * them, as does onReceive(OutboundToReceive) when it rebuilds the fragment.
     */
    private void dataSetup(){
        Bundle bundle = getArguments();

        String strCon_Pt_Accounts = bundle.getString("ConvertPointFromReceiveAccounts");
        String strOutFrom_Accounts = bundle.getString("OutboundFromReceiveAccounts");
        String strOutFrom_Con = bundle.getString("OutboundFromReceiveConversion");
        String strOutTo = bundle.getString("OutboundToReceive");
        partner_point = bundle.getString("OutboundFromReceivePoints");

        fromAccount = new Gson().fromJson(strCon_Pt_Accounts, ConvertPointFromReceive.Accounts.class);
        toAccount = new Gson().fromJson(strOutFrom_Accounts, OutboundFromReceive.Accounts.class);
        conversion = new Gson().fromJson(strOutFrom_Con, OutboundFromReceive.Conversion.class);
        outboundTo = new Gson().fromJson(strOutTo, OutboundToReceive.class);
        points_text = "PTS";

        partner_number.setText(fromAccount.accountNumber);
        partner_points.setText(changeThousand(partner_point));
        // This second call replaces the text from the line above, so the shown balance carries the
        // PTS suffix.
        partner_points.setText(changeThousand(partner_point)+" "+points_text);
        partner_name.setText(fromAccount.name);

        point_type_from.setText(fromAccount.name);
        point_type_from1.setText(fromAccount.name);
        point_type_from2.setText(fromAccount.name);
        min_point_from.setText(getResources().getString(R.string.peh_min)+" "+changeThousand(conversion.minRedeemable));
        max_point_to.setText(getResources().getString(R.string.peh_max)+" "+changeThousand(conversion.maxRedeemable));

        name.setText(toAccount.name);
        point_type_to.setText(toAccount.name);

        // Only the first stored UserInfoJSON row is used. It supplies the customer number, token
        // and user name for later requests.
        RealmResults<UserInfoJSON> results = RealmObjectController.getRealmInstance(getActivity()).where(UserInfoJSON.class).findAll();
        if (results.size() > 0) {
            loginReceive = new Gson().fromJson(results.get(0).getUserInfo(), LoginReceive.class);
        }

        pref = new SharedPrefManager(getActivity());
        // Both codes are stored lower-case and are later joined as language-country, for example
        // en-my.
        LanguageCode = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE").toLowerCase();
        countryCode = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE").toLowerCase();

        minRedeemable = Integer.valueOf(conversion.minRedeemable);
        maxRedeemable = Integer.valueOf(conversion.maxRedeemable);

        point.setText(changeThousand(outboundTo.Balance.points));
        point.setText(changeThousand(outboundTo.Balance.points)+" "+points_text);

        // The from-account rate divided by the to-account rate. For example, rates 2 and 4 give
        // 0.5, so 1000 partner points convert to 500.
        rate = Double.valueOf(conversion.conversionRate)/ Double.valueOf(outboundTo.Conversion.conversionRate);

        // When the partner balance is below the minimum, the overlay shows, and the payment button
        // is left without a listener, so it cannot open the confirm sheet. Otherwise the payment
        // button opens the terms sheet.
        if (Integer.valueOf(partner_point) < minRedeemable){
            overlay_no_points.setVisibility(View.VISIBLE);
            change_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity act = getActivity();
                    Intent i = new Intent(act, AddActivity2.class);
                    act.startActivity(i);
                    // finishAffinity closes this activity and the ones below it in the same task,
                    // so the add-account screen becomes the only screen.
                    act.finishAffinity();
                }
            });

        }else {
            overlay_no_points.setVisibility(View.GONE);

            lpd_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTnc();
                }
            });
        }

        exchange_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the labels show the snapped value. The slider's own
                // position is snapped in onStopTrackingTouch.
                resetValue2(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // resetValue calls setProgress with the snapped value. When that value differs,
                // the SeekBar calls onProgressChanged again, so the labels follow.
                resetValue(seekBar.getProgress());
            }
        });
        // Progress runs from 0 to the lesser of max and the partner balance, minus min. For
        // example, min 1000, max 10000 and a larger balance give 0 to 9000.
        exchange_seekbar.setMax(Math.min(maxRedeemable, Integer.valueOf(partner_point))-minRedeemable);
        exchange_seekbar.setProgress(0);
        // With progress 0, resetValue keeps 0 because 0 is nearer than one pointBlock. The slider
        // therefore starts at exactly the minimum.
        resetValue(0);


        // minimumConvertedAmount is the toAccount amount for the minimum, and blockConvertedAmount
        // is the amount for one pointBlock.
        // Both are truncated by convert.
        int minimumConvertedAmount = convert(Integer.valueOf(conversion.minRedeemable));
        int blockConvertedAmount = convert(Integer.valueOf(conversion.pointBlock));

        // This local String named rate hides the double field only inside this block. convert
        // still reads the field. The tokens a500, b500 and c500 in the resource string are
        // replaced with the two converted amounts and the account name.
        String rate = getResources().getString(R.string.conversion_info)
                .replace("a500", changeThousand(String.valueOf(minimumConvertedAmount))+" "+toAccount.name)
                .replace("b500", changeThousand(String.valueOf(blockConvertedAmount))+" "+toAccount.name)
                .replace("c500", toAccount.name);
        increment_rate_text.setText(rate);


        String rate_exchange = changeThousand(String.valueOf(conversion.minRedeemable))+" "+fromAccount.name+" = "+changeThousand(String.valueOf(minimumConvertedAmount))+" "+toAccount.name;
        exchange_rate_text.setText(rate_exchange);


        fromPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initInputDialog();
            }
        });
    }

    /**
     * The int cast truncates toward zero. With rate 0.5, 1001 points give 500.5, which becomes
     * 500.
     */
    int convert(double point_from){
        return (int) (point_from*rate);
    }

    /**
     * Builds a confirmation bottom sheet from the current slider position. point_from and point_to
     * are fixed when the sheet opens, so later slider moves do not change a sheet that is already
     * open.
     */
    void showTnc() {
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.peh_confirm, null);

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.setCancelable(true);

        TextView partner_name = (TextView) view.findViewById(R.id.partner_name);
        TextView partner_number = (TextView) view.findViewById(R.id.partner_number);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView pointFrom = (TextView) view.findViewById(R.id.point_from);
        TextView pointTo = (TextView) view.findViewById(R.id.point_to);
        TextView tnc_statement = (TextView) view.findViewById(R.id.tnc_statement);
        ImageView cancel = (ImageView) view.findViewById(R.id.cancel);
        final ImageView tnc_image = (ImageView) view.findViewById(R.id.tnc_image);
        final LinearLayout confirm_button = (LinearLayout) view.findViewById(R.id.confirm_button);

        partner_name.setText(fromAccount.name);
        partner_number.setText(fromAccount.accountNumber);
        name.setText(toAccount.name);

        // The slider progress is already snapped to pointBlock, so the sent amount is the minimum
        // plus a whole number of blocks, capped by the SeekBar at its max.
        final int point_from = Integer.valueOf(conversion.minRedeemable) + exchange_seekbar.getProgress();
        final int point_to = convert(point_from);

        pointFrom.setText(changeThousand(String.valueOf(point_from)));
        pointTo.setText(changeThousand(String.valueOf(point_to)));

        SharedPrefManager pref2 = new SharedPrefManager(getContext());
        // The two links and their texts are read from saved preferences and placed over the link1,
        // link2, text1 and text2 tokens in the terms string.
        final String link1 = pref2.get("OutboundToRequest");
        final String link2 = pref2.get("OutboundFromRequest");
        final String text1 = pref2.get("OutboundToRequest_Text");
        final String text2 = pref2.get("OutboundFromRequest_Text");

        String tnc = getResources().getString(R.string.pe_tnc)
                .replace("link1", link1)
                .replace("link2", link2)
                .replace("text1", text1)
                .replace("text2", text2);

        tnc_statement.setText(gfun.removeUnderlines(tnc));
        tnc_statement.setLinksClickable(true);
        tnc_statement.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.red));
        // LinkMovementMethod makes the link spans in the text respond to taps. Without it the
        // links would render but do nothing.
        tnc_statement.setMovementMethod(LinkMovementMethod.getInstance());

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The tag holds the checkbox state so that the confirm listener can read it. It starts as
        // false, so confirming before any tap shows the warning.
        tnc_image.setTag(false);
        tnc_image.setOnClickListener(new View.OnClickListener() {
            // Each new sheet creates a new listener, so this flag starts at false on every
            // opening, matching the initial tag.
            boolean e = false;

            @Override
            public void onClick(View v) {
                e = !e;

                tnc_image.setTag(e);

                if(e) { // Terms and Condition checked
                    tnc_image.setImageDrawable(gfun.getDrawable(aAct, R.drawable.tnc));
                } else { // Terms and Condition not checked
                    tnc_image.setImageResource(R.drawable.tnc_circle);
                }
            }
        });

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is a Boolean. toString followed by Boolean.valueOf turns it back into
                // the same true or false.
                boolean t = Boolean.valueOf(tnc_image.getTag().toString());

                if (t) { // Check Terms and Condition if checked
                    if (loginReceive != null){

                        // The loading indicator stays up through the whole chain. The conversion
                        // and balance handlers dismiss it.
                        BaseFragment.initiateLoading(getActivity());

                        PointConversionRequest pointConversionRequest = new PointConversionRequest();
                        pointConversionRequest.accountIdFrom = fromAccount.id;
                        pointConversionRequest.accountIdTo = toAccount.id;
                        pointConversionRequest.rateFrom = conversion.conversionRate;
                        pointConversionRequest.rateTo = outboundTo.Conversion.conversionRate;
                        pointConversionRequest.pointFrom = String.valueOf(point_from);
                        pointConversionRequest.pointTo = String.valueOf(point_to);
                        pointConversionRequest.customerNumber = loginReceive.getCustomerNumber();
                        // The stored code tt is sent as th. The field itself is overwritten, so
                        // every later request from this fragment also uses th.
                        if (LanguageCode.equalsIgnoreCase("tt"))
                            LanguageCode = "th";
                        pointConversionRequest.langCode = LanguageCode+"-"+countryCode;

                        presenter.onRequest(pointConversionRequest);

                        // The sheet closes as soon as the request is sent. The result arrives
                        // later through onReceive(PointConversionReceive).
                        dialog.dismiss();
                    }
                } else { // Warning Terms and Condition if unchecked
                    String alert =  getResources().getString(R.string.addons_alert);
                    String msg = getResources().getString(R.string.message_term_conditions);
                    String ok = getResources().getString(R.string.status_ok);

                    gfun.showWarning(getActivity(), alert, msg, ok);
                }

            }
        });

        dialog.show();
    }

    @Subscribe
    public void onReceive(PointConversionReceive pvr) {
        // The result is kept only when validate passes, because it is sent to SummaryActivity
        // after the balance request returns. On failure, only the loading indicator is dismissed.
        if (validate(pvr.Status, pvr.Message, pvr.code, pvr.error)) {
            pointConversion = pvr;
            BigPointRequest bigPoint = new BigPointRequest();
            // loginReceive is non-null here, because the conversion request is sent only when it
            // is set.
            bigPoint.setToken(loginReceive.getToken());
            bigPoint.setUserName(loginReceive.getUserName());
            presenter.onRequestBigPoint(bigPoint);

        } else {
            dismissLoading();
        }
    }

    @Subscribe
    public void onReceive(BigPointReceive bp) {
        // The status check decides only whether the stored balance is updated. The summary screen
        // opens in either case, with the conversion result saved earlier.
        if (MainController.getRequestStatus(bp.getStatus(), bp.getMessage(), getActivity()))
            RealmObjectController.updatePoint(aAct, bp);

        String pointConversionReceive = new Gson().toJson(pointConversion);
        Intent i = new Intent(getActivity(), SummaryActivity.class);
        i.putExtra(PointConversionReceive, pointConversionReceive);
        getActivity().startActivity(i);
        // finishAffinity clears the current task stack behind the summary screen, so back does not
        // return to the slider.
        getActivity().finishAffinity();

        dismissLoading();
    }

    /**
     *
     * Error Handling
     *
     */

    void error12(OutboundFromReceive.error error){
        // Used for codes 210 and 220. Confirming starts refresh, which reloads both accounts and
        // rebuilds this fragment. The button label is the error code itself.
        SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(error.title)
                .setContentText(error.message)
                .setConfirmText(error.code)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        refresh();
                        sweetAlertDialog.dismiss();
                    }
                });

        pDialog.setCancelable(true);
        pDialog.show();
    }

    /**
     * Used for code 230. Confirming opens AddActivity2 and closes the rest of the task, like the
     * change-account button.
     */
    void error3(OutboundFromReceive.error error){
        SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(error.title)
                .setContentText(error.message)
                .setConfirmText(error.code)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                        Activity act = getActivity();
                        Intent i = new Intent(act, AddActivity2.class);
                        act.startActivity(i);
                        act.finishAffinity();
                    }
                });

        pDialog.setCancelable(true);
        pDialog.show();
    }

    /**
     * Used for code 240. The dialog only closes, and the screen stays as it is.
     */
    void error4(OutboundFromReceive.error error){
        SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(error.title)
                .setContentText(error.message)
                .setConfirmText(error.code)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });

        pDialog.setCancelable(true);
        pDialog.show();
    }

    /**
     * Starts the refresh chain. The outbound-from response is handled by OnReceive, which then
     * sends the outbound-to request. The loading indicator started here is dismissed at the end of
     * that chain.
     */
    void refresh(){
        initiateLoading(getActivity());

        OutboundFromRequest request = new OutboundFromRequest();
        request.customerNumber = loginReceive.getCustomerNumber();
        request.accountId = fromAccount.id;
        if (LanguageCode.equalsIgnoreCase("tt"))
            LanguageCode = "th";
        request.langCode = LanguageCode+"-"+countryCode;

        presenter.onRequest(request);
    }
    /**
     *
     * Background Refresh Part
     *
     */
    @Subscribe
    public void OnReceive(OutboundFromReceive outboundFrom){
        if (validate(outboundFrom.Status, outboundFrom.Message, outboundFrom.code, outboundFrom.error)){
            conversion = outboundFrom.Conversion;
            // Only the conversion and the partner balance come from this response. The account
            // objects stay as they were and go into the rebuilt arguments unchanged.
            partner_point = outboundFrom.Balance.points;

            OutboundToRequest request = new OutboundToRequest();
            request.customerNumber = loginReceive.getCustomerNumber();
            request.accountId = toAccount.id;
            // LanguageCode has already been mapped from tt to th when this chain starts from
            // refresh.
            request.langCode = LanguageCode+"-"+countryCode;

            presenter.onRequest(request);
        }else {
            dismissLoading();
        }

    }

    @Subscribe
    public void onReceive(OutboundToReceive outboundTo){
        if (validate(outboundTo.Status, outboundTo.Message, outboundTo.code, outboundTo.error)){
            // Each local JSON string below matches one argument key that dataSetup reads. The
            // local conversion string hides the field of the same name, so the field is reached
            // through this.
            this.outboundTo = outboundTo;

            String conFrom = new Gson().toJson(fromAccount);
            String outFrom = new Gson().toJson(toAccount);
            String conversion = new Gson().toJson(this.conversion);
            String outTo = new Gson().toJson(outboundTo);

            MainFragmentActivity aAct = (MainFragmentActivity)getActivity();
            Bundle bundle = aAct.getIntent().getExtras();
            bundle.putString("ConvertPointFromReceiveAccounts", conFrom);
            bundle.putString("OutboundFromReceiveAccounts", outFrom);
            bundle.putString("OutboundFromReceiveConversion", conversion);
            bundle.putString("OutboundToReceive", outTo);
            bundle.putString("OutboundFromReceivePoints", partner_point);

            // Replacing the fragment in R.id.main_content runs a fresh dataSetup with the new
            // rates, balance and slider range.
            aAct.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, newInstance(bundle)).commit();
        }

        // Runs whether validation passed or not, which ends the loading indicator started in
        // refresh.
        dismissLoading();
    }

    /**
     * Codes 210, 220, 230 and 240 each open their own dialog and return false. Any other code, or
     * no code, defers to MainController.getRequestStatus for the result.
     */
    boolean validate(String status, String msg, String code, OutboundFromReceive.error error){
        if (code != null){
            switch (code){
                case "210": error12(error);
                    break;
                case "220": error12(error);
                    break;
                case "230": error3(error); // Add Account
                    break;
                case "240": error4(error);
                    break;
                default: return MainController.getRequestStatus(status, msg, getActivity());
            }
        }else {
            return MainController.getRequestStatus(status, msg, getActivity());
        }

        // Reached only after one of the four handled codes has shown its dialog.
        return false;
    }

    /**
     *
     * Reset Value Point To and Point From to Nearest
     * Block Base Point
     *
     */

    void resetValue(int value){
        // Rounds the value to the nearest multiple of pointBlock. An exact tie goes to the upper
        // multiple. For example, with a block of 500, 1300 gives 1500 and 1250 gives 1500.
        // pointBlock must be non-zero, because it divides the value.
        int pointBlock = Integer.valueOf(conversion.pointBlock);
        int valPos = (value/pointBlock)*pointBlock;
        int valPos2 = pointBlock+valPos;

        int c1 = Math.abs(valPos-value);
        int c2 = Math.abs(valPos2-value);

        int lastValue;

        if (c1<c2){
            lastValue = valPos;
        }else {
            lastValue = valPos2;
        }

        // The result can round past the slider max. The SeekBar limits its own progress to the
        // range 0 to max.
        exchange_seekbar.setProgress(lastValue);
    }

    /**
     * Uses the same rounding as resetValue, but only updates the labels and leaves the slider
     * position unchanged.
     */
    void resetValue2(int value){
        int pointBlock = Integer.valueOf(conversion.pointBlock);
        int minRedeemable = Integer.valueOf(conversion.minRedeemable);

        int valPos = (value/pointBlock)*pointBlock;
        int valPos2 = pointBlock+valPos;

        int c1 = Math.abs(valPos-value);
        int c2 = Math.abs(valPos2-value);

        int lastValue;

        if (c1<c2){
            lastValue = valPos;
        }else {
            lastValue = valPos2;
        }

        // The cap keeps the labels within what the slider allows. For example, with max 8800 and a
        // block of 500, a progress of 8800 rounds to 9000 and is cut back to 8800.
        lastValue = Math.min(lastValue, exchange_seekbar.getMax());

        // The minimum is added back here. For example, with min 1000, progress 2000 and rate 0.5,
        // the labels read 3000 and 1500.
        lastValue = minRedeemable + lastValue;
        int lastValue2 = convert(lastValue);

        point_from.setText(changeThousand(String.valueOf(lastValue)));
        point_to.setText(changeThousand(String.valueOf(lastValue2)));
    }


    void initInputDialog(){
        Context con = getContext();
        LayoutInflater li = LayoutInflater.from(con);
        @SuppressLint("InflateParams")
        View promptsView = li.inflate(R.layout.payment_key_in, null);

        String strMinValue = conversion.minRedeemable;
        String strMaxValue = conversion.maxRedeemable;

        TextView lpd_alert = (TextView) promptsView.findViewById(R.id.lpd_alert);
        // The aaa and bbb tokens in the prompt are replaced with the formatted minimum and maximum
        // from conversion.
        lpd_alert.setText(getString(R.string.peh_key_in_range).replace("aaa", gfun.stdDec(strMinValue)).replace("bbb", gfun.stdDec(strMaxValue)));

        ((TextView) promptsView.findViewById(R.id.tv_pts)).setVisibility(View.GONE);
        ((TextView) promptsView.findViewById(R.id.txt)).setText(getString(R.string.peh_key_in));

        final EditText lpk_edit_text = (EditText) promptsView.findViewById(R.id.lpk_edit_text);
        // The box shows the absolute amount, minimum plus progress, while the slider stores the
        // offset. The int cast drops any fraction.
        String value = String.valueOf((int) (exchange_seekbar.getProgress() + Double.parseDouble(strMinValue)));
        lpk_edit_text.setText(value);

        Dialog.OnCancelListener listener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                int edit_text;

                try {
                    // The typed absolute amount is turned back into a slider offset. For example,
                    // with min 1000, typing 3200 gives 2200, which resetValue snaps to 2000 with a
                    // block of 500. Input that cannot be parsed becomes 0, which is the minimum.
                    edit_text = (int) (Double.parseDouble(lpk_edit_text.getText().toString()) - Double.parseDouble(strMinValue));
                }catch(Exception e){
                    edit_text = 0;
                    AbLogger.d("payment_due", e.getMessage());
                }

                resetValue(edit_text);
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(con);
        builder.setView(promptsView);
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();
        // The cancel listener runs when the dialog is cancelled, for example by back or an outside
        // tap. The close icon calls dismiss, which does not run it, so that path discards the
        // typed value.
        alertDialog.setOnCancelListener(listener);

        lpk_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action applies the value and closes the dialog. Other editor
                // actions return false, so the default handling still runs.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    int edit_text;
                    try {
                        edit_text = (int) (Double.parseDouble(lpk_edit_text.getText().toString()) - Double.parseDouble(strMinValue));
                    } catch (Exception e) {
                        edit_text = 0;
                        AbLogger.d("payment_due", e.getMessage());
                    }

                    resetValue(edit_text);
                    alertDialog.dismiss();

                    return true;
                }
                return false;
            }
        });

        ImageView close = (ImageView) promptsView.findViewById(R.id.cancel_image);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                alertDialog.dismiss();
            }
        });

        // Asks for the soft keyboard to open together with the dialog.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();
        // Selecting all the text lets the first keystroke replace the prefilled amount.
        lpk_edit_text.selectAll();
    }
}
