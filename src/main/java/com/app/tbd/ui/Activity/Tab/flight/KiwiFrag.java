/*
 * Builds the web address that the AWebviewFrag base loads. It fills in a language code from saved
 * preferences and the customer number of the stored logged-in user.
 */
package com.app.tbd.ui.Activity.Tab.flight;

import android.os.Bundle;

import com.app.tbd.ui.Activity.Tab.AWebviewFrag;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

public class KiwiFrag extends AWebviewFrag {

    public static KiwiFrag newInstance(Bundle bdl){
        KiwiFrag fragment = new KiwiFrag();
        fragment.setArguments(bdl);
        return fragment;
    }

    @Override
    public String getUrl() {
        Realm rlm = RealmObjectController.getRealmInstanceContext(getActivity());
        RealmResults<UserInfoJSON> holder = rlm.where(UserInfoJSON.class).findAll();
        // Reads only the first UserInfoJSON row, so at least one stored user record is required.
        LoginReceive lReceive = new Gson().fromJson(holder.get(0).getUserInfo(), LoginReceive.class);

        String params = pref.getSavedLanguageSCode().get("SAVED_S_LANGUAGE");
        // Lowercasing makes "ZH" become "zh"; "EN" becomes "en", which the next line turns into an
        // empty lang value.
        params = params.toLowerCase();
        // English and Malay use the site's default language
        if(params.equalsIgnoreCase("en") || params.equalsIgnoreCase("ms") ) params = "";

        // The two %s markers are filled in order, first the language code and then the customer
        // number.
        return String.format("https://www.kiwi.com/deep?affilid=YOUR_AFFILIATE_ID&brand=YOUR_AFFILIATE_ID&lang=%s&sub1=%s",
                params, lReceive.getCustomerNumber());
    }
}
