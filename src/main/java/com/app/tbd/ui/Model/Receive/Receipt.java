package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * The receipt feature of the initial load, kept as JSON in the RECEIPT preference: ReceiptStatus
 * "Y" shows it. Built by Gson from the API's JSON; the field names are its keys.
 */
public class Receipt {

    private String ReceiptStatus;
    private String ReceiptURL;
    private String PrimeBanner;
    private List<MerchantImageList> MerchantImageList;

    public String getReceiptStatus() {
        return ReceiptStatus;
    }

    public String getReceiptURL() {
        return ReceiptURL;
    }

    public String getPrimeBanner() {
        return PrimeBanner;
    }

    public List<MerchantImageList> getMerchantImageList() {
        return MerchantImageList;
    }

    public static class MerchantImageList {

        private String ImageUrl;

        public String getImageUrl() {
            return ImageUrl;
        }
    }
}
