package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Answer to the list of the member's saved cards (PaymentFragment, PaymentDueFragment,
 * BigPayListFragment, CardsAdapter). Built by Gson from the API's JSON; the field names are its
 * keys.
 */
public class CreditCardListReceive {

    private String Status;
    private String Message;
    private List<CreditCardList> CreditCardList;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public List<CreditCardList> getCreditCardList() {
        return CreditCardList;
    }

    /**
     * One saved card; ExpirationDate is yyyy-MM-dd.
     */
    public static class CreditCardList {

        private String CardNumber;
        private String CardHolderName;
        private String CardType;
        private String ExpirationDate;
        private String VirtualNo;
        private String Description;
        private String Image;

        public String getCardNumber() {
            return CardNumber;
        }

        public String getCardHolderName() {
            return CardHolderName;
        }

        public String getCardType() {
            return CardType;
        }

        public String getExpirationDate() {
            return ExpirationDate;
        }

        public String getVirtualNo() {
            return VirtualNo;
        }

        public String getDescription() {
            return Description;
        }

        public String getImage() {
            return Image;
        }
    }
}
