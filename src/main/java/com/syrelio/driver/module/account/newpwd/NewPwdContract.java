package com.syrelio.driver.module.account.newpwd;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * Contract between the new-password screen and its presenter.
 */
public interface NewPwdContract {

    interface View extends IBaseView<Presenter> {

        /**
         * hasTempDriver: a temporary (first-login) driver is kept.
         */
        void onResetPwdSuccess(boolean hasTempDriver);
    }

    interface Presenter extends IBasePresenter {

        void resetPwd(String phone, String code, String idCard, String newPwd);
    }
}
