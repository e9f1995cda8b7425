/*
 * Holds a default airport code and name, a main header, a last-updated string, a status and a
 * message. It also holds fixed-grid image, header, two description and logo strings, a Darkside
 * value, a list of incoming promos and a list of promo categories. Each PromoList entry holds its
 * own list of Details entries with values such as points, departure and destination. No
 * constructor is declared, so Java's default no-argument one applies, and every value, including
 * dates and points, is stored as a plain String with no parsing or checks.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.List;

public class MultiCampaignReceive {


    /**
     * Reached through getDefault_Airport and setDefault_Airport; the accessor names carry an
     * underscore that the field lacks.
     */
    private String DefaultAirport;
    private String MainHeader;
    /**
     * Likewise reached through getDefault_AirportName and setDefault_AirportName.
     */
    private String DefaultAirportName;
    private String LastUpdated;
    private String Status;
    /**
     * Message and SubProgramList are public and have no accessors here, so they are read and
     * written as fields.
     */
    public String Message;
    public String SubProgramList;
    /**
     * Null on a new instance; iterating it before setIncomingPromo is called throws
     * NullPointerException.
     */
    private List<IncomingPromo> IncomingPromo;



        /**
         * These fixed-grid accessors come before their fields, which Java allows; the fields are
         * declared further down, next to Darkside.
         */
        public String getFixedGridImage() {
            return FixedGridImage;
        }

        public void setFixedGridImage(String FixedGridImage) {
            this.FixedGridImage = FixedGridImage;
        }

    /**
     * Returns null until setFixedGridLogo is called, as the other fixed-grid getters do for their
     * fields.
     */
    public String getFixedGridLogo() {
        return FixedGridLogo;
    }

    public void setFixedGridLogo(String FixedGridLogo) {
        this.FixedGridLogo = FixedGridLogo;
    }

    public String getFixedGridDesc1() {
        return FixedGridDesc1;
    }

    public void setFixedGridDesc1(String FixedGridDesc1) {
        this.FixedGridDesc1 = FixedGridDesc1;
    }

    public String getFixedGridDesc2() {
        return FixedGridDesc2;
    }

    public void setFixedGridDesc2(String FixedGridDesc2) {
        this.FixedGridDesc2 = FixedGridDesc2;
    }

    public String getFixedGridHeader() {
        return FixedGridHeader;
    }

    public void setFixedGridHeader(String FixedGridHeader) {
        this.FixedGridHeader = FixedGridHeader;
    }

    /**
     * Five fixed-grid strings, each with its own getter and setter above; nothing in this class
     * reads or combines them.
     */
    private String FixedGridImage;
    private String FixedGridHeader;
    private String FixedGridDesc1;
    private String FixedGridDesc2;
    private String FixedGridLogo;
    private String Darkside;


    /**
     * The qualified type MultiCampaignReceive.PromoList names the same nested class used by
     * getPromoList and setPromoList; the field stays null until set.
     */
    private List<MultiCampaignReceive.PromoList> PromoList;


    public String getDarkside() {
        return Darkside;
    }

    public void setDarkside(String Darkside) {
        this.Darkside = Darkside;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }


    public String getMainHeader() {
        return MainHeader;
    }

    public void setMainHeader(String MainHeader) {
        this.MainHeader = MainHeader;
    }

    public String getDefault_AirportName() {
        return DefaultAirportName;
    }

    public void setDefault_AirportName(String DefaultAirportName) {
        this.DefaultAirportName = DefaultAirportName;
    }

    public String getDefault_Airport() {
        return DefaultAirport;
    }

    public void setDefault_Airport(String DefaultAirport) {
        this.DefaultAirport = DefaultAirport;
    }

    public String getLastUpdated() {
        return LastUpdated;
    }

    public void setLastUpdated(String LastUpdated) {
        this.LastUpdated = LastUpdated;
    }

    /**
     * Returns the field itself, so changes made to the returned list are seen by this object.
     */
    public List<PromoList> getPromoList() {
        return PromoList;
    }

    public void setPromoList(List<PromoList> PromoList) {
        this.PromoList = PromoList;
    }

    public List<IncomingPromo> getIncomingPromo() {
        return IncomingPromo;
    }

    public void setIncomingPromo(List<IncomingPromo> IncomingPromo) {
        this.IncomingPromo = IncomingPromo;
    }

    /**
     * Inner class, so each instance needs an enclosing MultiCampaignReceive, as in outer.new
     * IncomingPromo(). Unlike PromoList it has its own id and no category fields or details list.
     */
    public class IncomingPromo {

        private String id;
        private String Description;
        private String ActivationFrom;
        private String ActivationTo;
        /**
         * CountdownType and Countdown are stored as given; nothing here reads one according to the
         * other.
         */
        private String CountdownType;
        private String Countdown;
        private String Banner;
        private String Logo;
        /**
         * Travel and activation periods are each a From and To string pair, and no ordering
         * between them is enforced here.
         */
        private String TravelPeriodFrom;
        private String TravelPeriodTo;

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTravelPeriodFrom() {
            return TravelPeriodFrom;
        }

        public void setTravelPeriodFrom(String TravelPeriodFrom) {
            this.TravelPeriodFrom = TravelPeriodFrom;
        }

        public String getTravelPeriodTo() {
            return TravelPeriodTo;
        }

        public void setTravelPeriodTo(String TravelPeriodTo) {
            this.TravelPeriodTo = TravelPeriodTo;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getActivationFrom() {
            return ActivationFrom;
        }

        public void setActivationFrom(String ActivationFrom) {
            this.ActivationFrom = ActivationFrom;
        }

        public String getActivationTo() {
            return ActivationTo;
        }

        public void setActivationTo(String ActivationTo) {
            this.ActivationTo = ActivationTo;
        }

        public String getCountdownType() {
            return CountdownType;
        }

        public void setCountdownType(String CountdownType) {
            this.CountdownType = CountdownType;
        }

        public String getCountdown() {
            return Countdown;
        }

        public void setCountdown(String Countdown) {
            this.Countdown = Countdown;
        }

        public String getBanner() {
            return Banner;
        }

        public void setBanner(String Banner) {
            this.Banner = Banner;
        }

    }

    /**
     * Holds one promo category: its code, name and id, its periods, countdown, banner, logo and
     * Detailsx strings, and a list of Details entries.
     */
    public class PromoList {


        private String CategoryName;
        private String CategoryCode;
        private String Description;
        private String TravelPeriodFrom;
        private String TravelPeriodTo;
        private String ActivationFrom;
        private String ActivationTo;
        private String CountdownType;
        private String Countdown;
        private String Banner;
        private String Logo;
        /**
         * Detailsx has its own accessors, getDetailsx and setDetailsx, which are separate from the
         * Details list below.
         */
        private String Detailsx;
        private String PromoCategoryId;

        /**
         * Public and without accessors, unlike the other PromoList fields, which are private.
         */
        public String SubProgramCode;

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        /**
         * Refers to the Details class nested directly in MultiCampaignReceive, a sibling of
         * PromoList rather than a class inside it; null until setDetails is called.
         */
        private List<MultiCampaignReceive.Details> Details;

        public String getCategoryCode() {
            return CategoryCode;
        }

        public void setCategoryCode(String CategoryCode) {
            this.CategoryCode = CategoryCode;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getTravelPeriodFrom() {
            return TravelPeriodFrom;
        }

        public void setTravelPeriodFrom(String TravelPeriodFrom) {
            this.TravelPeriodFrom = TravelPeriodFrom;
        }

        public String getTravelPeriodTo() {
            return TravelPeriodTo;
        }

        public void setTravelPeriodTo(String TravelPeriodTo) {
            this.TravelPeriodTo = TravelPeriodTo;
        }

        public String getActivationFrom() {
            return ActivationFrom;
        }

        public void setActivationFrom(String ActivationFrom) {
            this.ActivationFrom = ActivationFrom;
        }

        public String getActivationTo() {
            return ActivationTo;
        }

        public void setActivationTo(String ActivationTo) {
            this.ActivationTo = ActivationTo;
        }

        public String getCountdownType() {
            return CountdownType;
        }

        public void setCountdownType(String CountdownType) {
            this.CountdownType = CountdownType;
        }

        public String getCountdown() {
            return Countdown;
        }

        public void setCountdown(String Countdown) {
            this.Countdown = Countdown;
        }

        public String getBanner() {
            return Banner;
        }

        public void setBanner(String Banner) {
            this.Banner = Banner;
        }


        public String getDetailsx() {
            return Detailsx;
        }

        public void setDetailsx(String Detailsx) {
            this.Detailsx = Detailsx;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getPromoCategoryId() {
            return PromoCategoryId;
        }

        public void setPromoCategoryId(String PromoCategoryId) {
            this.PromoCategoryId = PromoCategoryId;
        }

        /**
         * Hands back the stored list directly; no copy is made.
         */
        public List<Details> getDetails() {
            return Details;
        }

        public void setDetails(List<Details> Details) {
            this.Details = Details;
        }
    }

    /**
     * Inner class of MultiCampaignReceive, so a Details entry needs an enclosing
     * MultiCampaignReceive instance, not a PromoList one.
     */
    public class Details {
        /**
         * Point and PointBefore are strings; comparing or adding them means parsing first, and
         * Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        private String Point;
        private String PointBefore;
        private String FlightType;
        private String Departure;
        private String Destination;
        /**
         * BlockHours is kept as text, not as a number or duration.
         */
        private String BlockHours;
        private String CountryName;
        /**
         * The city codes sit beside Departure and Destination, but nothing in the class links a
         * code to its field.
         */
        private String DepartureCityCode;
        private String DestinationCityCode;
        private String TravelPeriodFrom;
        private String TravelPeriodTo;
        private String ActivationFrom;
        private String ActivationTo;
        /**
         * Like the fixed-grid fields, Image is a plain string with no format check.
         */
        private String Image;

        public String getPoint() {
            return Point;
        }

        public void setPoint(String Point) {
            this.Point = Point;
        }

        public String getPointBefore() {
            return PointBefore;
        }

        public void setPointBefore(String PointBefore) {
            this.PointBefore = PointBefore;
        }

        public String getFlightType() {
            return FlightType;
        }

        public void setFlightType(String FlightType) {
            this.FlightType = FlightType;
        }

        public String getTravelPeriodFrom() {
            return TravelPeriodFrom;
        }

        public void setTravelPeriodFrom(String TravelPeriodFrom) {
            this.TravelPeriodFrom = TravelPeriodFrom;
        }

        public String getTravelPeriodTo() {
            return TravelPeriodTo;
        }

        public void setTravelPeriodTo(String TravelPeriodTo) {
            this.TravelPeriodTo = TravelPeriodTo;
        }

        public String getActivationFrom() {
            return ActivationFrom;
        }

        public void setActivationFrom(String ActivationFrom) {
            this.ActivationFrom = ActivationFrom;
        }

        public String getActivationTo() {
            return ActivationTo;
        }

        public void setActivationTo(String ActivationTo) {
            this.ActivationTo = ActivationTo;
        }

        public String getDeparture() {
            return Departure;
        }

        public void setDeparture(String Departure) {
            this.Departure = Departure;
        }

        public String getDestination() {
            return Destination;
        }

        public void setDestination(String Destination) {
            this.Destination = Destination;
        }

        public String getBlockHours() {
            return BlockHours;
        }

        public void setBlockHours(String BlockHours) {
            this.BlockHours = BlockHours;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getCountryName() {
            return CountryName;
        }

        public void setCountryName(String CountryName) {
            this.CountryName = CountryName;
        }

        public String getDepartureCityCode() {
            return DepartureCityCode;
        }

        public void setDepartureCityCode(String DepartureCityCode) {
            this.DepartureCityCode = DepartureCityCode;
        }

        public String getDestinationCityCode() {
            return DestinationCityCode;
        }

        public void setDestinationCityCode(String DestinationCityCode) {
            this.DestinationCityCode = DestinationCityCode;
        }
    }
}
