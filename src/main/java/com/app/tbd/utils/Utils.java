/*
 * Shows a short toast with the message over the given activity.
 */
package com.app.tbd.utils;

import android.app.Activity;
import android.widget.Toast;

public class Utils {

    public static void toastNotification(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
