package com.app.tbd;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tbd.ui.Activity.Tab.BigDealsActivity;
import com.app.tbd.ui.Activity.Tab.HomeActivity;
import com.app.tbd.ui.Activity.Tab.ProfileActivity;
import com.app.tbd.ui.Activity.Tab.SearchFlightActivity;
import com.app.tbd.ui.Model.ISR;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.utils.SharedPrefManager;
import com.app.tbd.utils.gfun;

/**
 * Base of every screen: a content layout whose main_content holds the screen's fragment, and an
 * action bar that each screen picks with one of the setActionBar setters (a custom view: A title
 * only, B title with a back button, C title with a close button, D a web page bar). The four tab
 * screens (those with an ISR screen name) also show the tab bar that moves between them.
 */
public class MainFragmentActivity extends AppCompatActivity {

    private static Context context;

    public MainFragmentActivity aAct;
    public SharedPrefManager pref;
    public LoginReceive loginReceive;

    /** The custom view the action bar shows now, and the setter layout it came from. */
    private View actionBarView;
    private int actionBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_fragment_activity);
        aAct = this;
        context = getApplicationContext();
        pref = new SharedPrefManager(this);
        if (this instanceof ISR) {
            findViewById(R.id.main_tabs).setVisibility(View.VISIBLE);
            setTab(R.id.tab_home, HomeActivity.class, gfun.Page.HomeActivity);
            setTab(R.id.tab_flight, SearchFlightActivity.class, gfun.Page.SearchFlightActivity);
            setTab(R.id.tab_deals, BigDealsActivity.class, gfun.Page.BigDealsActivity);
            setTab(R.id.tab_profile, ProfileActivity.class, gfun.Page.ProfileActivity);
        }
    }

    /** A tab opens its screen with gfun.redirect; the current screen's tab is marked. */
    private void setTab(int id, Class<?> screen, final gfun.Page page) {
        TextView tab = (TextView) findViewById(id);
        if (screen.isInstance(this)) {
            tab.setTextColor(getResources().getColor(R.color.base_tab_current));
            return;
        }
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gfun.redirect(aAct, page);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /** Title only, with no way back (a screen whose Back is handled or disabled). */
    public void setActionBarA(String title) {
        setTitleText(showActionBar(R.layout.actionbar_a), title);
    }

    /** Title with a back button, which acts as the Back key (by default it finishes the screen). */
    public void setActionBarB(String title) {
        View v = showActionBar(R.layout.actionbar_b);
        setTitleText(v, title);
        v.findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /** Title with a close button that finishes the screen (pickers and lists). */
    public void setActionBarC(String title) {
        View v = showActionBar(R.layout.actionbar_c);
        setTitleText(v, title);
        v.findViewById(R.id.actionbar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /** The web page bar with its title; its page controls stay hidden until setActionBarD2. */
    public void setActionBarD1(String title) {
        setTitleText(showActionBar(R.layout.actionbar_d), title);
    }

    /**
     * Shows the web page controls (ic_back2, ic_forward2, ic_refresh2, ic_cancel2) of the web page
     * bar, keeping the title set by setActionBarD1, and returns the bar for the page to wire them.
     */
    public View setActionBarD2() {
        View v = actionBarLayout == R.layout.actionbar_d ? actionBarView : showActionBar(R.layout.actionbar_d);
        v.findViewById(R.id.actionbar_web_controls).setVisibility(View.VISIBLE);
        return v;
    }

    /**
     * Puts the layout into the window's action bar as its custom view; a theme without an action
     * bar gets it at the top of the content layout instead.
     */
    private View showActionBar(int layout) {
        View v = getLayoutInflater().inflate(layout, null);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayShowCustomEnabled(true);
            bar.setCustomView(v, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (v.getParent() instanceof Toolbar) {
                ((Toolbar) v.getParent()).setContentInsetsAbsolute(0, 0);
            }
            bar.show();
        } else {
            ViewGroup host = (ViewGroup) findViewById(R.id.main_action_bar);
            host.removeAllViews();
            host.addView(v);
            host.setVisibility(View.VISIBLE);
        }
        actionBarView = v;
        actionBarLayout = layout;
        return v;
    }

    private static void setTitleText(View bar, String title) {
        ((TextView) bar.findViewById(R.id.actionbar_title)).setText(title);
    }
}
