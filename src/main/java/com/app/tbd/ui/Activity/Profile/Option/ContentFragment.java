package com.app.tbd.ui.Activity.Profile.Option;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Model.Receive.ContentReceive;
import com.google.gson.Gson;

/**
 * Shows one content page that TnCFragment loaded: the ContentReceive JSON under "DATA" in the
 * arguments, its HTML body as text with working links. The screens it opens put their own
 * extra under "DATA" before hosting this.
 */
public class ContentFragment extends BaseFragment {

    public static final String DATA = "DATA";

    public static ContentFragment newInstance(Bundle bundle) {
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_page, container, false);
        TextView text = (TextView) view.findViewById(R.id.content_page_text);
        ContentReceive content = new Gson().fromJson(getArguments().getString(DATA), ContentReceive.class);
        if (content != null && content.getContent() != null) {
            text.setText(fromHtml(content.getContent()));
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return view;
    }
}
