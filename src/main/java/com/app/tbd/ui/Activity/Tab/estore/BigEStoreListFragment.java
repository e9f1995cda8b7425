/*
 * Shows a list of store partners decoded from JSON strings in the fragment arguments and, on a
 * tap, remembers the chosen partner and either shows a notes dialog or moves straight on. The
 * partner list JSON feeds BigEStoreAdapter below a header row, while the notes JSON fills the
 * dialog's title, header and a nested list through BAdapter. The dialog's tick box keeps its state
 * as a Boolean in the image view's tag, and the continue button writes that state to the
 * "EStore_Dialog" preference. proceed turns the selected field back into JSON and starts
 * RedirectEStoreActivity with it, so selected must be set before proceed runs.
 */
package com.app.tbd.ui.Activity.Tab.estore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.Adapter.BigEStoreAdapter;
import com.app.tbd.ui.Model.Receive.EStorePartnerListReceive;
import com.app.tbd.ui.Model.Receive.EStoreThingsNoteReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.gfun;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BigEStoreListFragment extends BaseFragment {

    /**
     * Extra key under which proceed passes one partner's JSON on; RedirectEStoreFragment reads the
     * same key to get it back.
     */
    public final static String EStorePartnerListReceiveData = "EStorePartnerListReceiveData";
    /**
     * Argument keys for the JSON of the whole partner list and of the dialog notes; dataSetup
     * reads both.
     */
    public final static String EStorePartnerListReceive = "EStorePartnerListReceive";
    public final static String EStoreThingsNoteReceive = "EStoreThingsNoteReceive";


    private BigEStoreAdapter adapter;
    private ListView listView;

    public static BigEStoreListFragment newInstance(Bundle bdl) {
        BigEStoreListFragment fragment = new BigEStoreListFragment();

        fragment.setArguments(bdl);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment creation and before onCreateView, so the clear always happens
        // before the list is filled.
        RealmObjectController.clearCachedResult(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.big_estore_list_layout, container, false);
        // bindView must run first, because dataSetup uses the listView it sets.
        bindView(view);
        dataSetup();
        return view;
    }

    void bindView(View view) {
        listView = (ListView) view.findViewById(R.id.listView);
    }

    /**
     * Both argument strings are required: Gson turns a missing string into a null object, and the
     * list's Data and the dialog's fields are read from these objects.
     */
    void dataSetup() {
        Bundle bundle = getArguments();

        final String SEStorePartnerListReceive = bundle.getString(EStorePartnerListReceive);
        final String sEStoreThingsNoteReceive = bundle.getString(EStoreThingsNoteReceive);

        // Both decoded objects are final so the click listener and the dialog built later can
        // still read them.
        final EStorePartnerListReceive holder = new Gson().fromJson(SEStorePartnerListReceive, EStorePartnerListReceive.class);
        final EStoreThingsNoteReceive holder2 = new Gson().fromJson(sEStoreThingsNoteReceive, EStoreThingsNoteReceive.class);

        adapter = new BigEStoreAdapter(aAct);
        listView.setAdapter(adapter);

        View viewHeader = getLayoutInflater().inflate(R.layout.big_estore_list_header, null);
        listView.addHeaderView(viewHeader);

        adapter.setItems(holder.Data);
        adapter.setOnClickListener(new BigEStoreAdapter.OnClickListener() {
            @Override
            public void onClick(View v, EStorePartnerListReceive.Data data) {

                // Kept in a field because proceed takes no arguments and may run later, from the
                // dialog's continue button.
                selected = data;

                String tempString = pref.get("EStore_Dialog");

                // The dialog is skipped only when the user chose not to see it again
                boolean check = true;
                // Null or empty means the preference was never saved, so the dialog shows;
                // Boolean.valueOf ignores case, so "true" or "TRUE" skips it, while any other text
                // such as "yes" reads as false and the dialog still shows.
                if (tempString != null && !tempString.isEmpty()) {
                    Boolean isDialogDetected = Boolean.valueOf(tempString);
                    if (isDialogDetected.booleanValue()) check = false;
                }

                if (check) {
                    View dialogView = aAct.getLayoutInflater().inflate(R.layout.big_estore_list_dialog, null);
                    // A new dialog is built on every tap that needs one.
                    final Dialog dialog = new Dialog(aAct);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogView);
                    // Cancelling with back or an outside touch saves nothing and does not call
                    // proceed.
                    dialog.setCancelable(true);

                    // These locals hide the fragment's adapter and listView fields, so the main
                    // list is left untouched.
                    BAdapter adapter = new BAdapter(aAct);

                    ListView listView = dialog.findViewById(R.id.listView);
                    listView.setAdapter(adapter);
                    // A null Details list becomes an empty one in BAdapter.setItems.
                    adapter.setItems(holder2.Details);

                    final ImageView check_box = dialog.findViewById(R.id.check_box);
                    check_box.setImageDrawable(gfun.getDrawable(aAct, R.drawable.correct_sign_red_2));
                    // The tag starts at false to match the correct_sign_red_2 image; the tag, not
                    // the image, is the state that gets read back.
                    check_box.setTag(Boolean.valueOf(false));
                    check_box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag is read back through toString and Boolean.valueOf, then
                            // flipped: true shows correct_sign_red_1, false shows
                            // correct_sign_red_2.
                            boolean bool = Boolean.valueOf(check_box.getTag().toString()).booleanValue();
                            bool = !bool;
                            check_box.setTag(Boolean.valueOf(bool));
                            check_box.setImageDrawable(bool ?
                                    gfun.getDrawable(aAct, R.drawable.correct_sign_red_1) :
                                    gfun.getDrawable(aAct, R.drawable.correct_sign_red_2));
                        }
                    });

                    View btn_continue = dialog.findViewById(R.id.btn_continue);
                    btn_continue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean bool = Boolean.valueOf(check_box.getTag().toString()).booleanValue();
                            // Saving "true" makes later taps go straight to proceed, while saving
                            // "false" keeps the dialog showing.
                            pref.set("EStore_Dialog", String.valueOf(bool));
                            dialog.dismiss();
                            proceed();
                        }
                    });

                    TextView tv_title = dialog.findViewById(R.id.tv_title);
                    TextView tv_header = dialog.findViewById(R.id.tv_header);
                    tv_title.setText(holder2.Title);
                    tv_header.setText(holder2.Header);


                    dialog.show();
                } else {
                    proceed();
                }
            }
        });
    }

    /**
     * Holds a row's image and text views and is stored in the row's tag, so a recycled row needs
     * no new findViewById calls.
     */
    static class ViewHolder {
        View view;
        ImageView imageView;
        TextView tv_description;

        public ViewHolder(View view) {
            this.view = view;
            imageView = (ImageView) view.findViewById(R.id.imageView);
            tv_description = view.findViewById(R.id.tv_description);
        }
    }

    /**
     * Feeds the dialog's notes list; each row shows one Details entry's logo and content, and an
     * item's id is its position.
     */
    public static class BAdapter extends BaseAdapter {
        private Activity activity;
        private List<EStoreThingsNoteReceive.Details> items;

        public BAdapter(Activity act) {
            activity = act;
            items = new ArrayList<>();
        }

        public void setItems(List<EStoreThingsNoteReceive.Details> items) {
            // A null list becomes an empty one, so getCount returns 0 instead of failing.
            if (items == null) items = new ArrayList<>();
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;

            // A recycled view already carries its ViewHolder in its tag; only new views are
            // inflated.
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.big_estore_list_dialog_item, viewGroup, false);
                holder = new ViewHolder(view);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            EStoreThingsNoteReceive.Details d = items.get(i);
            gfun.setImage(activity, holder.imageView, d.Logourl);
            holder.tv_description.setText(d.Content);

            return view;
        }
    }

    /**
     * Set by the list's click listener; it stays null until the first tap.
     */
    EStorePartnerListReceive.Data selected;

    void proceed() {
        // RedirectEStoreFragment decodes this string back into an EStorePartnerListReceive.Data.
        String dataHolder = new Gson().toJson(selected);

        Intent intent = new Intent(aAct, RedirectEStoreActivity.class);
        intent.putExtra(EStorePartnerListReceiveData, dataHolder);
        aAct.startActivity(intent);
    }

}
