/*
 * Builds a dialog with no title bar from its layout and shows the error icon only for ERROR_TYPE.
 * Each button tap goes to its listener or, when there is none, to dismiss. The setters return the
 * dialog so calls chain. They work before or after show, because the listeners are read at tap
 * time.
 */
package com.cynemex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * An alert dialog: an icon for its type, a title, a text, and a confirm button with an optional
 * cancel button. A button without a listener dismisses the dialog.
 */
public class ExSweetAlertDialog extends Dialog {

    public enum AlertDialogType {
        NORMAL_TYPE,
        ERROR_TYPE
    }

    public interface OnSweetClickListener {
        void onClick(ExSweetAlertDialog dialog);
    }

    private final TextView titleView;
    private final TextView contentView;
    private final Button confirmButton;
    private final Button cancelButton;
    /**
     * Once set, a listener replaces the dismiss, so it must dismiss the dialog itself to close it;
     * setting null brings back dismissing on tap.
     */
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public ExSweetAlertDialog(Context context) {
        this(context, AlertDialogType.NORMAL_TYPE);
    }

    public ExSweetAlertDialog(Context context, AlertDialogType type) {
        super(context);
        // Must come before setContentView, as Android requires of window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cynemex_sweet_alert_dialog);
        ImageView iconView = findViewById(R.id.cynemex_iv_type);
        titleView = findViewById(R.id.cynemex_tv_title);
        contentView = findViewById(R.id.cynemex_tv_content);
        confirmButton = findViewById(R.id.cynemex_btn_confirm);
        cancelButton = findViewById(R.id.cynemex_btn_cancel);
        // Only ERROR_TYPE shows the icon; NORMAL_TYPE removes it with GONE, so it takes no space.
        iconView.setVisibility(type == AlertDialogType.ERROR_TYPE ? View.VISIBLE : View.GONE);
        confirmButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            } else {
                // Without a listener a tap only closes the dialog, with no callback to the caller.
                dismiss();
            }
        });
        cancelButton.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
    }

    /** null or "" hides the title. */
    public ExSweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        // GONE rather than INVISIBLE, so an empty title leaves no blank space above the text.
        titleView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /** null or "" hides the text. */
    public ExSweetAlertDialog setContentText(String text) {
        contentView.setText(text);
        contentView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public ExSweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    /** Shows the cancel button with this text. */
    public ExSweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        // Either this or setCancelClickListener shows the cancel button; neither method hides it
        // again.
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }

    /** Shows the cancel button. */
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        this.cancelClickListener = listener;
        // A listener alone shows the button with whatever text it already has.
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }
}
