/*
 * Defines the calls between the price-input screen and its presenter: the view shows passenger
 * data and closes with a confirmed price, and the presenter holds the order uuid and handles price
 * confirmation.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.PassengerVO;

public interface PriceInputContract {
    interface View extends IBaseView<Presenter> {
        void showPassenger(PassengerVO passengerVO);

        void finishWithPrice(String orderUuid, double price);
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void confirmPrice(String price);
    }
}
