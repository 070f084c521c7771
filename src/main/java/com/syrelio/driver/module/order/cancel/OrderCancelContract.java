/*
 * Pairs the cancel screen with its presenter: the presenter holds the order id, loads the
 * description and reasons, and reports back through the View callbacks, while the view sends the
 * chosen reason to cancelOrder.
 */
package com.syrelio.driver.module.order.cancel;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.CancelDesVO;

import java.util.List;

/**
 * 取消订单契约类
 */
public interface OrderCancelContract {

    /**
     * Implemented by OrderCancelActivity.
     */
    interface View extends IBaseView<Presenter> {

        /** 订单已取消 */
        void onCancelSuccess(String orderId);

        /** 展示取消说明 */
        void showCancelDescription(CancelDesVO description);

        /** 展示取消原因 */
        void showCancelReasons(List<String> reasons);
    }

    interface Presenter extends IBasePresenter {

        /**
         * OrderCancelActivity sets the id in onCreate, right after injection and before onResume
         * starts the presenter.
         */
        void setOrderId(String orderId);

        /** 取消订单, with the chosen reason's text */
        void cancelOrder(String reason);

        String getOrderId();

        /** 加载取消说明 */
        void loadCancelDescription();

        /** 加载取消原因 */
        void loadCancelMessages();
    }
}
