package com.app.tbd.ui.Activity.Tier;

/**
 * Holds a single tierInfo string with no validation.
 */
public class TierInfo {

    private String tierInfo;

    /**
     * 
     * @return
     *     The tierInfo
     */
    public String getTierInfo() {
        return tierInfo;
    }

    /**
     * 
     * @param tierInfo
     *     The TierInfo
     */
    public void setTierInfo(String tierInfo) {
        this.tierInfo = tierInfo;
    }

}
