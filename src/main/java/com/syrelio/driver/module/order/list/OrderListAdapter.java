/*
 * Binds order summaries into list rows. Each row shows a date and time taken from the depart time,
 * the origin and destination, an optional tag for appointment or rental orders, and a status
 * label. The date is shown only when its day differs from the previous row's. The status text
 * depends on both of the order's statuses and on the driver type set through setDriverType.
 */
package com.syrelio.driver.module.order.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.DateUtil;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.refreshview.RefreshAdapter;
import com.syrelio.driver.R;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.config.OrderStatus;
import com.syrelio.driver.config.TimeType;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends RefreshAdapter<OrderSummaryVO> {
    /**
     * Defaults to the special type until setDriverType is called. Only bindStatus reads it.
     */
    private int driverType = DriverType.SPECIAL;

    public OrderListAdapter(Context context, int layoutId) {
        super(context, new ArrayList<>(), layoutId);
    }

    /**
     * The main status decides first: done, payed and cancel give fixed labels, and any other main
     * status falls through to the sub status. selected drives the label's selected state, so these
     * rows can be highlighted.
     */
    private void bindStatus(SuperViewHolder holder, OrderSummaryVO item) {
        // Leaves the row's status view untouched when either status is missing.
        if (item.mainStatus == null || item.subStatus == null) return;

        // Starts empty, so a sub status that matches no case, or a driver type outside both
        // groups, shows a blank label.
        String status = "";
        boolean selected = false;
        switch (item.mainStatus) {
            case OrderStatus.ORDER_MAIN_STATUS_DONE:
                status = "¥" + TypeUtils.formatMoney(item.totalFare) + "  未支付";
                selected = true;
                break;
            case OrderStatus.ORDER_MAIN_STATUS_PAYED:
                status = "¥" + TypeUtils.formatMoney(item.totalFare) + "  已支付";
                break;
            case OrderStatus.ORDER_MAIN_STATUS_CANCEL:
                status = "已取消";
                break;
            default:
                switch (item.subStatus) {
                    case OrderStatus.WAIT_BEGIN_APPOINTMENT:
                        status = "未开始";
                        selected = true;
                        break;
                    case OrderStatus.WAIT_ARRIVE_ORIGIN:
                        // Passenger types get the pick-up wording and cargo types the goods
                        // wording. For any other type the label stays empty, yet the row is still
                        // marked selected.
                        if (driverType == DriverType.TAXI
                                || driverType == DriverType.SPECIAL
                                || driverType == DriverType.EXPRESS) {
                            status = "等待接驾";
                        } else if (driverType == DriverType.TRUCK
                                || driverType == DriverType.MOVE
                                || driverType == DriverType.RIDER) {
                            status = "等待接货";
                        }
                        selected = true;
                        break;
                    case OrderStatus.WATI_PASSENGER_GET_ON:
                        if (driverType == DriverType.TAXI
                                || driverType == DriverType.SPECIAL
                                || driverType == DriverType.EXPRESS) {
                            status = "等待乘客上车";
                        } else if (driverType == DriverType.TRUCK
                                || driverType == DriverType.MOVE
                                || driverType == DriverType.RIDER) {
                            status = "等待货物上车";
                        }
                        selected = true;
                        break;
                    case OrderStatus.DEPART:
                        status = "行程中";
                        selected = true;
                        break;
                    // Arrival at the destination shows the fare and the unpaid label, the same as
                    // a done order, and both are highlighted.
                    case OrderStatus.ARRIVE_DEST:
                        status = "¥" + TypeUtils.formatMoney(item.totalFare) + "  未支付";
                        selected = true;
                        break;
                }
        }

        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        tv_status.setText(status);
        tv_status.setSelected(selected);
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int viewType, OrderSummaryVO item) {
        // Both strings come from the same millisecond timestamp, and the day string is compared
        // with the previous row below.
        String day = DateUtil.dateToString(new Date(item.getDepartTime()), "MM月dd日");
        String time = DateUtil.dateToString(new Date(item.getDepartTime()), "HH:mm");

        /* 设置日期 */
        if (position == 0) {
            holder.setVisibility(R.id.tv_date, View.VISIBLE);
        } else {
            // Compares only with the adjacent row. For example, two consecutive rows on the same
            // day show the date only on the first, and a following row on a later day shows it
            // again. Grouping therefore holds only if data is ordered by day.
            OrderSummaryVO prev = data.get(position - 1);
            String prevDay = DateUtil.dateToString(new Date(prev.getDepartTime()), "MM月dd日");
            holder.setVisibility(R.id.tv_date, day.equals(prevDay) ? View.GONE : View.VISIBLE);
        }
        holder.setText(R.id.tv_date, day)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_start, item.getOriginAddress())
                .setText(R.id.tv_end, item.getDestAddress());

        /* 设置订单类型 */
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        // APPOINTMENT gets the appointment tag and either rental type gets the rent tag. Anything
        // else hides the view, so a recycled row loses an earlier tag.
        if (item.typeTime == TimeType.APPOINTMENT) {
            tv_type.setText(R.string.tag_appintment);
            tv_type.setVisibility(View.VISIBLE);
        } else if (item.typeTime == TimeType.DAILY_RENT || item.typeTime == TimeType.HALF_DAY_RENT) {
            tv_type.setText(R.string.tag_rent);
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.GONE);
        }

        /* 设置状态 */
        bindStatus(holder, item);
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their labels until they
     * are rebound.
     */
    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }
}
