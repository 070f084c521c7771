/*
 * Defines how the fare-check screen and its presenter talk: the view displays cost, passenger and
 * confirmation, and the presenter loads and confirms the fare for one order id.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.module.vo.PassengerVO;

/**
 * 计价预览契约类
 */
public interface PriceCheckContract {

    interface View extends IBaseView<Presenter> {

        /** 展示费用详情 */
        void showCost(OrderCostEntity cost);

        /** 展示乘客信息 */
        void showPassenger(PassengerVO passenger);

        /** 费用确认成功 */
        void showConfirmSuccess();
    }

    interface Presenter extends IBasePresenter {

        /**
         * In PriceCheckPresenter, loadFare and confirmFare both use the id set here.
         */
        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        /** 加载行程费用 */
        void loadFare();

        /** 确认费用 */
        void confirmFare();

        /** 获取计价规则 */
        String getPriceRules();
    }
}
