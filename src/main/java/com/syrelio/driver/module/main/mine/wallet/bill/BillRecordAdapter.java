/*
 * Binds bill items into item_bill_record rows and groups them under date headers. Each row formats
 * the item's time as yyyy-MM-dd HH:mm:ss and shows the date part in the rl header block only when
 * it differs from the previous item's date. It then sets a label and a signed money amount chosen
 * by item.type.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.BillIitemVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BillRecordAdapter extends SuperAdapter<BillIitemVO> {

    /**
     * There is one formatter per adapter, using the device's default locale and time zone; it is
     * used only inside convert.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public BillRecordAdapter(Context context) {
        // Starts with an empty list; rows arrive through the addAll and clear calls made by
        // BillActivity.
        super(context, new ArrayList<>(), R.layout.item_bill_record);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, BillIitemVO item) {
        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);
        // new Date reads item.time as epoch milliseconds; the first ten characters of the result
        // are the date, and the rest, starting with a space, is the clock time put into tv_time.
        String time = dateFormat.format(new Date(item.time));
        holder.setText(R.id.tv_date, time.substring(0, 10));
        // The header is decided by comparing with the item just above in mData; for example, items
        // at 09:00 and 18:30 on the same day share one header, shown above the first.
        if (layoutPosition == 0) {
            rl.setVisibility(View.VISIBLE);
        } else {
            //对比
            rl.setVisibility(View.GONE);
            String frontTime = dateFormat.format(new Date(mData.get(layoutPosition - 1).time));
            //说明相等
            if (time.substring(0, 10).equals(frontTime.substring(0, 10))) {
                rl.setVisibility(View.GONE);
            } else {
                rl.setVisibility(View.VISIBLE);
            }
        }
        // Types 1 and 4 get a plus sign and types 2, 3 and 5 a minus sign; any other type sets
        // neither the label nor the fee.
        if (item.type == 1) {
            holder.setText(R.id.tv_project, "收入");
            holder.setText(R.id.tv_fee, "+" + TypeUtils.formatMoney(item.money));
        } else if (item.type == 2) {
            holder.setText(R.id.tv_project, "提现");
            holder.setText(R.id.tv_fee, "-" + TypeUtils.formatMoney(item.money));
        } else if (item.type == 3) {
            holder.setText(R.id.tv_project, "抽成");
            holder.setText(R.id.tv_fee, "-" + TypeUtils.formatMoney(item.money));
        } else if (item.type == 4) {
            holder.setText(R.id.tv_project, "充值");
            holder.setText(R.id.tv_fee, "+ " + TypeUtils.formatMoney(item.money));
        } else if (item.type == 5) {
            holder.setText(R.id.tv_project, "支付");
            holder.setText(R.id.tv_fee, "- " + TypeUtils.formatMoney(item.money));
        }
        holder.setText(R.id.tv_time, time.substring(10));
    }
}
