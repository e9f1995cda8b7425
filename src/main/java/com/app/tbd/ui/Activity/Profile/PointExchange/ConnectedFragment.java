/*
 * Shows one connected partner account with its point balance, and lists the accounts its points
 * can be converted to. dataSetup rebuilds all state from JSON strings in the fragment arguments.
 * Tapping a row sends an OutboundToRequest through the presenter, and the reply arrives over the
 * event bus at onReceive, which forwards the data as JSON extras to SliderActivity. refresh and
 * OnReceive form a second loop that fetches fresh conversion and balance data and swaps in a new
 * instance of this fragment. Bus events reach the fragment only between onResume and onPause.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.OutboundFromRequest;
import com.app.tbd.ui.Model.Request.OutboundToRequest;
import com.app.tbd.ui.Presenter.ProfilePresenter;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

public class ConnectedFragment extends BaseFragment {

    /**
     * Keys for three of the extras that onReceive puts on the SliderActivity intent; the other
     * keys there and in the arguments are written as string literals.
     */
    public static final String
            OutboundToReceive = "OutboundToReceive",
            OutboundFromReceivePoints = "OutboundFromReceivePoints",
            OutboundFromReceiveAccounts = "OutboundFromReceiveAccounts";


    /**
     * Conversion data parsed from the arguments and passed on unchanged as JSON when the slider is
     * opened.
     */
    OutboundFromReceive.Conversion conv;
    /**
     * The row the user last tapped; onReceive serializes it, so an OutboundToReceive is only
     * expected after a tap has set it.
     */
    OutboundFromReceive.Accounts selected;
    /**
     * The partner account shown at the top; its id is the accountId that refresh asks about.
     */
    ConvertPointFromReceive.Accounts convertAccount;

    /**
     * The raw JSON is kept so that OnReceive can pass the same account data to the next fragment
     * instance; points holds the unformatted balance string sent to the slider.
     */
    String convertAccountsJson, outboundFromJson, points ,points_text;

    @Bind(R.id.partner_name)
    TextView partner_name;

    @Bind(R.id.partner_points)
    TextView partner_points;

    @Bind(R.id.partner_number)
    TextView partner_number;

    @Bind(R.id.point_list)
    ListView point_list;

    BaseAdapter adapter;
    /**
     * Lowercased in dataSetup; the click handler and refresh may rewrite LanguageCode from tt to
     * th before building langCode.
     */
    String LanguageCode, countryCode;
    SharedPrefManager pref;
    /**
     * Cached by refresh after its first Realm lookup; the row click handler parses its own local
     * copy instead.
     */
    LoginReceive loginReceive;


    @Inject
    ProfilePresenter presenter;

    @Inject
    Bus bus;


    public ConnectedFragment() {
        // Required empty public constructor
    }

    /**
     * Expects arguments holding the four JSON strings that dataSetup reads.
     */
    public static ConnectedFragment newInstance(Bundle extras) {
        ConnectedFragment fragment = new ConnectedFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter and bus before onResume uses them.
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.peh_connected, container, false);
        // Views must be bound before dataSetup, because dataSetup writes into them.
        ButterKnife.bind(this, v);
        dataSetup();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Registering only while resumed means replies posted while the fragment is paused are not
        // delivered to it.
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
        // Clears the bound view fields; a later onCreateView binds them again and reruns
        // dataSetup.
        ButterKnife.unbind(this);
    }

    private void dataSetup() {
        Bundle b = getArguments();

        // These key names must match the ones set by the launching screen and by OnReceive, which
        // rebuilds this bundle.
        convertAccountsJson = b.getString("ConvertPointFromReceiveAccounts");
        outboundFromJson = b.getString("OutboundFromReceive");

        String outboundFromConversion = b.getString("OutboundFromReceiveConversion");
        String outboundFromBalance = b.getString("OutboundFromReceiveBalance");


        convertAccount = new Gson().fromJson(convertAccountsJson, ConvertPointFromReceive.Accounts.class);
        OutboundFromReceive outboundFromReceive = new Gson().fromJson(outboundFromJson, OutboundFromReceive.class);
        conv = new Gson().fromJson(outboundFromConversion, OutboundFromReceive.Conversion.class);
        OutboundFromReceive.Balance _balance = new Gson().fromJson(outboundFromBalance, OutboundFromReceive.Balance.class);

        // The balance is shown through changeThousand with a PTS suffix, while the raw string
        // stays in points for the slider.
        points_text = "PTS";

        partner_name.setText(convertAccount.name);
        partner_number.setText(convertAccount.accountNumber);

        // Each row is one OutboundFromReceive account, a possible target of the conversion.
        adapter = new PartnerAdapter(getContext(), outboundFromReceive.Accounts);
        point_list.setAdapter(adapter);


        points = _balance.points;

                partner_points.setText(changeThousand(points) + " " + points_text);

        pref = new SharedPrefManager(getActivity());
        LanguageCode = (pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE")).toLowerCase();
        countryCode = (pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE")).toLowerCase();

    }

    /**
     * Adapter over the target accounts. bindView fills each row from its account and attaches a
     * click listener that starts the conversion request for that account.
     */
    public class PartnerAdapter<T extends OutboundFromReceive.Accounts> extends BAdapter<T> {

        public PartnerAdapter(Context context, List<T> list) {
            super(context, R.layout.peh_acc_v1, list);
        }

        @Override
        public void bindView(final T x, View rowView) {
            TextView member_name = (TextView) rowView.findViewById(R.id.account_name);
            TextView member_id = (TextView) rowView.findViewById(R.id.account_member_id);
            ImageView partner_logo = (ImageView) rowView.findViewById(R.id.partner_logo);
            member_name.setText(x.name);
            member_id.setText(x.accountNumber);

            gfun.setImage(context, partner_logo, x.logo);

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Stored on the fragment so that onReceive, which runs later from the bus,
                    // knows which account was tapped.
                    selected = x;
                    Realm r = RealmObjectController.getRealmInstance(getActivity());
                    RealmResults<UserInfoJSON> realmResults =
                            r.where(UserInfoJSON.class).findAll();
                    // With no stored user info nothing is sent and no loading indicator is shown;
                    // the Realm is still closed below.
                    if (realmResults.size() > 0) {


                        initiateLoading(getActivity());
                        // Only the first stored row is used, and its JSON is parsed before
                        // r.close() while the Realm object is still readable.
                        final UserInfoJSON loginData = realmResults.get(0);
                        LoginReceive loginReceive = new Gson().fromJson(loginData.getUserInfo(),
                                LoginReceive.class);
                        OutboundToRequest request = new OutboundToRequest();
                        request.customerNumber = loginReceive.getCustomerNumber();
                        request.accountId = selected.id;

                        if (LanguageCode.equalsIgnoreCase("tt"))
                            LanguageCode = "th";

                        // Example: saved language TT and country TH become tt and th in dataSetup,
                        // then th here, giving th-th; EN and MY would give en-my.
                        request.langCode = LanguageCode + "-" + countryCode;
                        // The answer comes back as an OutboundToReceive event to onReceive, which
                        // also dismisses the loading indicator started above.
                        presenter.onRequest(request);

                    }
                    r.close();
                }
            });

        }
    }



    /**
     * Reply to a row tap. When validate passes, the partner account, the tapped account, the
     * conversion data and this reply are serialized to JSON and sent with the raw points string to
     * SliderActivity. The loading indicator is dismissed whether or not validation passed.
     */
    @Subscribe
    public void onReceive(OutboundToReceive receive) {

        if (!validate(receive.Status, receive.Message, receive.code, receive.error)) {
        } else {
            String _convertAccount = new Gson().toJson(convertAccount);
            String _selected = new Gson().toJson(selected);
            String _conv = new Gson().toJson(conv);
            String _outboundTo = new Gson().toJson(receive);
            // The terms of the account chosen to convert to, which the confirm sheet links to.
            pref.set("OutboundToRequest", receive.URL_Terms);
            pref.set("OutboundToRequest_Text", receive.Text_Terms);

            Intent i = new Intent(getActivity(), SliderActivity.class);
            i.putExtra("ConvertPointFromReceiveAccounts", _convertAccount);
            i.putExtra(OutboundFromReceiveAccounts, _selected);
            i.putExtra("OutboundFromReceiveConversion", _conv);
            i.putExtra(OutboundToReceive, _outboundTo);
            // The unformatted balance, not the text shown in partner_points.
            i.putExtra(OutboundFromReceivePoints, points);

            getActivity().startActivity(i);
        }

        dismissLoading();
    }


    /**
     * Reply to refresh; Otto picks handlers by parameter type, so differing from onReceive only in
     * case is harmless. On success it keeps the same partner and account-list JSON, adds the new
     * conversion and balance, and replaces this fragment with a fresh instance whose dataSetup
     * redraws everything.
     */
    @Subscribe
    public void OnReceive(OutboundFromReceive receive) {
        if (!validate(receive.Status, receive.Message, receive.code, receive.error)) {
        } else {
            String _conv = new Gson().toJson(receive.Conversion);
            String _balance = new Gson().toJson(receive.Balance);
            MainFragmentActivity a = (MainFragmentActivity) getActivity();
            Bundle b = a.getIntent().getExtras();
            b.putString("ConvertPointFromReceiveAccounts", convertAccountsJson);
            b.putString("OutboundFromReceive", outboundFromJson);
            b.putString("OutboundFromReceiveConversion", _conv);
            b.putString("OutboundFromReceiveBalance", _balance);
            a.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, ConnectedFragment.newInstance(b)).commit();
        }

        dismissLoading();
    }

    /**
     * Asks for fresh conversion and balance data for the shown partner account, and the reply goes
     * to OnReceive. It is called from the confirm button of the 210/220 dialog.
     */
    void refresh() {

        initiateLoading(getActivity());
        if (loginReceive == null) {
            // the stored login info supplies the customer number
            Realm r = RealmObjectController.getRealmInstance(getActivity());
            RealmResults<UserInfoJSON> realmResults = r.where(UserInfoJSON.class).findAll();
            if (realmResults.size() > 0) {
                loginReceive = new Gson().fromJson(realmResults.get(0).getUserInfo(), LoginReceive.class);
            }
            r.close();
        }
        OutboundFromRequest request = new OutboundFromRequest();
        request.customerNumber = loginReceive.getCustomerNumber();
        request.accountId = convertAccount.id;
        // Same tt to th mapping as the row click; once rewritten, LanguageCode stays th for later
        // requests.
        if (LanguageCode.equalsIgnoreCase("tt"))
            LanguageCode = "th";
        request.langCode = LanguageCode + "-" + countryCode;
        presenter.onRequest(request);
    }

    /**
     * Warning dialog for codes 210 and 220; its confirm button, labelled with the error code, asks
     * for the data again through refresh.
     */
    void error12(final OutboundFromReceive.error x) {
        SweetAlertDialog s = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(x.title)
                .setContentText(x.message)
                .setConfirmText(x.code)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        refresh();
                        sweetAlertDialog.dismiss();
                    }
                });

        // Back can dismiss the dialog without running the confirm action, in which case no retry
        // happens.
        s.setCancelable(true);
        s.show();

    }

    /**
     * Dialog for code 230: confirming opens AddActivity2, and finishAffinity closes this activity
     * and those below it that share its task affinity.
     */
    void error3(final OutboundFromReceive.error x) {
        SweetAlertDialog s = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(x.title)
                .setContentText(x.message)
                .setConfirmText(x.code)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Activity act = getActivity();
                        act.startActivity(new Intent(act, AddActivity2.class));
                        act.finishAffinity();
                    }
                });

        s.setCancelable(true);
        s.show();
    }

    /**
     * Dialog for code 240; confirming only closes it and leaves the screen as it is.
     */
    void error4(final OutboundFromReceive.error x) {
        SweetAlertDialog s = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(x.title)
                .setContentText(x.message)
                .setConfirmText(x.code)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });

        s.setCancelable(true);
        s.show();
    }

    // Codes 210-240 show an error dialog and fail; anything else goes to the common status check
    boolean validate(String status, String message, String code, OutboundFromReceive.error error) {
        // Example: code 230 opens the error3 dialog and returns false, so onReceive skips the
        // slider; a null code or code 200 returns whatever getRequestStatus decides for the status
        // and message.
        if (code != null) {
            switch (code) {
                case "210":
                    error12(error);
                    break;
                case "220":
                    error12(error);
                    break;
                case "230":
                    error3(error);
                    break;
                case "240":
                    error4(error);
                    break;
                default:
                    return MainController.getRequestStatus(status, message, getActivity());
            }
        } else {
            return MainController.getRequestStatus(status, message, getActivity());
        }
        return false;
    }
}
