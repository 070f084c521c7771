package com.syrelio.driver.module.login;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * Contract between the login screen and its presenter.
 */
public interface LoginContract {

    /**
     * The presenter is handed to the view through IBaseView.
     */
    interface View extends IBaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showPhoneError(String errorMsg);

        void showPasswordError(String errorMsg);

        void showError(int code, String message);

        void setPasswordVisible(boolean isVisible);

        /**
         * The driver logs in for the first time and must first set a password.
         */
        void onFirstLogin(String phone);

        void loginSuccess();

        void showErrorMessage(String msg);

        /**
         * The agreement's path on the host, as saved from the server's config key "userAgreement".
         */
        void showAgreement(String agreementPath);

        void onUiEvent();
    }

    interface Presenter extends IBasePresenter {

        void loadAgreement();

        void saveAccount(String phoneNum);

        void login(String phoneNum, String password, boolean agreed);

        String getPhone();

        int getDriverType();

        /**
         * Keeps the driver type the app runs as.
         */
        void saveDriverType(int type);
    }
}
