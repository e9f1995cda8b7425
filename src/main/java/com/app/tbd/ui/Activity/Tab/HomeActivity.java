/*
 * Home tab screen. It shows HomeFragment with the intent's extras, asks for confirmation before
 * leaving the app when back is pressed, and on each resume reloads the logged-in user from Realm
 * and sends page analytics. When it is launched with the FromItinenary flag, it shows a rating
 * dialog with three buttons: one closes the dialog, one starts a feedback email carrying the
 * member's name, number and app version, and one opens the app's store page. All three buttons
 * share one click handler, which switches on the tapped view's id.
 */
package com.app.tbd.ui.Activity.Tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.tbd.MainFragmentActivity;
import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.ui.Model.ISR;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.Receipt;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import io.realm.RealmResults;

public class HomeActivity extends MainFragmentActivity implements ISR {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.main_content, HomeFragment.newInstance(b)).commit();

        // Reads the same stored receipt JSON that BigReceiptFragment shows. pref is not declared
        // in this class, so it is the field inherited from MainFragmentActivity.
        String receiptJson = pref.getReceipt().get("RECEIPT");
        final Receipt receipt = new Gson().fromJson(receiptJson, Receipt.class);
        receipt.getReceiptStatus().equalsIgnoreCase("Y");

        // getBoolean defaults to false, so the dialog appears only when the caller put
        // FromItinenary=true in the extras. Null extras skip the dialog.
        if (b != null && b.getBoolean("FromItinenary", false)) {
            ShowRateDialog(HomeActivity.this);
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: it shows a warning dialog, and only its confirm button
        // exits.
        new SweetAlertDialog(HomeActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.home_exit))
                .setContentText(getString(R.string.home_confirm_exit))
                .showCancelButton(true)
                .setCancelText(getString(R.string.home_cancel))
                .setConfirmText(getString(R.string.home_close))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // finishAffinity closes this activity and the ones below it in the same
                        // task, and System.exit then ends the process.
                        finishAffinity();
                        finish();
                        System.exit(0);
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Cancelling only closes the dialog, and the home screen stays open.
                        sDialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public String getScreenName() {
        return "Homepage";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first stored UserInfoJSON row is used. With no rows, loginReceive keeps
        // whatever value it already had.
        RealmResults<UserInfoJSON> usr = RealmObjectController.getRealmInstanceContext(aAct).where(UserInfoJSON.class).findAll();
        if (usr.size() > 0) {
            loginReceive = new Gson().fromJson(usr.get(0).getUserInfo(), LoginReceive.class);
        }

        // These calls run on every resume, so each return to this screen is reported as a new page
        // view and a new click.
        AnalyticsApplication.FirebasePageView("Homepage ", aAct);
        AnalyticsApplication.FirebaseButtonClick("click_Homepage",aAct);
        AnalyticsApplication.sendScreenView("Homepage loaded");
    }


    /**
     * Builds the rating dialog from the app_rate_dialog layout and shows it over the given
     * activity. Each of the three buttons dismisses the dialog after doing its action.
     */
    static void ShowRateDialog(final Activity activity) {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(activity);
        View mView = layoutInflaterAndroid.inflate(R.layout.app_rate_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(mView);
        // A non-cancelable dialog ignores back presses and outside touches, so the user must tap
        // one of the three buttons to leave it.
        alertDialogBuilder.setCancelable(false);

        final Dialog dialog = alertDialogBuilder.create();
        // A local class, so the one handler can reach the final dialog and activity captured from
        // this method.
        class rateDialogClick implements View.OnClickListener {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.Close: {
                        dialog.dismiss();
                        break;
                    }
                    case R.id.SendFeedback: {
                        try {
                            RealmResults<UserInfoJSON> usr = RealmObjectController.getRealmInstance(activity).where(UserInfoJSON.class).findAll();
                            // Member details default to empty strings, so the email still opens
                            // with blank fields when no user is stored.
                            String memberName = "";
                            String memberNo = "";
                            if (usr.size() > 0) {
                                LoginReceive loginReceive = new Gson().fromJson(usr.get(0).getUserInfo(), LoginReceive.class);
                                memberName = loginReceive.getFirstName() + " " + loginReceive.getLastName();
                                memberNo = loginReceive.getCustomerNumber();
                            }

                            // If getPackageInfo throws NameNotFoundException, the generic catch
                            // below handles it: it only prints the trace, and the dialog is still
                            // dismissed.
                            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                            String version = pInfo.versionName;

                            Log.i("Send email.", "");
                            String[] TO = {"feedback@mail.example"};
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);

                            // Intent.setType clears the data URI set just before it, so the
                            // chooser is built from the text/plain type and the extras.
                            emailIntent.setData(Uri.parse("mailto:"));
                            emailIntent.setType("text/plain");
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on app ver " + version);
                            emailIntent.putExtra(Intent.EXTRA_TEXT,
                                    "Hi BIG Loyalty,\n\n<My feedback>\n\nFrom\nBIG Member: " + memberName + "\nBIG Member ID: " + memberNo);

                            // createChooser lets the user pick the sending app. The extras carry
                            // the recipient, a subject that includes the version name, and a body
                            // signed with the member's name and number.
                            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                            Log.i("Finished sending email.", "");

                        } catch (android.content.ActivityNotFoundException anfe) {
                            // Shown when no app can handle the send intent.
                            Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after success and after either caught exception, so this button
                        // always closes the dialog.
                        dialog.dismiss();
                        break;
                    }
                    case R.id.Rate: {
                        String packageName = activity.getPackageName();
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        }
                        catch (ActivityNotFoundException activityNotFoundException) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                        dialog.dismiss();
                        break;
                    }
                }

            }
        }
        rateDialogClick click = new rateDialogClick();

        // These three ids must exist in app_rate_dialog, and they are the same ids the handler
        // switches on.
        TextView close = (TextView) mView.findViewById(R.id.Close);
        TextView sendFeedback = (TextView) mView.findViewById(R.id.SendFeedback);
        TextView rate = (TextView) mView.findViewById(R.id.Rate);

        close.setOnClickListener(click);
        sendFeedback.setOnClickListener(click);
        rate.setOnClickListener(click);

        dialog.show();
    }


}
