/*
 * Pairs a price detail view, which displays one OrderCostEntity at a time, with a presenter that
 * holds an order UUID, loads realtime fare, order fare and cost items, and returns the pricing
 * rules as a String.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderCostEntity;

/**
 * 费用明细契约类
 */
public interface PriceDetailContract {

    interface View extends IBaseView<Presenter> {

        /** 展示费用详情 */
        void showCost(OrderCostEntity cost);
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        /** 加载实时费用 */
        void loadRealtimeFare();

        /** 加载订单费用 */
        void loadOrderFare();

        /** 加载费用明细 */
        void loadFareItems();

        /** 获取计价规则 */
        String getPriceRules();
    }
}
