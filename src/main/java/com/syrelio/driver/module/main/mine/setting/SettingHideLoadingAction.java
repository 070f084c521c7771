/*
 * Wraps a SettingPresenter in an RxJava Action0 whose call() hides the loading view through that
 * presenter. Outside the class, create is the only way to build one, because the constructor and
 * newInstance are private.
 */
package com.syrelio.driver.module.main.mine.setting;

import rx.functions.Action0;

final class SettingHideLoadingAction implements Action0 {
    private static Action0 newInstance(SettingPresenter settingPresenter) {
        return new SettingHideLoadingAction(settingPresenter);
    }

    private final SettingPresenter presenter;

    private SettingHideLoadingAction(SettingPresenter settingPresenter) {
        this.presenter = settingPresenter;
    }

    @Override
    public void call() {
        this.presenter.hideLoading();
    }

    public static Action0 create(SettingPresenter settingPresenter) {
        return newInstance(settingPresenter);
    }
}
