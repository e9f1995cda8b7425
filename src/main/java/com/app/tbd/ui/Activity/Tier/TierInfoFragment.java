/*
 * Full-screen dialog that shows membership tier information decoded from a JSON string passed in
 * the arguments. newInstance stores the tier code and JSON, and onCreateView inflates and binds
 * the layout, sets the tier logo and gradient, parses the JSON, fills the header, footer and title
 * text, and builds a swipeable pager with one page per tier. It also wires a show-more toggle, a
 * close button and a calculator button that opens a browser. The static staticTierPosition is
 * shared with TierInfoScrollView, which reads it to choose the page to advance to.
 */
package com.app.tbd.ui.Activity.Tier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.app.tbd.ui.Model.Receive.TierInfoReceive;
import com.app.tbd.utils.SharedPrefManager;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class TierInfoFragment extends DialogFragment {
    @Bind(R.id.tierHeaderTxt)
    TextView tierHeaderTxt;
    @Bind(R.id.tierHeaderTxt2)
    TextView tierHeaderTxt2;

    @Bind(R.id.tierShowMore)
    TextView tierShowMore;

    @Bind(R.id.txtTierHomeFooter)
    TextView txtTierHomeFooter;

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

    @Bind(R.id.txtTierInfoTitle)
    TextView txtTierInfoTitle;

    @Bind(R.id.calculator_image)
    ImageView calculator_image;

    /**
     * Tracks whether the full header is expanded; it starts collapsed and flips on each show-more
     * click.
     */
    private Boolean show = false;
    private int fragmentContainerId;

    TierInfoReceive tierInfoReceive;
    /**
     * Static, so it is shared by every instance and read by TierInfoScrollView; onCreateView
     * resets it to 0.
     */
    public static int staticTierPosition;
    
    /**
     * Captured in onCreate and later passed to the analytics page-view call in onCreateView.
     */
    Activity act;

    static ArrayList<String> usedFamilyListingFF = new ArrayList<>();

    private View view;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A normal-style dialog with the MY_DIALOG theme, applied in onCreate before the dialog is
        // created.
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.MY_DIALOG;
        setStyle(style, theme);
        act = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the full-screen layout
        // is applied only when a dialog window exists.
        if (dialog != null) {
            int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        }
    }

    /**
     * The two argument keys are read back in onCreateView; tierInfo must be JSON that Gson can map
     * onto TierInfoReceive.
     */
    public static TierInfoFragment newInstance(String tierCode, String tierInfo) {
        TierInfoFragment fragment = new TierInfoFragment();
        Bundle args = new Bundle();
        args.putString("TIER_CODE", tierCode);
        args.putString("TIER_INFO", tierInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tier_info_home, container, false);
        ButterKnife.bind(this, view);
        AnalyticsApplication.FirebasePageView("MembershipStatus ", act);
        Bundle b = getArguments();
        // Both the logo and the gradient are chosen from the same tier code argument.
        BaseFragment.setTierLogo(getActivity(), homepageTierLogo, b.getString("TIER_CODE"), "Tier");
        BaseFragment.setTierGradient(tierHomeClose, b.getString("TIER_CODE"));
        String str = b.getString("TIER_INFO");
        Gson gson = new Gson();
        tierInfoReceive = gson.fromJson(str, TierInfoReceive.class);
        // Pagination starts on the first tier, and the text and pager are filled only after the
        // JSON is parsed, since both read tierInfoReceive.
        staticTierPosition = 0;
        setTierText();
        startTierInfoPagination();

        tierShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click expands: it shows the full header, hides the truncated one and
                // its transparent overlay, and switches the label to show less. The next click
                // reverses each step.
                if (!show) {
                    show = true;
                    tierShowMore.setText(getString(R.string.tier_show_less));
                    tierHeaderTxt2.setVisibility(View.VISIBLE);
                    tierHeaderTxt.setVisibility(View.GONE);
                    tierHomeTransparent.setVisibility(View.GONE);
                } else {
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
            public void onClick(View view) {
                dismiss();
            }
        });

        calculator_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(getActivity());
                // The country code is lowercased for the path, and the language defaults to the
                // first two characters of the saved language, which must be at least two
                // characters long.
                String defaultCountryCode = sharedPrefManager.getSavedCountryCode().get("SAVED_COUNTRY_CODE").toLowerCase();
                String defaultLanguageCode = sharedPrefManager.getHardCodeLanguage().get("HARD_CODE_LANGUAGE");
                String languageCode = defaultLanguageCode.substring(0, 2).toLowerCase();
                // Only for country th is the language overridden. For example, a saved language of
                // th_TT gives tt, and one containing gb gives en.
                if (defaultCountryCode.equalsIgnoreCase("th")) {
                    if (defaultLanguageCode.toLowerCase().contains("tt")) {
                        languageCode = "tt";
                    } else if (defaultLanguageCode.toLowerCase().contains("gb")) {
                        languageCode = "en";
                    }
                }
                String redirectCalculatorUrl = String.format("https://www.loyalty.example/%s/%s/calculator", defaultCountryCode, languageCode);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectCalculatorUrl));
                startActivity(browserIntent);
            }
        });

        return view;
    }

    public void setTierText() {
        String str = tierInfoReceive.getInfo().getStaticHeader();
        str = str.replaceAll("\r", " ");
        // Replacing \r with a space keeps the length, so the cut bound taken from the cleaned
        // string also fits the raw header. For example, a 500-character header shows its first 279
        // characters plus "...", and a 100-character header shows all of it plus "...". The cut is
        // taken from the raw header, so it can still contain \r.
        String shortenedTxt = tierInfoReceive.getInfo().getStaticHeader().substring(0, Math.min(str.length(), 279));
        tierHeaderTxt.setText(BaseFragment.fromHtml(shortenedTxt + "..."), TextView.BufferType.SPANNABLE);
        tierHeaderTxt2.setText(BaseFragment.fromHtml(str));
        String footerStr = tierInfoReceive.getInfo().getStaticFooter();
        // Each </br> in the footer becomes <p> before the HTML is rendered.
        footerStr = footerStr.replaceAll("</br>", "<p>");
        txtTierHomeFooter.setText(BaseFragment.fromHtml(footerStr));
        txtTierInfoTitle.setText(tierInfoReceive.getInfo().getStaticTitle());
    }

    public void startTierInfoPagination() {
        ArrayList<TierInfoPerPage> allList = new ArrayList<>();
        ArrayList<TierTitle> titleList = new ArrayList<>();

        for (int i = 0; i < 5; ++i) {
            TierTitle tierTitle = new TierTitle();
            tierTitle.setTitle(Integer.toString(i));
            titleList.add(tierTitle);
        }

        int[] tierDrawableImages = {
                R.drawable.tier_red_white, //Red
                R.drawable.tier_gold_white, //Gold
                R.drawable.tier_plat_white, //plat
                R.drawable.tier_black_white //black card
        };

        int[] tierLayoutBackground = {
                R.color.default_theme_colour, //Red
                R.color.home_gold, //Gold
                R.color.grey_666666, //plat
                R.color.black //black card
        };

        // One page per tier from the JSON, and index i picks both the drawable and the colour, so
        // the tier list can hold at most the four entries those arrays have. For example, the
        // second tier gets tier_gold_white and home_gold.
        for (int i = 0; i < tierInfoReceive.getInfo().getTier().size(); ++i) {
            TierInfoPerPage tierInfoPerPage = new TierInfoPerPage();
            tierInfoPerPage.setTierInfoPerPage(tierDrawableImages[i]);
            tierInfoPerPage.setTierColor(tierLayoutBackground[i]);
            tierInfoPerPage.setTitle(tierInfoReceive.getInfo().getTier().get(i));
            allList.add(tierInfoPerPage);
        }

        final TierInfoHomeAdapter adapter = new TierInfoHomeAdapter(getChildFragmentManager());
        
        adapter.addAll(allList);
        tierInfoPager.setAdapter(adapter);
        // An offscreen limit of four keeps every page of a four-tier list alive instead of being
        // recreated on swipe.
        tierInfoPager.setOffscreenPageLimit(tierDrawableImages.length);
        tierInfoPager.setPageMarginDrawable(R.color.black);
        indicator.setViewPager(tierInfoPager);

        tierInfoPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event for the pager to handle after the parent has
                // been told not to intercept it.
                return false;
            }
        });
    }
}
