package com.syrelio.driver.module.order.pay;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.WxpayInfo;

/**
 * 收款契约类
 */
public interface OrderPayContract {

    /**
     * Implemented by OrderPayActivity.
     */
    interface View extends IBaseView<Presenter> {

        /** 调起微信支付 */
        void startWechatPay(WxpayInfo info);

        /** 已支付 */
        void onPaySuccess();

        /** 微信支付未完成 */
        void onPayFailure();

        /** 等待乘客在支付宝中支付 */
        void onPayPending();
    }

    /**
     * setOrderUuid must come before any pay call, since each sends the stored uuid.
     */
    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        /** 现金支付: 完成订单 */
        void payByCash();

        void payByWechat();

        void payByBalance();

        void payByAlipay();
    }
}
