/*
 * Per-page data for the tier pager: a drawable resource id, a colour resource id and the tier's
 * parsed information. TierInfoFragment fills it and TierInfoHomeAdapter turns it into a page.
 */
package com.app.tbd.ui.Activity.Tier;

public class TierInfoPerPage {

    /**
     * Holds a drawable resource id, as set from tierDrawableImages in TierInfoFragment.
     */
    private int tierInfoPerPage;
    /**
     * Holds a colour resource id, not a resolved colour value.
     */
    private int tierColor;
    private TierListInfo title;
    /**
     * 
     * @return
     *     The title
     */
    public TierListInfo getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(TierListInfo title) {
        this.title = title;
    }

    public int getTierColor() {
        return tierColor;
    }

    public void setTierColor(int tierColor) {
        this.tierColor = tierColor;
    }


    public int getTierInfoPerPage() {
        return tierInfoPerPage;
    }

    public void setTierInfoPerPage(int tierInfoPerPage) {
        this.tierInfoPerPage = tierInfoPerPage;
    }

}
