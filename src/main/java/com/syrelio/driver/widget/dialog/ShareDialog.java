/*
 * A share dialog built in steps: builder() must run first, because it creates the Dialog and finds
 * the views that setTitle and setShareContent write to, and show() then opens it. setShareContent
 * also keeps the link's title, text and URL. On the share tap, share() reads them, sends a
 * plain-text intent through the system chooser and closes the dialog.
 */
package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * The share dialog: shows the title and the link's title and text; "分享" hands the link to the
 * platform's share chooser.
 */
public class ShareDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView linkTitleView;
    private TextView contentView;
    private String linkTitle;
    private String content;
    private String url;

    public ShareDialog(Context context) {
        this.context = context;
    }

    public ShareDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.widget_dialog_share);
        titleView = dialog.findViewById(R.id.tv_share_dialog_title);
        linkTitleView = dialog.findViewById(R.id.tv_share_link_title);
        contentView = dialog.findViewById(R.id.tv_share_content);
        // Wired at build time, so a tap before setShareContent sends a null subject and empty
        // text.
        dialog.findViewById(R.id.btn_share).setOnClickListener(v -> share());
        dialog.findViewById(R.id.btn_share_cancel).setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public ShareDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ShareDialog setShareContent(String title, String content, String url) {
        this.linkTitle = title;
        this.content = content;
        this.url = url;
        linkTitleView.setText(title);
        contentView.setText(content);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void share() {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content)) {
            // Empty parts are left out, so the text is the content and URL on two lines, only one
            // of them, or empty.
            text.append(content).append('\n');
        }
        if (!TextUtils.isEmpty(url)) {
            text.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, linkTitle);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser takes the dialog's title as it is currently shown.
        context.startActivity(Intent.createChooser(intent, titleView.getText()));
        dialog.dismiss();
    }
}
