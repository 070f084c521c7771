/*
 * Shows system messages from a HomePageMessage as list rows, on top of a RefreshAdapter that
 * starts with an empty list. Each row has a fixed type label, a text chosen by sendType and a
 * formatted send time. Taps on the delete icon and on the row body both go to the single
 * OnClickListener that the host has set.
 */
package com.syrelio.driver.module.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.view.refreshview.RefreshAdapter;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.HomePageMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 首页数据源Adapter
 */
public class HomeAdapter extends RefreshAdapter<HomePageMessage.SysMsg> {
    /**
     * Null until setMessageClickListener is called. Both click handlers check for it, so taps before
     * then are ignored.
     */
    OnClickListener listener;

    /**
     * Formats sendTime, read as epoch milliseconds, as month/day hour:minute in the device's
     * default time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");

    public HomeAdapter(Context context, int layoutResId) {
        super(context, new ArrayList(), layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int itemViewType, HomePageMessage.SysMsg msg) {

        holder.setText(R.id.tv_type, "系统消息");
        // A sendType of 1 shows content and any other value shows title. A null or empty field is
        // shown as an empty string.
        holder.setText(R.id.tv_content, msg.sendType == 1 ? (TextUtils.isEmpty(msg.content) ? "" : msg.content) : (TextUtils.isEmpty(msg.title) ? "" : msg.title));
        holder.setText(R.id.tv_time, dateFormat.format(new Date(msg.sendTime)));

        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(msg);
                }
            }
        });

        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick(msg);
                }
            }
        });

    }


    public void setMessageClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {

        void onDeleteClick(HomePageMessage.SysMsg msg);

        void onContentClick(HomePageMessage.SysMsg msg);
    }
}
