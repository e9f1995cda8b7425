/*
 * Web-view fragment whose getUrl picks a partner booking site address from the saved country and
 * language codes. Both codes are lowercased, the country chooses the site, and for some countries
 * the language then picks a variant of that site's address; a country that matches no case keeps
 * the default address set first.
 */
package com.app.tbd.ui.Activity.Tab.room;

import android.os.Bundle;

import com.app.tbd.ui.Activity.Tab.AWebviewFrag;

public class AAGFrag extends AWebviewFrag {

    public static AAGFrag newInstance(Bundle bundle) {

        AAGFrag f = new AAGFrag();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public String getUrl() {
        String url= "https://www.airasiago.com.my/";
        // The saved codes are lowercased here, so a stored "MY" still matches the "my" case.
        String countryCode = pref.getSavedCountryCode().get(
                "SAVED_COUNTRY_CODE").toLowerCase();
        String languageCode = pref.getSavedLanguageSCode().get(
                "SAVED_S_LANGUAGE").toLowerCase();

        switch (countryCode){

            case "my":{
                url="https://www.airasiago.com.my/?&langid=2057";
                // Language checks ignore case: country "my" with language "ms" gives the second
                // address, and any other language keeps the first.
                if(languageCode.equalsIgnoreCase("ms")){
                    url="https://www.airasiago.com.my/?&langid=1086";
                }
                break;
            }
            case "id":{
                url="https://www.airasiago.co.id/?&langid=2057";
                if(languageCode.equalsIgnoreCase("id")){
                    url="https://www.airasiago.co.id/?&langid=1057";
                }
                break;
            }
            case "ph":{
                url="https://www.expedia.com.ph/?siteid=2008";
                break;
            }
            case "sg":{
                url="https://www.airasiago.com.sg/";
                break;
            }
            case "th":{
                url="https://thailand.airasiago.com/?&langid=1054";
                // For "th" the default is the non-English variant, and only "en" switches it.
                if(languageCode.equalsIgnoreCase("en")){
                    url="https://thailand.airasiago.com/?&langid=2057";
                }
                break;
            }
            case "cn":{
                url="https://china.airasiago.com/";
                break;
            }
            case "jp":{
                url="https://www.airasiago.jp/?&langid=1033";
                // For "jp", and likewise "kr", the address with langid stays only when the
                // language is "en"; any other language drops that parameter.
                if(!languageCode.equalsIgnoreCase("en")){
                    url="https://www.airasiago.jp/";
                }
                break;
            }
            case "kr":{
                url="https://www.expedia.co.kr/?siteid=2007&langid=1033";
                if(!languageCode.equalsIgnoreCase("en")){
                    url="https://www.expedia.co.kr/?siteid=2007";
                }
                break;
            }
            case "tw":{
                url="https://www.expedia.com.tw/?siteid=2009&langid=1028";
                // For "tw" the address with langid is kept only when the language is "zh".
                if(!languageCode.equalsIgnoreCase("zh")) {
                    url = "https://www.expedia.com.tw/?siteid=2009";
                }
                break;
            }
        }
        return url;
    }
}
