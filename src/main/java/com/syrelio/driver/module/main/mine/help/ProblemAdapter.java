/*
 * Binds each ProblemEntity to an item_problem row, writing only its title into tv_title. The list
 * starts empty, and HelpCenterActivity fills it through clear() and addAll().
 */
package com.syrelio.driver.module.main.mine.help;

import android.content.Context;

import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.view.refreshview.RefreshAdapter;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.ProblemEntity;

import java.util.ArrayList;

public class ProblemAdapter extends RefreshAdapter<ProblemEntity> {

    public ProblemAdapter(Context context) {
        super(context, new ArrayList<ProblemEntity>(), R.layout.item_problem);
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int itemViewType, ProblemEntity item) {
        holder.setText(R.id.tv_title, item.title);
    }
}
