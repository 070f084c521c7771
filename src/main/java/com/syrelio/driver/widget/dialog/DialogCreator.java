package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;

public class DialogCreator {

    /**
     * A message with a confirm button, and when cancelable a cancel button (and Back closes it);
     * the buttons call the listener.
     */
    public static Dialog createDialog(Context context, String message, boolean cancelable, OnDefaultListener listener) {
        ExSweetAlertDialog dialog = new ExSweetAlertDialog(context, ExSweetAlertDialog.AlertDialogType.NORMAL_TYPE);
        dialog.setContentText(message);
        dialog.setConfirmText(context.getString(R.string.widget_confirm));
        dialog.setConfirmClickListener(d -> listener.onConfirm());
        if (cancelable) {
            dialog.setCancelText(context.getString(R.string.widget_cancel));
            dialog.setCancelClickListener(d -> listener.onCancel());
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
