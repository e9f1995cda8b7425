/*
 * Web-view fragment whose getUrl builds a tracked partner link for the signed-in user. It reads
 * the first stored UserInfoJSON from Realm, parses its JSON into a LoginReceive, picks a link
 * variant by the saved language code, and finally puts the customer number into the link.
 */
package com.app.tbd.ui.Activity.Tab.room;

import android.os.Bundle;

import com.app.tbd.ui.Activity.Tab.AWebviewFrag;
import com.app.tbd.ui.Model.JSON.UserInfoJSON;
import com.app.tbd.ui.Model.Receive.TBD.LoginReceive;
import com.app.tbd.ui.Realm.RealmObjectController;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ABNBFrag extends AWebviewFrag {

    public static ABNBFrag newInstance(Bundle bundle) {

        ABNBFrag f = new ABNBFrag();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public String getUrl() {

        // Realm is opened against the host activity, so getUrl needs the fragment to be attached.
        Realm realm= RealmObjectController.getRealmInstanceContext(getActivity());

        RealmQuery<UserInfoJSON> rq = realm.where(UserInfoJSON.class);
        RealmResults<UserInfoJSON> result = rq.findAll();

        Gson gson = new Gson();

        // Only the first stored record is used; its user info string is JSON in the LoginReceive
        // shape.
        LoginReceive l = gson.fromJson(result.get(0).getUserInfo(), LoginReceive.class);


        // Default link, kept when the language code matches no case below.
        String url = "https://airbnb.pvxt.net/c/1310077/264339/4273?u=https%3A%2F%2Fwww.airbnb.com&subId1=big-mobile&subId2=xxxx";



        // The language code is lowercased before matching, so a stored "TH" selects the "th" link.
        String currentlanguage = (pref.getSavedLanguageSCode().get(
                "SAVED_S_LANGUAGE")).toLowerCase();

        // Each case differs only in the target site encoded in the u parameter; subId2 stays as
        // the placeholder until the return.
        switch(currentlanguage){

            case "ms":{
                url="https://airbnb.pvxt.net/c/1310077/264339/4273?u=https%3A%2F%2Fwww.airbnb.com.my&subId1=big-mobile&subId2=xxxx";
                break;
            }

            case "id":{
                url="https://airbnb.pvxt.net/c/1310077/264339/4273?u=https%3A%2F%2Fid.airbnb.com&subId1=big-mobile&subId2=xxxx";
                break;
            }
            case "cn":{
                url="https://airbnb.pvxt.net/c/1310077/264339/4273?u=https%3A%2F%2Fzh.airbnb.com&subId1=big-mobile&subId2=xxxx";
                break;
            }
            case "zh":{
                url="https://airbnb.pvxt.net/c/1310077/264339/4273?u=https%3A%2F%2Fzh-t.airbnb.com&subId1=big-mobile&subId2=xxxx";
                break;
            }
            case "th":{
                url="https://airbnb.pvxt.net/c/1310077/264339/4273?u=https%3A%2F%2Fth.airbnb.com&subId1=big-mobile&subId2=xxxx";
                break;
            }
            case "kr":{
                url="https://airbnb.pvxt.net/c/1310077/264339/4273?u=https%3A%2F%2Fko.airbnb.com&subId1=big-mobile&subId2=xxxx";
                break;
            }
            case "jp":{
                url="https://airbnb.pvxt.net/c/1310077/264339/4273?u=https%3A%2F%2Fja.airbnb.com&subId1=big-mobile&subId2=xxxx";
                break;
            }
        }
        // the "xxxx" placeholder carries the customer number
        return url.replace("xxxx", l.getCustomerNumber());
    }
}
