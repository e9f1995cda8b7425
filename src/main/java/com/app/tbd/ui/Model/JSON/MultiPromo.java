/*
 * Bean of promotion strings covering category, description, travel and activation ranges, banner,
 * logo and countdown. Each field has a getter and setter, and none is checked or converted.
 */
package com.app.tbd.ui.Model.JSON;

public class MultiPromo {


    private String PromoCategory;
    private String CategoryName;
    private String CategoryCode;
    private String Description;
    /**
     * Travel and activation bounds are raw strings. Nothing here parses them or checks that the
     * From value comes before the To value.
     */
    private String TravelPeriodFrom;
    private String TravelPeriodTo;
    private String ActivationFrom;
    private String ActivationTo;
    private String Banner;
    private String Detailsx;
    /**
     * Unlike the capitalised fields above, countdownType, countdown and logo are lower-case. A
     * name-based JSON mapping therefore expects lower-case keys for these three.
     */
    private String countdownType ;
    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCountdownType() {
        return countdownType;
    }

    public void setCountdownType(String countdownType) {
        this.countdownType = countdownType;
    }

    /**
     * Returns null until setCountdown runs, because no field in this class is initialised.
     */
    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    /**
     * Declared after its accessors, which Java allows since field order does not affect member
     * access.
     */
    private String    countdown;

    public String getPromoCategory() {
        return PromoCategory;
    }

    public void setPromoCategory(String promoCategory) {
        PromoCategory = promoCategory;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getTravelPeriodFrom() {
        return TravelPeriodFrom;
    }

    public void setTravelPeriodFrom(String travelPeriodFrom) {
        TravelPeriodFrom = travelPeriodFrom;
    }

    public String getTravelPeriodTo() {
        return TravelPeriodTo;
    }

    public void setTravelPeriodTo(String travelPeriodTo) {
        TravelPeriodTo = travelPeriodTo;
    }

    public String getActivationFrom() {
        return ActivationFrom;
    }

    public void setActivationFrom(String activationFrom) {
        ActivationFrom = activationFrom;
    }

    public String getActivationTo() {
        return ActivationTo;
    }

    public void setActivationTo(String activationTo) {
        ActivationTo = activationTo;
    }

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        Banner = banner;
    }

    public String getDetailsx() {
        return Detailsx;
    }

    public void setDetailsx(String detailsx) {
        Detailsx = detailsx;
    }
}
