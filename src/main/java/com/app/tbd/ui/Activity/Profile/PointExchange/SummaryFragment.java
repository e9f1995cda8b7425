/*
 * Shows the outcome of a point conversion. The result arrives as JSON under the
 * PointConversionReceive argument, and dataSetup parses it with Gson. A Details.message of
 * success, in any letter case, shows the success layout with a timestamp and the outbound then
 * inbound conversion labels. Any other message shows the failure layout. Every button leads away:
 * home and ok redirect to the home page, and convertmore starts AddActivity2 and finishes the
 * activities beneath it that share its affinity.
 */
package com.app.tbd.ui.Activity.Profile.PointExchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.Adapter.PehSummaryAdapter;
import com.app.tbd.ui.Model.Receive.PointConversionReceive;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SummaryFragment extends BaseFragment {
    @Bind(R.id.home)
    LinearLayout home;
    @Bind(R.id.convertmore)
    LinearLayout convertmore;
    @Bind(R.id.ok)
    LinearLayout ok;
    @Bind(R.id.sucessful_layout)
    LinearLayout sucessful_layout;
    @Bind(R.id.unsucessful_layout)
    LinearLayout unsucessful_layout;
    @Bind(R.id.success_date_time)
    TextView success_date_time;
    public static SummaryFragment newInstance(Bundle argument) {
        SummaryFragment fragment = new SummaryFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.peh_summary, container, false);
        // Binding has to precede dataSetup, which sets visibility and listeners on the bound
        // views.
        ButterKnife.bind(this, view);
        dataSetup();
        return view;
    }

    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Requires the PointConversionReceive argument, with Details and its message present; the
     * message is compared ignoring case, so Success and SUCCESS both count.
     */
    private void dataSetup() {
        Bundle bundle = getArguments();
        String objS = bundle.getString("PointConversionReceive");
        PointConversionReceive obj = new Gson().fromJson(objS, PointConversionReceive.class);
        if (obj.Details.message.equalsIgnoreCase("success")){
            sucessful_layout.setVisibility(View.VISIBLE);
            unsucessful_layout.setVisibility(View.GONE);
            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gfun.redirect(aAct, gfun.Page.HomeActivity);
                }
            });
            convertmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity act = getActivity();
                    Intent intent = new Intent(act, AddActivity2.class);
                    act.startActivity(intent);
                    // finishAffinity closes this summary and the activities under it with the same
                    // affinity, so back from AddActivity2 does not return here.
                    act.finishAffinity();
                }
            });
            // The timestamp is the device's clock when the view is built, not a time taken from
            // the reply.
            Date c = new Date();
            // Day, short month name and four-digit year, then @ and a 12-hour time with the AM/PM
            // marker attached, e.g. 14:05 shows as @02:05PM; the month name and marker follow the
            // default locale.
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy @hh:mmaaa");
            String formattedDate = df.format(c);
            success_date_time.setText(formattedDate);
            // Both conversions and their label lists are read without checks, so a successful
            // reply has to carry them.
            PointConversionReceive.Conversion conversion1 = obj.Details.outboundConversion;
            PointConversionReceive.Conversion conversion2 = obj.Details.inboundConversion;
            // a null entry separates outbound labels from inbound labels
            List labels = new ArrayList<>(conversion1.labels);
            labels.add(null);
            labels.addAll(conversion2.labels);
            new PehSummaryAdapter(aAct, linearLayout).setItems(labels);

        }else{
            // Any message other than success lands here, and only ok gets a listener, so home and
            // convertmore stay without click handlers in this case.
            sucessful_layout.setVisibility(View.GONE);
            unsucessful_layout.setVisibility(View.VISIBLE);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gfun.redirect(aAct, gfun.Page.HomeActivity);
                }
            });
        }
    }

}
