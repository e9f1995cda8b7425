/*
 * The inbox screen. Presenter and bus are injected in onCreate, and the views are bound to fields
 * when the layout is inflated. The list is rebuilt from RealmInboxNotification on every onResume.
 * InboxAdapter fills one row per GCMClass with its title, message and date.
 */
package com.app.tbd.ui.Activity.PushNotificationInbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.JSON.GCMClass;
import com.app.tbd.ui.Presenter.PushNotificationPresenter;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

/**
 * The notification inbox: lists the messages saved at login and by opened notifications, with
 * their title, message and date.
 */
public class PushNotificationInboxFragment extends BaseFragment {

    @Inject
    PushNotificationPresenter presenter;

    @Inject
    Bus bus;

    @Bind(R.id.inbox_list)
    ListView inbox_list;

    @Bind(R.id.inbox_empty)
    TextView inbox_empty;

    public static PushNotificationInboxFragment newInstance() {
        return new PushNotificationInboxFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before any view is created.
        MainApplication.component(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.push_inbox, container, false);
        // Binding must come before any use of inbox_list or inbox_empty, which stay null until
        // then.
        ButterKnife.bind(this, view);
        // inbox_empty is shown in place of the list while the list has no rows.
        inbox_list.setEmptyView(inbox_empty);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<GCMClass> inbox = RealmInboxNotification.getNotificationInbox(getActivity());
        // A fresh adapter is set on each resume, so messages added while the screen was away
        // appear when the user returns.
        inbox_list.setAdapter(new InboxAdapter(getActivity(), inbox));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is gone.
        ButterKnife.unbind(this);
    }

    static class InboxAdapter extends ArrayAdapter<GCMClass> {

        InboxAdapter(Context context, List<GCMClass> items) {
            super(context, R.layout.push_inbox_row, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A reused row is refilled below with every field, so no old values remain.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.push_inbox_row, parent, false);
            GCMClass item = getItem(position);
            ((TextView) row.findViewById(R.id.inbox_title)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.inbox_message)).setText(item.getMessage());
            ((TextView) row.findViewById(R.id.inbox_date)).setText(item.getDate());
            return row;
        }
    }
}
