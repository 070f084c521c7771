package com.syrelio.driver.module.order.popup;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.OrderVO;

/**
 * Contract between the order popup screen and its presenter.
 */
public interface OrderPopupContract {

    interface View extends IBaseView<Presenter> {

        Context getContext();

        /**
         * 展示订单
         *
         * @param orderVO
         */
        void showOrder(OrderVO orderVO, LatLng from);

        /**
         * 展开订单详情Panel
         */
        void showPanelExpanded();

        /**
         * 收起订单详情Panel
         */
        void showPanelCollapsed();

        /**
         * 跳转页面并关闭当前页面
         *
         * @param orderUuid
         */
        void navigateTo(String orderUuid);

        /**
         * 显示抢单状态
         *
         * @param seconds
         */
        void showGrabCountdown(int seconds, boolean clickable);

        /**
         * 显示失败信息
         *
         * @param message
         */
        void showFailure(int seconds, String message);

        /**
         * 显示失败信息
         *
         * @param seconds
         * @param title
         * @param message
         */
        void showFailureWithTitle(int seconds, String title, String message);

        /**
         * 关闭页面
         */
        void close();
    }

    /**
     * The fragment calls setReassign before setOrderId, and both run after the views are bound.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 设置订单ID
         *
         * @param uuid
         */
        void setOrderId(String uuid);

        /**
         * 显示抢单失败
         * @param title
         * @param message
         */
        void showGrabFailure(String title, String message);

        /**
         * 抢单
         */
        void grabOrder();


        /**
         * 设置是否是改派单
         * @param reassign
         */
        void setReassign(boolean reassign);

        /**
         * Passed unchanged into the map events posted by the view.
         */
        int getDriverType();

        /**
         * When true, the grab button opens the order of getOrderId instead of calling grabOrder,
         * and its label changes.
         */
        boolean isDispatched();

        String getOrderId();

    }

}
