/*
 * Renders MessageItemVO rows with the item_message layout, starting from an empty list, and marks
 * one message as read by its uuid when rows are bound.
 */
package com.syrelio.driver.module.main.mine.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.view.refreshview.RefreshAdapter;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.MessageItemVO;
import com.syrelio.driver.util.TimeUtils;

import java.util.ArrayList;

public class MessageAdapter extends RefreshAdapter<MessageItemVO>{

    /**
     * Uuid of the message most recently read; it is set by setReadUuid and compared in onBind.
     */
    private String readUuid = "";

    public MessageAdapter(Context context) {
        super(context, new ArrayList<MessageItemVO>(), R.layout.item_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int itemViewType, MessageItemVO item) {
        // The read message is set to status 2 on the item itself. It keeps that status after
        // another uuid is read. A null readUuid matches nothing.
        if (readUuid != null && readUuid.equals(item.uuid)){
            item.status = 2;
        }
        // The status icon shows only for status 1, so an item switched to 2 above loses it.
        holder.setVisibility(R.id.iv_status, item.status == 1 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_title, TextUtils.isEmpty(item.title) ? "系统通知" : item.title);
        holder.setText(R.id.tv_date, TimeUtils.formatTime(item.sendTime));
        holder.setText(R.id.tv_content, item.content);
    }

    /**
     * Does not redraw rows itself; the caller must notify the adapter afterwards, as
     * MessageActivity does.
     */
    public void setReadUuid(String readUuid) {
        this.readUuid = readUuid;
    }
}
