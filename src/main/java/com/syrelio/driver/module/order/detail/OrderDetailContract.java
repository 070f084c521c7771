/*
 * Declares both sides of the order detail screen. The view receives an OrderVO, a price, and
 * SocketPushContent for two kinds of dialog, and it is told to open or dismiss the cash and finish
 * dialogs. The presenter holds the order uuid, loads the order, and answers queries for the
 * passenger, phone, cost and driver type. Both sides extend the shared IBaseView and
 * IBasePresenter bases.
 */
package com.syrelio.driver.module.order.detail;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketPushContent;

/**
 * Contract between the order detail screen and its presenter.
 */
public interface OrderDetailContract {

    interface View extends IBaseView<Presenter> {

        void showOrder(OrderVO orderVO);

        /**
         * 显示并保存订单金额
         */
        void showPrice(double price);

        /**
         * 订单被关闭：确认后重新加载
         */
        void showContentDialog(SocketPushContent content);

        /**
         * 确认出发去接乘客
         */
        void confirmDeparture();

        /**
         * 订单已改派：确认后关闭页面
         */
        void showExitDialog(SocketPushContent content);

        /**
         * 打开进行中订单并关闭详情
         */
        void navigateAndFinish(String orderId);

        void showCashDialog();

        void showFinishDialog(String message);

        void dismissCashDialog();
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        void loadOrderDetail(boolean forceUpdate);

        String getOrderUuid();

        void reloadOnNextStart();

        void pickUpPassenger();

        String getPassengerPhone();

        PassengerVO getPassenger();

        void rushOrder();

        OrderCostEntity getOrderCost();

        int getDriverType();

        void startRefresh();
    }
}
