/*
 * Picks an analytics backend from the Google Play Services status on the device. It uses Firebase
 * through FAnalytics when the status is SUCCESS and HiAnalytics through HAnalytics otherwise.
 */
package com.milara.redemption.utils.Others;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class AbAnalytics {

    /**
     * A null value means the check has not run yet, and a boxed Boolean lets one field hold that
     * third state.
     */
    static Boolean IsGooglePlayServicesAvailable;
    public static IAnalytics createInstance(Context context)
    {
        IAnalytics analytics = null;
        if (getIsGooglePlayServicesAvailable(context)) // google device
        {
            analytics = new FAnalytics(context);
        } else  // Huawei device
        {
            analytics = new HAnalytics(context);
        }

            return  analytics;
    }

    public static boolean getIsGooglePlayServicesAvailable(Context context)
    {
        // The status is cached, so later calls skip the lookup and the log line.
        if (IsGooglePlayServicesAvailable == null) {
            GoogleApiAvailability mGoogleApiAvailability = GoogleApiAvailability.getInstance();
            int result = mGoogleApiAvailability.isGooglePlayServicesAvailable(context);

            // Any status other than SUCCESS counts as unavailable, for example an outdated or
            // disabled install.
            if(result == ConnectionResult.SUCCESS){
                IsGooglePlayServicesAvailable = true;
            }else {
                IsGooglePlayServicesAvailable = false;
                Log.i("PlayServicesAvailable","This device does not support Google Play Services. Push notifications are not supported");
            }
        }

        return IsGooglePlayServicesAvailable;
    }
}
