/*
 * Holds one tier's code, name and list of main descriptions. TierInfoFragment gets these objects
 * from the Gson-parsed TierInfoReceive and places one on each pager page. Gson matches JSON keys
 * to field names by default, so the capitalised field names are the keys it fills.
 */
package com.app.tbd.ui.Activity.Tier;

import com.app.tbd.ui.Model.Receive.TierInfoReceive;

import java.util.ArrayList;
import java.util.List;

public class TierListInfo {

    /**
     * Starts as an empty list, so the getter returns an empty list rather than null until a setter
     * or parser replaces it.
     */
    List<TierInfoReceive.TierMainDescription> MainDescription = new ArrayList<>();
    String TierCode;
    String TierName;

    /**
     * 
     * @return
     *     The MainDescription
     */
    public List<TierInfoReceive.TierMainDescription> getMainDescription() {
        return MainDescription;
    }

    /**
     * 
     * @return
     *     The TierCode
     */
    public String getTierCode() {
        return TierCode;
    }

    /**
     * 
     * @param TierCode
     *     The TierCode
     */
    public void setTierCode(String TierCode) {
        this.TierCode = TierCode;
    }

    /**
     * 
     * @param MainDescription
     *     The Main_Description
     */
    public void setMainDescription(List<TierInfoReceive.TierMainDescription> MainDescription) {
        this.MainDescription = MainDescription;
    }

    /**
     * 
     * @return
     *     The TierName
     */
    public String getTierName() {
        return TierName;
    }

    /**
     * 
     * @param TierName
     *     The Tier_Name
     */
    public void setTierName(String TierName) {
        this.TierName = TierName;
    }
}
