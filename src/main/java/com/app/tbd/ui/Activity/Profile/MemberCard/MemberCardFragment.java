/*
 * Shows a member card from two sources: a points record passed as JSON under the BIG_POINT
 * argument, and the first cached user info row in Realm. onCreate opens the Realm instance,
 * onCreateView queries it and onDestroyView closes it, so the view must be created between those
 * two calls. dataSetup fills the text views, loads the tier card image, sets the tier logo and
 * draws a QR code of the customer number. The close button finishes the host activity.
 */
package com.app.tbd.ui.Activity.Profile.MemberCard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.TBD.BigPointReceive;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MemberCardFragment extends BaseFragment {

    @Bind(R.id.card_username)
    TextView card_username;
    @Bind(R.id.card_member_id)
    TextView card_member_id;
    @Bind(R.id.card_points)
    TextView card_points;
    @Bind(R.id.card_expiry_date)
    TextView card_expiry_date;
    @Bind(R.id.card_tier)
    ImageView card_tier;
    @Bind(R.id.card_qr_code)
    ImageView card_qr_code;
    @Bind(R.id.card_back_tier)
    ImageView card_back_tier;
    @Bind(R.id.card_close)
    ImageView card_close;


    /**
     * Host activity captured in onCreate, used as the Glide context and finished by the close
     * button.
     */
    Activity act;

    private Dialog dialog;
    Realm realm;
    private int fragmentContainerId;


    public static MemberCardFragment newInstance(Bundle bundle) {
        MemberCardFragment fragment = new MemberCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RealmObjectController.clearCachedResult(getActivity());

        act = this.getActivity();

        // Realm Instance
        realm = RealmObjectController.getRealmInstance(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_card_rotate, container, false);
        ButterKnife.bind(this, view);

        // The argument must hold a JSON string matching BigPointReceive.
        String strBigPoint = getArguments().getString("BIG_POINT");
        BigPointReceive bigPoint = new Gson().fromJson(strBigPoint, BigPointReceive.class);

        // Load Cached User Info Object
        RealmResults<UserInfoJSON> resultMem = realm.where(UserInfoJSON.class).findAll();

        // Parse retreived cached data as JSON to object

        LoginReceive user = new Gson().fromJson(resultMem.get(0).getUserInfo(), LoginReceive.class);
        // The user comes from the first cached UserInfoJSON row, so at least one such row must
        // exist before this view is created.
        dataSetup(user, bigPoint);


        return view;
    }

    /**
     * Writes points, expiry date, name and member id into the bound views, then loads the images
     * and the QR code. It must run after ButterKnife.bind has set the fields.
     */
    public void dataSetup(LoginReceive user, BigPointReceive bigPoint) {

        try {
            // Points arrive as a decimal string and are truncated toward zero before grouping with
            // US separators. For example, "12345.67" becomes 12345 and shows as "12,345". A string
            // that does not parse shows "0".
            int points = (int) Double.parseDouble(bigPoint.getAvailablePts());
            String formattedPt = String.format(Locale.US, "%,d", points);

            card_points.setText(formattedPt);
        } catch (NumberFormatException e) {
            Log.e("bigPoint.AvailablePts", "Zero");
            card_points.setText("0");
        }


        // A missing date and the 0001-01-01 value both show N/A. Any other string goes through
        // changeDate, which yields an empty string if the string does not match yyyy-MM-dd.
        if (bigPoint.getNextExpiringDate() != null && !bigPoint.getNextExpiringDate().equals("0001-01-01")) {
            Log.e("bigextExpiringDate", bigPoint.getNextExpiringDate());
            String expiringDate = changeDate(bigPoint.getNextExpiringDate());
            card_expiry_date.setText(expiringDate);
        } else {
            card_expiry_date.setText("N/A");

        }

        card_username.setText(user.getFirstName() + " " + user.getLastName());
        card_member_id.setText(user.getCustomerNumber());


        // The tier card URL loads into the back view with a placeholder meanwhile. Every cache
        // level is kept, and a thumbnail at 0.6 of the requested size is loaded alongside.
        Glide.with(act)
                .load(bigPoint.getTierCard()).dontAnimate()
                .placeholder(ContextCompat.getDrawable(act, R.drawable.overlay_placeholder))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.6f)
                .into(card_back_tier);


        setTierLogo(getActivity(), card_tier, user.getTierCode(), "MemberCard");
        setQRCode(user.getCustomerNumber());

        // Closing finishes the whole host activity, not only this fragment.
        card_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finish();
            }
        });

    }

    /**
     * Encodes the id as a square QR bitmap whose side is the smaller screen dimension, for example
     * 1080 on a 1080 by 1920 display. If encoding throws, the failure is logged and the image view
     * keeps what it had.
     */
    public void setQRCode(String userID) {
        // QR code size is the smaller screen dimension
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallestDimension = width < height ? width : height;
        QRGEncoder qrgEncoder = new QRGEncoder(userID, null, "TEXT_TYPE", smallestDimension);


        try {
            // Getting QR-Code as Bitmap
            Bitmap bitmap = qrgEncoder.encodeAsBitmap();
            // Setting Bitmap to ImageView
            card_qr_code.setImageBitmap(bitmap);
        } catch (Exception e) {
            Log.e("QR generate", "Fail");
        }
    }

    /**
     * Converts yyyy-MM-dd to dd MMM, yyyy, with month abbreviations taken from Locale.US. The
     * input is parsed in the default locale. On a parse failure the stack trace is printed and an
     * empty string is returned.
     */
    public String changeDate(String date) {

        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date convertedDate = null;
        String formattedDate = "";
        try {
            convertedDate = inputFormat.parse(date);

            DateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
            formattedDate = outputFormat.format(convertedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views first, then closes the Realm opened in onCreate.
        ButterKnife.unbind(this);
        realm.close();
    }


}
