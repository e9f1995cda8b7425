/*
 * Shows one page of tier information: a logo, a coloured logo strip, and a list of rows built at
 * runtime from a TierInfoPerPage. newInstance serialises that object to JSON in the argument
 * bundle, onCreate rebuilds it, and onCreateView reads it, so onCreate must run before
 * onCreateView. Each main description becomes either a title-and-value row or a title row holding
 * nested sub rows. Row backgrounds alternate between white and soft grey across main rows.
 */
package com.app.tbd.ui.Activity.Tier;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.R;
import com.app.tbd.base.BaseFragment;
import com.google.gson.Gson;

public class TierPagerFragement extends BaseFragment {


    /**
     * These four fields are filled by ButterKnife.bind in onCreateView before any of them is used.
     */
    @Bind(R.id.tierInfoListview)
    LinearLayout tierInfoListview;
    @Bind(R.id.customScrollView)
    TierInfoScrollView customScrollView;
    @Bind(R.id.tierInfoLogo)
    ImageView tierInfoLogo;
    @Bind(R.id.tierLogoBackground)
    LinearLayout tierLogoBackground;

    /**
     * Raw JSON string read from the arguments; tierInfoObj is the parsed form.
     */
    private String tier;

    /**
     * Stays null until onCreate parses the arguments, and onCreateView dereferences it without a
     * check.
     */
    private TierInfoPerPage tierInfoObj = null;

    /**
     * The object travels as a JSON string under "TIER_INFO_PER_PAGE", so the Bundle only carries a
     * String and onCreate turns it back into a TierInfoPerPage with Gson.
     */
    public static TierPagerFragement newInstance(TierInfoPerPage tierInfoPerPage) {

        TierPagerFragement frag = new TierPagerFragement();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String tierInfoPerPageJson = gson.toJson(tierInfoPerPage);
        args.putString("TIER_INFO_PER_PAGE", tierInfoPerPageJson);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was built through newInstance, or getArguments returns null
        // and this line throws.
        tier = getArguments().getString("TIER_INFO_PER_PAGE");
        tierInfoObj = new Gson().fromJson(tier, TierInfoPerPage.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tier_info_pager, container, false);
        ButterKnife.bind(this, view);

        // Logo
        Drawable drawable = ContextCompat.getDrawable(getActivity(), tierInfoObj.getTierInfoPerPage());
        tierInfoLogo.setImageDrawable(drawable);

        // Logo Background
        tierLogoBackground.setBackgroundColor(ContextCompat.getColor(getActivity(), tierInfoObj.getTierColor()));

        // Flips once per main row, never per sub row, so rows 0, 1 and 2 get white, soft grey and
        // white whatever their layout type.
        Boolean backGroundLight = true;

        for (int i = 0; i < tierInfoObj.getTitle().getMainDescription().size(); i++) {

            // Title Only
            if (tierInfoObj.getTitle().getMainDescription().get(i).getSubDescription().size() == 0) {

                // Inflated with no parent, so it is attached only by the addView call below; with
                // a null root Android does not apply the layout_ attributes of the row's root
                // element.
                View addView = inflater.inflate(R.layout.tier_main_list_title_only, null, false);

                LinearLayout tierMainListLayout = (LinearLayout) addView.findViewById(R.id.tierMainListLayout);
                if (backGroundLight) {
                    tierMainListLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                    backGroundLight = false;
                } else {
                    tierMainListLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.tier_soft_grey));
                    backGroundLight = true;
                }

                TextView txtMainListTitle = (TextView) addView.findViewById(R.id.txtMainListTitle);
                txtMainListTitle.setText(tierInfoObj.getTitle().getMainDescription().get(i).getMainTitle());

                TextView txtMainListPts = (TextView) addView.findViewById(R.id.txtMainListPts);
                txtMainListPts.setText(tierInfoObj.getTitle().getMainDescription().get(i).getMainTitleValue());

                tierInfoListview.addView(addView);

                // Title with Sub Title
            } else {

                View addView = inflater.inflate(R.layout.tier_main_list_title_with_sub, null, false);

                LinearLayout tierMainListLayout = (LinearLayout) addView.findViewById(R.id.tierMainListLayoutSub);
                if (backGroundLight) {
                    tierMainListLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                    backGroundLight = false;
                } else {
                    tierMainListLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.tier_soft_grey));
                    backGroundLight = true;
                }

                TextView txtMainListTitleSub = (TextView) addView.findViewById(R.id.txtMainListTitleSub);
                txtMainListTitleSub.setText(tierInfoObj.getTitle().getMainDescription().get(i).getMainTitle());

                // Each sub item gets its own inflated view holding its title and value, added in
                // list order into the row's tierSub container.
                for (int j = 0; j < tierInfoObj.getTitle().getMainDescription().get(i).getSubDescription().size(); j++) {

                    View addViewSub = inflater.inflate(R.layout.tier_main_list_title_with_sub_text_only, null, false);

                    // Looked up on the outer row view, so every sub view for this main row lands
                    // in the same container.
                    LinearLayout tierSub = (LinearLayout) addView.findViewById(R.id.tierSub);

                    TextView txtSubTitle = (TextView) addViewSub.findViewById(R.id.txtTest123);
                    txtSubTitle.setText(tierInfoObj.getTitle().getMainDescription().get(i).getSubDescription().get(j).getSubTitle());

                    TextView txtSubValue = (TextView) addViewSub.findViewById(R.id.txtTest456);
                    txtSubValue.setText(tierInfoObj.getTitle().getMainDescription().get(i).getSubDescription().get(j).getSubValue());

                    LinearLayout tierSubBlank = (LinearLayout) addViewSub.findViewById(R.id.tierSubBlank);

                    // Show blank only after the last sub item
                    if (j == tierInfoObj.getTitle().getMainDescription().get(i).getSubDescription().size() - 1) {
                        // With three sub items only j = 2 shows the blank; GONE on the others
                        // removes their spacing entirely rather than leaving empty space.
                        tierSubBlank.setVisibility(View.VISIBLE);
                    } else {
                        tierSubBlank.setVisibility(View.GONE);
                    }

                    tierSub.addView(addViewSub);
                }
                // The main row is attached only after all its sub rows are in place.
                tierInfoListview.addView(addView);

            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written under the same key the arguments use, as JSON of the parsed object.
        outState.putString("TIER_INFO_PER_PAGE", new Gson().toJson(tierInfoObj));
    }
}
