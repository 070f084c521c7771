/*
 * Adapter for the withdrawal record list. It starts with an empty list and the
 * item_withdrawal_record layout, and fills each row's money, date and status text.
 */
package com.syrelio.driver.module.main.mine.wallet;

import android.content.Context;

import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.refreshview.RefreshAdapter;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.WithdrawaleRecordVO;
import com.syrelio.driver.util.TimeUtils;

import java.util.ArrayList;

public class WithdrawalRecordAdapter extends RefreshAdapter<WithdrawaleRecordVO> {

    public WithdrawalRecordAdapter(Context context) {
        super(context, new ArrayList<WithdrawaleRecordVO>(), R.layout.item_withdrawal_record);
    }

    /**
     * Status as the server numbers it: 1 under review, 2 paid out, 3 refused; others show
     * no status.
     */
    @Override
    public void onBind(SuperViewHolder holder, int position, int itemViewType, WithdrawaleRecordVO item) {
        // The amount is formatted by TypeUtils, then inserted into the mine_money_yuan string.
        holder.setText(R.id.tv_money, context.getString(R.string.mine_money_yuan, TypeUtils.formatMoney(item.money)));
        holder.setText(R.id.tv_date, TimeUtils.formatTime(item.date));
        String[] states = context.getResources().getStringArray(R.array.mine_withdrawal_status);
        // The bounds check keeps any status from indexing outside the array. With three states,
        // statue 2 reads states[1], while 0 or 4 shows an empty string.
        holder.setText(R.id.tv_status, item.statue >= 1 && item.statue <= states.length ? states[item.statue - 1] : "");
    }
}
