/*
 * Wraps a single language code with accessors, an empty constructor and a copy constructor.
 */
package com.app.tbd.ui.Model.Request;

public class TierInfoRequest {
    private String LanguageCode;

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String value) {
        this.LanguageCode = value;
    }

    /**
     * A null source throws NullPointerException.
     */
    public TierInfoRequest(TierInfoRequest tierInfoRequest) {
        this.LanguageCode = tierInfoRequest.getLanguageCode();
    }

    public TierInfoRequest() {
    }
}
