/*
 * Pairs the order list view and presenter. The presenter loads pages and order details and reports
 * the driver type. The view receives a first page or further pages, ends the refresh or load-more
 * indicator, and opens ongoing or completed detail or shows a detail error.
 */
package com.syrelio.driver.module.order.list;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import java.util.List;

public interface OrderListContract {

    interface View extends IBaseView<Presenter> {

        void showOrders(List<OrderSummaryVO> orders);

        void showMoreOrders(List<OrderSummaryVO> orders);

        void finishRefresh();

        void finishLoadMore();

        void showCompletedOrderDetail(String orderUuid);

        void showOngoingOrderDetail(String orderUuid);

        void showOrderDetailError();
    }

    interface Presenter extends IBasePresenter {

        void loadOrderList(int page);

        void loadOrderDetail(String orderUuid);

        int getDriverType();
    }
}
