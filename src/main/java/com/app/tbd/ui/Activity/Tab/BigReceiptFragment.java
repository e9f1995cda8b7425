/*
 * Shows a stored receipt offer. The receipt is read as JSON from shared preferences, parsed with
 * Gson, and drawn as a banner image plus a row of merchant logos loaded by Glide. The submit
 * button records an analytics click and opens the receipt's URL through an ACTION_VIEW intent. A
 * Facebook app event is logged once per fragment creation, and the ButterKnife bindings made in
 * onCreateView are released in onDestroyView.
 */
package com.app.tbd.ui.Activity.Tab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.Receive.Receipt;
import com.app.tbd.utils.SharedPrefManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;

public class BigReceiptFragment extends BaseFragment {
    SharedPrefManager pref;
    AppEventsLogger logger;
    @Bind(R.id.bigReceiptImage)
    ImageView bigReceiptImage;
    @Bind(R.id.bigReceiptPartnerList)
    LinearLayout bigReceiptPartnerList;
    @Bind(R.id.snap_submit)
    Button snap_submit;

    /**
     * Stores the given bundle as the fragment's arguments. The arguments are not read anywhere in
     * this class, because the receipt is taken from preferences.
     */
    public static BigReceiptFragment newInstance(Bundle bundle) {
        BigReceiptFragment myFragment = new BigReceiptFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, so the event fires once per fragment instance and not again each
        // time the view is recreated.
        logger = AppEventsLogger.newLogger(getContext());
        logger.logEvent("lifestyle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.big_receipt, container, false);
        ButterKnife.bind(this, v);
        aq.recycle(v);
        pref = new SharedPrefManager(getActivity());
        // The receipt comes from preferences under the key RECEIPT, so it must have been saved
        // there before this view is created.
        String receiptJson = pref.getReceipt().get("RECEIPT");
        // The merchant image list, banner URL and receipt URL used below all come from this parsed
        // object.
        final Receipt receipt = new Gson().fromJson(receiptJson, Receipt.class);
        // One LayoutParams object with weight 1 is shared by every logo, so each logo gets an
        // equal share of the container's spare space. setMargins takes pixels, so each logo has 5
        // px of margin on every side.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lparams.setMargins(5, 5, 5, 5);

        // Adds one ImageView per merchant image, in list order; for example, three entries give
        // three equally weighted logos. An empty list leaves the container empty.
        for(int i=0;i<receipt.getMerchantImageList().size();i++){
            ImageView merchantImg = new ImageView(getActivity());
            merchantImg.setLayoutParams(lparams);
            merchantImg.setPadding(5, 0, 5, 0);
            String imagePath = receipt.getMerchantImageList().get(i).getImageUrl();
            // DiskCacheStrategy.ALL keeps both the source image and the resized image on disk, so
            // the logos can be shown again without downloading them again.
            Glide.with(getActivity()).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(merchantImg);
            bigReceiptPartnerList.addView(merchantImg);
        }
        // The banner is loaded without fitCenter, so its scaling follows the ImageView's own
        // settings.
        Glide.with(getActivity()).load(receipt.getPrimeBanner())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(bigReceiptImage);

        // The listener captures the receipt parsed above, so it opens the URL that was stored when
        // the view was created, even if preferences change later.
        snap_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsApplication.FirebaseButtonClick("click_SnapReceipt",
                        getActivity());
                // startActivity throws ActivityNotFoundException when no installed app can view
                // the parsed URI.
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        receipt.getReceiptURL()
                ));
                startActivity(myIntent);
            }
        });

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the ViewBinder's unbind. The fragment instance can
        // outlive its destroyed view hierarchy, so those fields must not keep pointing at the old
        // views.
        ButterKnife.unbind(this);

    }



}
