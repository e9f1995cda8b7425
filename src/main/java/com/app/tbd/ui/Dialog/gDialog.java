/*
 * SweetAlertDialog whose setContentView ignores the layout id passed in and always inflates
 * R.layout.dialog_layout.
 */
package com.app.tbd.ui.Dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.tbd.R;

public class gDialog extends SweetAlertDialog {

    public gDialog(Context context, int alertType) {
        super(context, alertType);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(R.layout.dialog_layout);
    }
}
