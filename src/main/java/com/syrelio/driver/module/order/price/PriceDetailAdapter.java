/*
 * Adapter for an order's cost items: setData replaces the rows and onBind fills each row of the
 * layout given at construction.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;

import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.refreshview.RefreshAdapter;
import com.syrelio.driver.data.entity.OrderCostItemEntity;
import com.syrelio.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细: one row per cost item, its name and its amount.
 */
public class PriceDetailAdapter extends RefreshAdapter<OrderCostItemEntity> {

    public PriceDetailAdapter(Context context, int layoutId) {
        super(context, new ArrayList<>(), layoutId);
    }

    /**
     * Replaces the rows; a null list leaves none.
     */
    public void setData(List<OrderCostItemEntity> items) {
        // Clearing first makes this a full replacement rather than an append.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Required because the list changed in place; without it the view keeps drawing the old
        // rows.
        notifyDataSetChanged();
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int itemViewType, OrderCostItemEntity item) {
        // A fare that formatMoney renders as 8.00 shows as 8.00元.
        holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_fare, TypeUtils.formatMoney(item.fare) + "元");
    }
}
