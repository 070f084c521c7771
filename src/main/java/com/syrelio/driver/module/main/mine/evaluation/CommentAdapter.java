/*
 * Shows passenger comments as list rows. The adapter starts empty, and each bound row gets the
 * comment's score, its formatted creation time and its text.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;

import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.view.refreshview.RefreshAdapter;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.CommentEntity;
import com.syrelio.driver.util.TimeUtils;

import java.util.ArrayList;

public class CommentAdapter extends RefreshAdapter<CommentEntity> {

    public CommentAdapter(Context context) {
        super(context, new ArrayList<CommentEntity>(), R.layout.item_comment);
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int itemViewType, CommentEntity item) {
        // The score goes through String.valueOf, so no rounding or fixed number of decimals is
        // applied before the mine_score template.
        holder.setText(R.id.tv_star, context.getString(R.string.mine_score, String.valueOf(item.score)));
        holder.setText(R.id.tv_date, TimeUtils.formatTime(item.createTime));
        holder.setText(R.id.tv_content, item.content);
    }
}
