package com.syrelio.driver.module.order.complain;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ComplainResultEntity;

import java.util.List;

/**
 * 投诉契约类
 */
public interface OrderComplainContract {

    /**
     * Implemented by OrderComplainActivity.
     */
    interface View extends IBaseView<Presenter> {

        /** 展示投诉原因 */
        void showComplainReasons(List<String> reasons);

        /** 展示是否已投诉 */
        void showComplainResult(ComplainResultEntity result);

        /** 投诉已提交 */
        void onComplainSuccess();
    }

    /**
     * setOrderUuid must come before onStart or complain, since both send the stored uuid.
     */
    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        /** 加载投诉原因 */
        void loadComplainReasons();

        /** 查询是否已投诉 */
        void loadComplainResult();

        /** 投诉 */
        void complain(String reason, String content);
    }
}
