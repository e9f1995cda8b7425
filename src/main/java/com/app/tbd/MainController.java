package com.app.tbd;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Reads the status of an API answer for the screens.
 */
public class MainController {

    /** The status of an answer that succeeded. */
    public static final String OK = "OK";

    /**
     * True when status is "OK". Any other status shows the answer's message in a dialog (a
     * general one when the answer carries none) and gives false.
     */
    public static boolean getRequestStatus(String status, String message, Activity activity) {
        if (OK.equals(status)) {
            return true;
        }
        if (activity != null && !activity.isFinishing()) {
            String text = (message == null || message.trim().isEmpty())
                    ? activity.getString(R.string.base_request_failed) : message;
            new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(activity.getString(R.string.base_alert_title))
                    .setContentText(text)
                    .setConfirmText(activity.getString(R.string.base_ok))
                    .show();
        }
        return false;
    }
}
