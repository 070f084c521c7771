/*
 * Settings screen contract: the presenter holds the screen-on flag and logs out, and the view goes
 * to login and reloads its data.
 */
package com.syrelio.driver.module.main.mine.setting;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface SettingContract {

    interface View extends IBaseView<Presenter> {

        void navigateToLogin();

        void initData();
    }

    interface Presenter extends IBasePresenter {

        void setScreenOn(boolean isOn);

        boolean isScreenOn();

        void logout();
    }
}
