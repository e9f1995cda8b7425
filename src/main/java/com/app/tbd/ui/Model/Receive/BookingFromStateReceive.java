package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Prices and payment limits of a booking (PaymentDueFragment from the TAX_FEE extra,
 * PaymentFragment from SeatCached). The numbers are strings the callers parse; BinRange is a
 * comma-separated list of card number prefixes. Built by Gson from the API's JSON; the field
 * names are its keys.
 */
public class BookingFromStateReceive {

    private String ExchangeRate;
    private String TotalQuotedPoints;
    private String TransactionCostMarkUp;
    private String BinRange;
    private Currency Currency;
    private InitialSliderLogic InitialSliderLogic;
    private List<Journey> Journey;

    public String getExchangeRate() {
        return ExchangeRate;
    }

    public String getTotalQuotedPoints() {
        return TotalQuotedPoints;
    }

    public String getTransactionCostMarkUp() {
        return TransactionCostMarkUp;
    }

    public String getBinRange() {
        return BinRange;
    }

    public Currency getCurrency() {
        return Currency;
    }

    public InitialSliderLogic getInitialSliderLogic() {
        return InitialSliderLogic;
    }

    public List<Journey> getJourney() {
        return Journey;
    }

    public static class Currency {

        private String CurrencyCode;
        private String DisplayDigits;

        public String getCurrencyCode() {
            return CurrencyCode;
        }

        public String getDisplayDigits() {
            return DisplayDigits;
        }
    }

    public static class InitialSliderLogic {

        private String PaymentMaxBigPoint;
        private String PaymentMinBigPoint;

        public String getPaymentMaxBigPoint() {
            return PaymentMaxBigPoint;
        }

        public String getPaymentMinBigPoint() {
            return PaymentMinBigPoint;
        }
    }

    /**
     * Point pricing of one journey: departure first, then return.
     */
    public static class Journey {

        private String Rmin;
        private String Pmax;
        private String Pmin;
        private String Mmax;
        private String CPPType;

        public String getRmin() {
            return Rmin;
        }

        public String getPmax() {
            return Pmax;
        }

        public String getPmin() {
            return Pmin;
        }

        public String getMmax() {
            return Mmax;
        }

        public String getCPPType() {
            return CPPType;
        }
    }
}
