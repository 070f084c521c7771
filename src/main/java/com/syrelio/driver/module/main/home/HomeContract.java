/*
 * Pairs the home screen's presenter with its view. The presenter offers actions that load home
 * info, paged messages, order status and appointments, delete a message and open an order. The
 * view offers the callbacks that display those results, hide parts of the screen or navigate, and
 * IBaseView types it against this Presenter.
 */
package com.syrelio.driver.module.main.home;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.AppointmentOrderEntity;
import com.syrelio.driver.data.entity.HomePageMessage;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.module.vo.HomePageVO;

/**
 * 首页Contract
 */
public interface HomeContract {
    interface Presenter extends IBasePresenter {
        void reload();

        /**
         * HomeFragment asks for page 1 on refresh and for the next page number on each load more.
         */
        void loadMessages(int pageNumber);

        void loadHomeInfo();

        void deleteMessage(String messageUuid);

        void loadOrderStatus();

        void loadAppointment();

        void openOrder(String orderUuid);

        int getDriverType();
    }

    interface View extends IBaseView<Presenter> {

        void showHomeInfo(HomePageVO homePageVO);

        void showMessages(HomePageMessage messagePackVO);

        void hideRefreshing();

        void showError(int errorCode, String errorMsg);

        void openLink(String linkUrl);

        /**
         * 跳转到订单
         *
         * @param orderUuid
         */
        void openOrder(String orderUuid);

        /**
         * 跳转到进行中的订单
         */
        void openOrderOngoing(String orderUuid);

        void reloadMessages();

        /**
         * 设置公告是否显示
         *
         * @param visible
         */
        void setNoticeVisible(boolean visible);

        void showOrderStatus(OrderHomeStatusEntity homeStatusEntity);

        void reloadAppointment();

        void showAppointment(AppointmentOrderEntity entity);

        void hideAppointment();
    }
}
