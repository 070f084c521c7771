/*
 * Declares the MVP pair for the driver's on-duty/off-duty screen. The Presenter takes pushed order
 * uuids, duty-status loads and duty switches. It reports back only through View callbacks: push
 * content, order popups, the on- or off-duty views and the duty button's enabled state. The View
 * in turn exposes its current duty state and a Context.
 */
package com.syrelio.driver.module.main.duty;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.socket.SocketPushContent;

/**
 * 司机出车/收车的MVP接口
 */

public interface DutyContract {

    interface View extends IBaseView<Presenter> {
        /**
         * 展示推送内容
         */
        void showPushContent(SocketPushContent content);

        /**
         * 弹出订单
         */
        void showOrderPopup(String orderUuid, boolean isNew);

        /**
         * 展示出车界面
         */
        void showOnDutyView();


        /**
         * 设置按钮是否可用
         */
        void setDutyEnabled(boolean enabled);

        /**
         * 展示收车界面
         */
        void showOffDutyView();

        /**
         * 是否处于出车状态
         */
        public boolean isDutyOn();

        /**
         * 获取上下文
         */
        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 检查推送的订单
         */
        void checkPushedOrder(String orderUuid, boolean isNew);


        /**
         * Separate from checkPushedOrder, these take no order uuid or new-order flag.
         */
        void loadDutyStatus();

        /**
         * Takes no arguments, so the View's callbacks are the only path for the outcome to reach
         * the screen.
         */
        void goOnDuty();

        void goOffDuty();

    }
}
