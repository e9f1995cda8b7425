/*
 * Sends the language-country request, with a loading dialog up, as soon as the view is built. The
 * answer is delivered on the bus only while the fragment is resumed; it fills the country spinner
 * and the first country's languages. Picking a country refills the language spinner. proceed maps
 * both spinner positions back to countryList, saves the choice to preferences, switches the locale
 * and restarts SplashScreenActivity, finishing this one. countryList links the parts: its order is
 * the country spinner's order.
 */
package com.app.tbd.ui.Activity.SplashScreen.FirstTimeUser;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.tbd.MainController;
import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.base.BaseFragment;
import com.app.tbd.ui.Activity.SplashScreen.SplashScreenActivity;
import com.app.tbd.ui.Model.Receive.LanguageCountryReceive;
import com.app.tbd.ui.Model.Request.LanguageCountryRequest;
import com.app.tbd.ui.Presenter.LanguagePresenter;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.app.tbd.utils.gfun;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * First run: loads the country list with its languages, lets the user pick one of each, saves
 * them under the keys the splash and login screens read, marks the first run done and starts the
 * splash chain again.
 */
public class SC_Fragment extends BaseFragment {

    @Inject
    LanguagePresenter presenter;

    @Inject
    Bus bus;

    @Bind(R.id.sc_country)
    Spinner sc_country;

    @Bind(R.id.sc_language)
    Spinner sc_language;

    @Bind(R.id.sc_proceed)
    TextView sc_proceed;

    /**
     * Starts empty, so no country can be picked before the answer arrives.
     */
    private List<LanguageCountryReceive.CountryList> countryList = new ArrayList<>();

    public static SC_Fragment newInstance(Bundle bundle) {
        SC_Fragment fragment = new SC_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because onCreateView and onResume use the presenter and the bus.
        MainApplication.component(getActivity()).inject(this);
        RealmObjectController.clearCachedResult(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sc_layout, container, false);
        ButterKnife.bind(this, view);

        sc_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The position indexes countryList, which has the spinner's order.
                setLanguageList(countryList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sc_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });

        // The dialog shown here is closed in onLanguageCountryReceive, whether or not the answer
        // succeeds.
        initiateLoading(getActivity());
        presenter.onLanguageCountryRequest(new LanguageCountryRequest());
        return view;
    }

    @Subscribe
    public void onLanguageCountryReceive(LanguageCountryReceive obj) {
        dismissLoading();
        // Only a successful answer replaces countryList and the spinners; on failure they keep
        // what they held.
        if (MainController.getRequestStatus(obj.getStatus(), obj.getMessage(), getActivity())) {
            countryList = obj.getCountryList();
            List<String> names = new ArrayList<>();
            for (LanguageCountryReceive.CountryList country : countryList) {
                names.add(country.getCountryName());
            }
            sc_country.setAdapter(spinnerAdapter(names));
            // Fills the languages for the first country straight away instead of waiting for the
            // spinner's selection event. An empty list leaves the language spinner as it was.
            if (!countryList.isEmpty()) {
                setLanguageList(countryList.get(0));
            }
        }
    }

    public void setLanguageList(LanguageCountryReceive.CountryList country) {
        List<String> names = new ArrayList<>();
        // Languages keep their list order, so a language spinner position is also the index
        // proceed uses into this country's language list.
        for (LanguageCountryReceive.LanguageList language : country.getLanguageList()) {
            names.add(language.getLanguageName());
        }
        sc_language.setAdapter(spinnerAdapter(names));
    }

    private ArrayAdapter<String> spinnerAdapter(List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Saves the picked country and language, applies the language, then lets the splash run
     * again: with the first-run flag set it goes on to the initial load.
     */
    public void proceed() {
        int countryPosition = sc_country.getSelectedItemPosition();
        int languagePosition = sc_language.getSelectedItemPosition();
        // A Spinner reports -1 when it has no items, as before the answer arrives or for a country
        // without languages, and nothing is saved then.
        if (countryPosition < 0 || languagePosition < 0) {
            return;
        }
        LanguageCountryReceive.CountryList country = countryList.get(countryPosition);
        LanguageCountryReceive.LanguageList language = country.getLanguageList().get(languagePosition);

        pref.setSavedCountryCode(country.getCountryCode());
        pref.setSavedCountry(country.getCountryName());
        pref.setSavedLanguageSCode(language.getLanguageCode());
        pref.setHardCodeLanguage(language.getHardCodeLanguage());
        pref.setFirstTimeUser("N");
        // Applied after the choice is saved and before the splash starts again.
        gfun.changeLocale(getActivity(), language.getLanguageCode());

        startActivity(new Intent(getActivity(), SplashScreenActivity.class));
        // Finishing removes the picker, so Back from the splash does not return to it.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so an answer posted while paused is not delivered here.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the binder's unbind, since the fragment can outlive its
        // view.
        ButterKnife.unbind(this);
    }
}
