/*
 * Shows the membership tier screen. onCreateView reads a tier code and a JSON tier description
 * from the fragment arguments, sets the logo and header gradient, fills the header, footer and
 * title text, and builds a pager with one page per tier. A show-more toggle switches between a cut
 * header and the full header. A calculator button opens a points calculator page in the browser,
 * built from the saved country code and language. setTierText and startTierInfoPagination both
 * read tierInfoReceive, so they run only after it is parsed.
 */
package com.app.tbd.ui.Activity.Tab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.application.AnalyticsApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.Tier.TierInfoCustomPager;
import com.app.tbd.ui.Activity.Tier.TierInfoHomeAdapter;
import com.app.tbd.ui.Activity.Tier.TierInfoPerPage;
import com.app.tbd.ui.Activity.Tier.TierTitle;
import com.app.tbd.ui.Model.Receive.TierInfoReceive;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class TierFrag extends BaseFragment {
    @Bind(R.id.tierHeaderTxt)
    TextView tierHeaderTxt;

    @Bind(R.id.tierHeaderTxt2)
    TextView tierHeaderTxt2;

    @Bind(R.id.tierShowMore)
    TextView tierShowMore;

    @Bind(R.id.txtTierHomeFooter)
    TextView txtTierHomeFooter;

    @Bind(R.id.txtTierInfoTitle)
    TextView txtTierInfoTitle;

    @Bind(R.id.tierHomeTransparent)
    LinearLayout tierHomeTransparent;

    @Bind(R.id.tierHomeClose)
    LinearLayout tierHomeClose;

    @Bind(R.id.pagerx)
    TierInfoCustomPager tierInfoPager;

    @Bind(R.id.indicator)
    CircleIndicator indicator;

    @Bind(R.id.homepageTierLogo)
    ImageView homepageTierLogo;

    @Bind(R.id.closeTierInfo)
    ImageView closeTierInfo;
    @Bind(R.id.calculator_image)
    ImageView calculator_image;


    /**
     * Parsed from the TIER_INFO argument in onCreateView. It must be set before setTierText or
     * startTierInfoPagination runs.
     */
    TierInfoReceive tierInfoReceive;

    static ArrayList<String> usedFamilyListingFF = new ArrayList<String>();
    /**
     * Static, so it is shared by every TierFrag instance. Each new view resets it to 0.
     */
    public static int staticTierPosition;
    private View view;
    private int fragmentContainerId;
    Activity act;
    /**
     * Keeps the host activity in act so onCreateView can pass it to the analytics page view.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = getActivity();
    }
    /**
     * The bundle is expected to carry TIER_CODE and TIER_INFO, the JSON form of TierInfoReceive,
     * which onCreateView reads.
     */
    public static TierFrag newInstance(final Bundle bundle) {
        TierFrag tfrag = new TierFrag();
        tfrag
                .setArguments(bundle);
        return tfrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		
		/* getting layout for this fragment and "mounting" it to parent layout */
        view = inflater.inflate(R.layout.tier_info_home, container, false);
        ButterKnife.bind(this, view);

        AnalyticsApplication.FirebasePageView("MembershipStatus ", act);

        Bundle b = getArguments();
        // The same tier code picks both the logo and the gradient on the close bar.
        setTierLogo(getActivity() ,homepageTierLogo,b.getString("TIER_CODE"),"Tier");
        setTierGradient(tierHomeClose, b.getString("TIER_CODE"));

        String tierInfoString = b.getString("TIER_INFO");
        tierInfoReceive = new Gson().fromJson(tierInfoString, TierInfoReceive.class);

        // Every fresh view starts from the first tier position.
        staticTierPosition = 0;

        // The text is filled before the pager is built, and both calls rely on tierInfoReceive
        // parsed just above.
        setTierText();
        startTierInfoPagination();

        tierShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show starts false, so the first click shows the full header and hides the cut
                // header and the transparent overlay. The next click restores the cut view. Each
                // click flips the state.
                if(!show){
                    show = true;
                    tierShowMore.setText(getString(R.string.tier_show_less));
                    tierHeaderTxt2.setVisibility(View.VISIBLE);
                    tierHeaderTxt.setVisibility(View.GONE);
                    tierHomeTransparent.setVisibility(View.GONE);
                }else  {
                    show = false;
                    tierShowMore.setText(getString(R.string.tier_show_more));
                    tierHeaderTxt2.setVisibility(View.GONE);
                    tierHeaderTxt.setVisibility(View.VISIBLE);
                    tierHomeTransparent.setVisibility(View.VISIBLE);
                }

            }
        });

        tierHomeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aAct.onBackPressed();
            }
        });
        // Builds the calculator address on each click from the saved country code and language.
        // For example, country MY with language ms-MY gives path parts my and ms.
        calculator_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(getActivity());
                String ccString = sharedPrefManager.getSavedCountryCode().get("SAVED_COUNTRY_CODE");

                ccString = ccString.toLowerCase();

                String hardCodeLanguage = sharedPrefManager.getHardCodeLanguage().get("HARD_CODE_LANGUAGE");

                // Needs the saved language to have at least two characters.
                String langString = hardCodeLanguage.substring(0, 2).toLowerCase(); // get first 2 char

                // Only for Thailand does the full language code override its first two letters:
                // one containing tt gives tt, and one containing gb gives en.
                if (ccString.equalsIgnoreCase("th")) {
                    if (hardCodeLanguage.toLowerCase().contains("tt")) {
                        langString = "tt";
                    } else if (hardCodeLanguage.toLowerCase().contains("gb")) {
                        langString = "en";
                    }
                }

                // Country goes into the first placeholder and language into the second.
                String s = "https://www.rewards-portal.example/%s/%s/points_calculator";
                String fullUrl = String.format(s, ccString, langString);

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
                startActivity(browserIntent);
            }
        });

        return view;
    }
    /**
     * Tracks whether the full header is shown, and is read and flipped only by the show-more
     * listener.
     */
    private Boolean show = false;

    public void setTierText() {
        String staticHeader = tierInfoReceive.getInfo().getStaticHeader();
        // The full view uses staticHeader, with carriage returns turned into spaces. The cut view is taken
        // from the raw header, and staticHeader's length equals the raw length because each replacement
        // swaps one character for one.
        staticHeader = staticHeader.replaceAll("\r", " ");

        // The cut view keeps at most 279 characters. A 500-character header shows 279 characters,
        // while a 100-character header shows all 100.
        String part = tierInfoReceive.getInfo().getStaticHeader().substring(0,Math.min(staticHeader.length(), 279));

        // The ellipsis is appended even when the header was not cut.
        tierHeaderTxt.setText(fromHtml(part+"..."), TextView.BufferType.SPANNABLE);
        tierHeaderTxt2.setText(fromHtml(staticHeader));

        String j = tierInfoReceive.getInfo().getStaticFooter();
        // Each </br> becomes <p> before the footer is parsed as HTML.
        txtTierHomeFooter.setText(fromHtml(j.replaceAll("</br>","<p>")));

        txtTierInfoTitle.setText(tierInfoReceive.getInfo().getStaticTitle());
    }

    /**
     * Builds one pager page per tier in the received order. It attaches the adapter and indicator
     * and keeps touches on the pager from being taken by a scrolling parent.
     */
    public void startTierInfoPagination() {
        ArrayList<TierInfoPerPage> list = new ArrayList<>();

        ArrayList<TierTitle> titleList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            TierTitle x = new TierTitle();
            x.setTitle(Integer.toString(i));
            titleList.add(x);
        }

        // drawable and colour per tier, red tier at index 0
        int[] temp_tierA = {R.drawable.tier_red_white, R.drawable.tier_gold_white, R.drawable.tier_plat_white, R.drawable.tier_black_white};
        int[] temp_tierB = {R.color.default_theme_colour, R.color.home_gold, R.color.grey_666666, R.color.black};

        // Index i picks the drawable and colour, so the tier list can hold at most four entries.
        // The first tier gets the red drawable and the default theme colour.
        for (int i = 0; i < tierInfoReceive.getInfo().getTier().size(); i++) {
            TierInfoPerPage a = new TierInfoPerPage();
            a.setTierInfoPerPage(temp_tierA[i]);
            a.setTierColor(temp_tierB[i]);
            a.setTitle(tierInfoReceive.getInfo().getTier().get(i));
            list.add(a);
        }

        TierInfoHomeAdapter mAdapter2 = new TierInfoHomeAdapter(getChildFragmentManager());
        mAdapter2.addAll(list);
        tierInfoPager.setAdapter(mAdapter2);
        // A limit of four lets all four tier pages stay loaded while swiping.
        tierInfoPager.setOffscreenPageLimit(temp_tierA.length);
        tierInfoPager.setPageMarginDrawable(R.color.black);

        // Attached after the adapter is set, so the indicator can count the pages.
        indicator.setViewPager(tierInfoPager);

        // stop the parent from intercepting touches on the pager
        tierInfoPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the event to the pager itself, so swiping still works.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


    }

}
