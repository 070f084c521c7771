package com.syrelio.driver.widget.dialog;

import android.content.Context;

import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;

/**
 * A title, an optional text, a cancel and a confirm button.
 */
public class TwoSelectorDialog extends ExSweetAlertDialog {

    /**
     * The root warning's buttons: confirm leaves the app, cancel goes on.
     */
    public TwoSelectorDialog(Context context, String title, String content) {
        this(context, title, content, context.getString(R.string.widget_go_on),
                context.getString(R.string.widget_exit));
    }

    public TwoSelectorDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context, AlertDialogType.NORMAL_TYPE);
        setTitleText(title);
        setContentText(content);
        setCancelText(cancelText);
        setConfirmText(confirmText);
    }
}
