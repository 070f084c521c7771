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

        void navigateToLogin();
    }

    interface Presenter extends IBasePresenter {

        /**
         * newPassword: the new one; oldPassword: the current one.
         */
        void resetPassword(String newPassword, String oldPassword);

        void logout();
    }
}
