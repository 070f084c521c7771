/*
 * A normal-type alert dialog whose constructor only sets the given title, content text and confirm
 * label.
 */
package com.syrelio.driver.widget.dialog;

import android.content.Context;

import com.cynemex.view.dialog.ExSweetAlertDialog;

/**
 * A title, an optional text and one button.
 */
public class ConfirmDialog extends ExSweetAlertDialog {

    public ConfirmDialog(Context context, String title, String content, String confirmText) {
        super(context, AlertDialogType.NORMAL_TYPE);
        setTitleText(title);
        setContentText(content);
        setConfirmText(confirmText);
    }
}
