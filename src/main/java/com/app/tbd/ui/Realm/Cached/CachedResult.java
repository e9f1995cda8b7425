package com.app.tbd.ui.Realm.Cached;

import io.realm.RealmObject;

/**
 * The last answer the API handler received: the API name and the answer as JSON, replayed by the
 * screens in onResume.
 */
public class CachedResult extends RealmObject {

    private String cachedAPI;
    private String cachedResult;

    public String getCachedAPI() {
        return cachedAPI;
    }

    public void setCachedAPI(String cachedAPI) {
        this.cachedAPI = cachedAPI;
    }

    public String getCachedResult() {
        return cachedResult;
    }

    public void setCachedResult(String cachedResult) {
        this.cachedResult = cachedResult;
    }
}
