/*
 * Lists the signed-in user's connected point-exchange accounts and starts a conversion from one of
 * them. When the view is built, it reads the stored user from Realm and asks the presenter for the
 * account list. The bus answer either fills the list or, when there are no accounts, replaces the
 * task with the partner screen. Tapping a row records the account in selected and sends an
 * outbound request. That answer either opens ConnectedActivity with JSON extras or, for codes 210,
 * 220, 230 or 240, shows a warning dialog. Replies arrive only between onResume and onPause.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.ConvertPointFromReceive;
import com.app.tbd.ui.Model.Receive.OutboundFromReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Model.Request.ConvertPointFromRequest;
import com.app.tbd.ui.Model.Request.OutboundFromRequest;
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

public class AddFragment extends BaseFragment {

    @Inject
    ProfilePresenter presenter;

    @Inject
    Bus bus;

    @Bind(R.id.connect_partner_list)
    ListView connect_partner_list;

    @Bind(R.id.add_partner)
    LinearLayout add_partner;

    @Bind(R.id.connected_layout)
    LinearLayout connected_layout;

    /**
     * Holds the account from the last row tap. OnReceive and refresh both read it, so a row must
     * have been tapped before either one runs.
     */
    ConvertPointFromReceive.Accounts selected;

    BaseAdapter adapter;

    /**
     * These are the intent extra keys shared with the screens this fragment starts. IsEmpty is
     * true only on the paths where the account list is null or empty.
     */
    public static final String OutboundFromReceive = "OutboundFromReceive";
    public static final String IsEmpty = "IsEmpty";
    public static final String OutboundFromReceiveConversion = "OutboundFromReceiveConversion";
    public static final String ConvertPointFromReceiveAccounts = "ConvertPointFromReceiveAccounts";
    public static final String OutboundFromReceiveBalance = "OutboundFromReceiveBalance";

    /**
     * These are the lowercased preference codes, joined as language-country into each request's
     * langCode.
     */
    String LanguageCode;
    String countryCode;
    SharedPrefManager pref;
    /**
     * Holds the user parsed from the first stored UserInfoJSON. refresh reuses it without going
     * back to Realm.
     */
    LoginReceive loginReceive;

    public static AddFragment newInstance(Bundle extras) {
        AddFragment fragment = new AddFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.component(getActivity()).inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.peh_add, container, false);

        ButterKnife.bind(this, rootView);

        // dataSetup runs after binding, because it attaches a listener to add_partner.
        dataSetup();


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Registration lasts only while the fragment is resumed, so an answer posted while it is
        // paused is not delivered to it.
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
     * Sends the account-list request only when a stored user exists. Without one, no request is
     * sent, no loading indicator is shown and the list stays hidden, but the add button still
     * works.
     */
    private void dataSetup() {

        String userObjstr;

        String bigshot = getResources().getString(R.string.profile_bigshot_id);

        Realm realm = RealmObjectController.getRealmInstance(getActivity());
        RealmResults<UserInfoJSON> results1 = realm.where(UserInfoJSON.class).findAll();

        pref = new SharedPrefManager(getActivity());
        LanguageCode = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE").toLowerCase();
        countryCode = pref.getSavedCountryCode().get("SAVED_COUNTRY_CODE").toLowerCase();

        if (results1.size() > 0) {

            // onReceive dismisses this loading indicator when the answer arrives.
            initiateLoading(getActivity());

            userObjstr = results1.get(0).getUserInfo();

            Gson gson = new Gson();
            loginReceive = gson.fromJson(userObjstr, LoginReceive.class);

            ConvertPointFromRequest request = new ConvertPointFromRequest();
            request.customerNumber = loginReceive.getCustomerNumber();

            // A saved language tt is sent as th. The field itself is overwritten, so later
            // requests already see th. For example, a saved TT with country TH gives langCode
            // th-th.
            LanguageCode = LanguageCode.equalsIgnoreCase("tt") ? "th" : LanguageCode;

            request.langCode = LanguageCode + "-" + countryCode;
            presenter.onRequest(request);
        }
        realm.close();

        add_partner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PartnerActivity.class);
                // Passes false here; the no-accounts paths in onReceive pass true.
                intent.putExtra(IsEmpty, false);
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * Handles the account-list answer once the shared status check passes. A null or empty
     * Accounts list opens PartnerActivity2 flagged empty and finishes the task. Otherwise the
     * connected section is shown and filled. The loading indicator is dismissed on every path,
     * including a failed status.
     */
    @Subscribe
    public void onReceive(final ConvertPointFromReceive data) {

        if (MainController.getRequestStatus(data.Status, data.Message, getActivity())) {
            if (data.Accounts == null) {
                Intent intent = new Intent(getActivity(), PartnerActivity2.class);
                intent.putExtra(IsEmpty, true);
                getActivity().startActivity(intent);
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from the partner screen does not return here.
                getActivity().finishAffinity();
            } else if (data.Accounts.size() > 0) {
                connected_layout.setVisibility(View.VISIBLE);

                adapter = new PartnerAdapter<ConvertPointFromReceive.Accounts>(getContext(), data.Accounts);
                connect_partner_list.setAdapter(adapter);
            } else {
                Intent intent = new Intent(getActivity(), PartnerActivity2.class);
                intent.putExtra(IsEmpty, true);
                getActivity().startActivity(intent);
                getActivity().finishAffinity();
            }
        }

        dismissLoading();
    }

    /**
     * Handles the outbound answer for the selected account. Only when validate returns true does
     * it serialize the selected account, the whole answer, its Conversion and its Balance to JSON
     * extras for ConnectedActivity. The loading indicator is dismissed either way, including after
     * a warning dialog is shown.
     */
    @Subscribe
    public void OnReceive(final OutboundFromReceive data) {
        if (validate(data.Status, data.Message, data.code, data.error)) {
            Gson gson = new Gson();
            // This JSON comes from the fragment's last row tap, not from the answer.
            String member = gson.toJson(selected);
            String jsonfield = gson.toJson(data);
            String jsonfield2 = gson.toJson(data.Conversion);
            String jsonfield3 = gson.toJson(data.Balance);
            // The terms of the account chosen to convert from, which the confirm sheet links to.
            pref.set("OutboundFromRequest", data.URL_Terms);
            pref.set("OutboundFromRequest_Text", data.Text_Terms);

            Intent intent = new Intent(getActivity(), ConnectedActivity.class);
            intent.putExtra(ConvertPointFromReceiveAccounts, member);
            intent.putExtra(OutboundFromReceive, jsonfield);
            intent.putExtra(OutboundFromReceiveConversion, jsonfield2);
            intent.putExtra(OutboundFromReceiveBalance, jsonfield3);
            // This screen stays in the back stack, unlike the no-accounts and code 230 paths.
            getActivity().startActivity(intent);
        }
        dismissLoading();
    }

    /**
     * Row adapter over accounts using the peh_acc_v2 layout. As an inner class, it writes the
     * fragment's selected, loginReceive and LanguageCode fields and calls its presenter.
     */
    public class PartnerAdapter<T extends ConvertPointFromReceive.Accounts> extends BAdapter<T> {

        public PartnerAdapter(Context context, List<T> data) {
            super(context, R.layout.peh_acc_v2, data);
        }

        @Override
        public void bindView(final T item, View view) {
            TextView partner_name = (TextView) view.findViewById(R.id.partner_name);
            TextView partner_points = (TextView) view.findViewById(R.id.partner_points);
            ImageView partner_logo = (ImageView) view.findViewById(R.id.partner_logo);

            partner_name.setText(item.name);
            // Despite the view's name, this row text shows the account number.
            partner_points.setText(item.accountNumber);
            gfun.setImage(context, partner_logo, item.logo);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rereads the stored user on every tap instead of reusing the loginReceive set
                    // by dataSetup.
                    Realm realm = RealmObjectController.getRealmInstance(getActivity());
                    RealmResults<UserInfoJSON> results1 = realm.where(UserInfoJSON.class).findAll();


                    if (results1.size() > 0) {

                        // selected is set before the request, so OnReceive and any later refresh
                        // act on this account.
                        selected = item;

                        initiateLoading(getActivity());

                        Gson gson = new Gson();
                        loginReceive = gson.fromJson(results1.get(0).getUserInfo(), LoginReceive.class);

                        OutboundFromRequest request = new OutboundFromRequest();
                        request.customerNumber = loginReceive.getCustomerNumber();
                        request.accountId = selected.id;

                        // This is the same tt-to-th mapping as in dataSetup; once the field holds
                        // th, it changes nothing.
                        LanguageCode = LanguageCode.equalsIgnoreCase("tt") ? "th" : LanguageCode;

                        request.langCode = LanguageCode + "-" + countryCode;
                        presenter.onRequest(request);
                    }

                    realm.close();
                }
            });
        }
    }

    /**
     * Resends the outbound request for the current selected account using the cached loginReceive,
     * without reading Realm. It depends on an earlier row tap having set both fields, which holds
     * when it is reached from the code 210/220 dialog.
     */
    void refresh() {
        initiateLoading(getActivity());

        OutboundFromRequest request = new OutboundFromRequest();
        request.customerNumber = loginReceive.getCustomerNumber();
        request.accountId = selected.id;

        LanguageCode = LanguageCode.equalsIgnoreCase("tt") ? "th" : LanguageCode;

        request.langCode = LanguageCode + "-" + countryCode;
        presenter.onRequest(request);
    }


    /**
     * Shows the warning for codes 210 and 220. The title, message and confirm label come from the
     * error. Confirming retries through refresh, which shows the loading indicator again.
     */
    @SuppressWarnings("deprecation")
    void error12(OutboundFromReceive.error error) {
        SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(error.title)
                .setContentText(error.message)
                .setConfirmText(error.code)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        refresh();
                        sDialog.dismiss();
                    }
                });
        // Cancelling, for example with the back key, closes the dialog without running the confirm
        // action, so no retry happens.
        mSweetAlertDialog.setCancelable(true);
        mSweetAlertDialog.show();
    }

    @SuppressWarnings("deprecation")
    void error3(OutboundFromReceive.error error) {
        SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(error.title)
                .setContentText(error.message)
                .setConfirmText(error.code)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        Activity activity = getActivity();
                        activity.startActivity(new Intent(activity, AddActivity2.class));
                        activity.finishAffinity();
                    }
                });
        mSweetAlertDialog.setCancelable(true);
        mSweetAlertDialog.show();
    }

    @SuppressWarnings("deprecation")
    void error4(OutboundFromReceive.error error) {
        SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(error.title)
                .setContentText(error.message)
                .setConfirmText(error.code)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                });
        mSweetAlertDialog.setCancelable(true);
        mSweetAlertDialog.show();
    }


    /**
     * Decides whether an outbound answer may proceed. A null code, or any code other than the four
     * listed, falls back to the shared status check. Those four codes show their dialog and return
     * false; for example, code 230 always returns false and opens error3's dialog.
     */
    boolean validate(String status, String message, String code, OutboundFromReceive.error error) {
        boolean returnvalue = false;
        if (code == null) {
            returnvalue = MainController.getRequestStatus(status, message, getActivity());
        } else {
            switch (code) {
                case "220":
                case "210":
                    error12(error);
                    break;
                case "230":
                    error3(error);
                    break;
                case "240":
                    error4(error);
                    break;
                default:
                    returnvalue = MainController.getRequestStatus(status, message, getActivity());
                    break;
            }
        }

        return returnvalue;
    }

}
