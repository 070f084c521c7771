package com.syrelio.driver.module.account.modify;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * Contract between the change-password screen and its presenter.
 */
public interface PwdModifyContract {

    interface View extends IBaseView<Presenter> {

        void showError(int errCode, String errMsg);

        /**
         * Asks the driver to log in again (confirm logs out).
         */
        void showRelogin();

        void onPwdModifySuccess();
    }

    interface Presenter extends IBasePresenter {

        /**
         * password: the new one; tempPW: the current one.
         */
        void resetPassword(String password, String tempPW);

        void logout();
    }
}
